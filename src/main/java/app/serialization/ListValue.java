/*
 * Declares a public interface that has no members at all.
 */
package app.serialization;

public interface ListValue { }
