/*
 * Marker interface with no members of its own declared.
 */
package app.codec;

public interface EncodedValue {}
