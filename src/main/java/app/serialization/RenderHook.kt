/*
 * Declares an interface with no members for types to implement.
 */
package app.serialization

interface RenderHook
