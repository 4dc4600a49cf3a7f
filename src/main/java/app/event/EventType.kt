/*
 * Empty interface with no members declared in it.
 */
package app.event

interface EventType
