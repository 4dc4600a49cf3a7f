/*
 * Declares an interface that has no members.
 */
package app.text

interface Font
