/*
 * Empty class with no fields or methods of its own.
 */
package app.json.binding;

public class Buffer { }
