/*
 * Declares TypeMarker, an interface with no members of its own.
 */
package app.types;

public interface TypeMarker {}
