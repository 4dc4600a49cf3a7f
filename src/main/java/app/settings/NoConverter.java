/*
 * An abstract class with no members; it cannot be instantiated, only subclassed.
 */
package app.settings;

public abstract class NoConverter {}
