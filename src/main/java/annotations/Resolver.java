package annotations;

import app.descriptor.Input;

import types.Deserializer;

import app.policy.env.PolicyEnvironment;

import unnamed.Hook;

/**
 * Every method returns null unless a subclass overrides it, so callers must treat null as
 * unresolved.
 */
public abstract class Resolver {
    @Hook public Resolver() {}

    @Hook public Deserializer resolve(Input descriptor, Deserializer target) { return null; }

    @Hook public Deserializer resolveInEnvironment(Input descriptor, PolicyEnvironment environment) { return null; }

    @Deprecated
    @Hook public Deserializer resolveLegacy(Input descriptor, Deserializer target) { return null; }
}
