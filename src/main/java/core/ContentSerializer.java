/*
 * A marker interface with no methods; several single-constant enums in the program implement it.
 */
package core;

public interface ContentSerializer {}
