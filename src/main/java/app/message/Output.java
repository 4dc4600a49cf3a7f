/*
 * Interface with no methods, naming an output type.
 */
package app.message;

public interface Output {}
