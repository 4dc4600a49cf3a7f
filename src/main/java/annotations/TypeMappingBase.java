package annotations;

import app.api.Result;
import app.descriptor.Input;

import types.JavaType;

/**
 * Finds the concrete type to read in place of an abstract one; null when there is none.
 */
public abstract class TypeMappingBase {

    public abstract JavaType resolveAbstract(Input cfg, JavaType type);

    public abstract JavaType resolveMapped(Input cfg, JavaType type);

    public abstract JavaType resolveResult(Input cfg, Result description);
}
