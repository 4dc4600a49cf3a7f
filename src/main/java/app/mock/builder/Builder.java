/*
 * Interface declaring no methods, naming a builder type.
 */
package app.mock.builder;

public interface Builder {}
