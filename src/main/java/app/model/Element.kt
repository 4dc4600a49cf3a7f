/*
 * Kotlin interface with no members of its own.
 */
package app.model

interface Element
