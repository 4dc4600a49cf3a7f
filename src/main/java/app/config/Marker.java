/*
 * An empty interface with no methods, usable as a type tag.
 */
package app.config;

public interface Marker {}
