package annotations;

import app.api.Result2;
import app.descriptor.Input;

import types.Deserializer;

/**
 * Finds the concrete type to read in place of an abstract one; null when there is none.
 */
public abstract class TypeMappingBase {

    public abstract Deserializer resolveAbstract(Input cfg, Deserializer type);

    public abstract Deserializer resolveMapped(Input cfg, Deserializer type);

    public abstract Deserializer resolveResult(Input cfg, Result2 description);
}
