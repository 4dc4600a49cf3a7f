/*
 * Marker interface with no members; implementers share only the type.
 */
package app.api;

public interface Result {}
