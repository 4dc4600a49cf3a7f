/*
 * Enum whose single constant is DEFAULT_TYPING.
 */
package app.descriptor;

public enum Typing { DEFAULT_TYPING }
