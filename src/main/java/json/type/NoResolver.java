/*
 * An abstract TypeResolver that adds nothing, since TypeResolver declares no methods.
 */
package json.type;

public abstract class NoResolver implements TypeResolver {}
