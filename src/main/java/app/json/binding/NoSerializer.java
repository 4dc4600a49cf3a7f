/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package app.json.binding;

public abstract class NoSerializer {}
