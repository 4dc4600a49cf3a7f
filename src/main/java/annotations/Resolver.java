/*
 * Base for resolvers that map an input descriptor to a JavaType, against a target or a policy
 * environment; each method returns null unless overridden.
 */
package annotations;

import app.descriptor.Input;

import types.JavaType;

import app.policy.env.PolicyEnvironment;

import unnamed.Hook;

public abstract class Resolver {
    @Hook public Resolver() {}

    @Hook public JavaType resolve(Input descriptor, JavaType target) { return null; }

    @Hook public JavaType resolveInEnvironment(Input descriptor, PolicyEnvironment environment) { return null; }

    @Deprecated
    @Hook public JavaType resolveLegacy(Input descriptor, JavaType target) { return null; }
}
