/*
 * Interface with no methods, naming a module type.
 */
package app.module;

public interface SimpleModule {}
