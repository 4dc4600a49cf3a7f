/*
 * Marker interface with nothing declared inside it.
 */
package app.core.buffer;

public interface Annotated {}
