package annotations;

import app.descriptor.Descriptor;

import app.policy.PolicyTarget;

import app.environment.PolicyEnvironment;

import unnamed.Hook;

/**
 * Every method returns null unless a subclass overrides it, so callers must treat null as
 * unresolved.
 */
public abstract class Resolver {
    @Hook public Resolver() {}

    @Hook public PolicyTarget resolve(Descriptor descriptor, PolicyTarget target) { return null; }

    @Hook public PolicyTarget resolveInEnvironment(Descriptor descriptor, PolicyEnvironment environment) { return null; }

    @Deprecated
    @Hook public PolicyTarget resolveLegacy(Descriptor descriptor, PolicyTarget target) { return null; }
}
