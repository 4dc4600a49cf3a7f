/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package app.collectibles;

public interface Collector {}
