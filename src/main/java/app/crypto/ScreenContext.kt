/*
 * Empty Kotlin interface; it declares no members at all.
 */
package app.crypto

interface ScreenContext
