/*
 * Interface with four operations: resolve and apply against an AccessContext, wrap a parameter
 * value, match another Accessor.
 */
package app.types;

import app.core.AccessContext;

import unnamed.Hook;

public interface Accessor {

    @Hook
    Object resolve(AccessContext contextInstance);

    @Hook
    Accessor wrap(Object parameterValue);

    @Hook
    boolean matches(Accessor other);

    @Hook
    void apply(AccessContext contextInstance, Object propertyDefinition);
}
