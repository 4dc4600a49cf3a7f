/*
 * Interface declaring no methods, naming a definition type.
 */
package app.mock.builder;

public interface Definition {}
