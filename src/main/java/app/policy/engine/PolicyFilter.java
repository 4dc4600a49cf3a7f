/*
 * Defines overridable hook points, one for each kind of policy element, that receive the input,
 * the element and usually the environment, and return the factory, rule, list or deserializer to
 * use from then on. A subclass overrides only the hooks it needs.
 */
package app.policy.engine;

import app.config.PolicyAction;
import app.policy.context.PolicyOwner;
import types.JavaType;
import app.policy.env.PolicyEnvironment;
import app.descriptor.Input;
import app.policy.input.PolicyPrincipal;
import app.policy.model.PolicyResource;
import app.policy.model.PolicySubject;
import app.potion.cooldown.ValueDeserializer;
import json.generator.PolicyScope;
import metrics.sampling.PolicyRule;
import metrics.sampling.SerializerFactory;
import unnamed.Hook;

import java.util.List;

/**
 * hooks that may replace the value passed through them; by default each returns the given value unchanged.
 */
public abstract class PolicyFilter {

	@Hook
	public SerializerFactory filterScope(Input input, PolicyScope scope, PolicyEnvironment policyEnvironment, SerializerFactory factory) {
		return factory;
	}

	@Hook
	public SerializerFactory filterOwner(Input input, PolicyOwner owner, PolicyEnvironment policyEnvironment, SerializerFactory factory) {
		return factory;
	}

	@Hook
	public SerializerFactory filterResource(Input input, PolicyResource resource, PolicyEnvironment policyEnvironment, SerializerFactory factory) {
		return factory;
	}

	@Hook
	public SerializerFactory filterPrincipal(Input input, PolicyPrincipal principal, PolicyEnvironment policyEnvironment, SerializerFactory factory) {
		return factory;
	}

	@Hook
	public SerializerFactory filterSubject(Input input, PolicySubject subject, PolicyEnvironment policyEnvironment, SerializerFactory factory) {
		return factory;
	}

	@Hook
	public SerializerFactory filterEnvironment(Input input, PolicyEnvironment policyEnvironment, SerializerFactory factory) {
		return factory;
	}

	@Hook
	public ValueDeserializer filterDeserializer(Input input, JavaType policyTarget, ValueDeserializer deserializer) {
		return deserializer;
	}

	@Hook
	public PolicyRule filterRule(Input input, PolicyEnvironment policyEnvironment, PolicyRule rule) {
		return rule;
	}

	@Hook
	public List filterList(Input input, PolicyEnvironment policyEnvironment, List list) {
		return list;
	}

	@Hook
	public SerializerFactory filterAction(Input input, PolicyAction action, PolicyEnvironment policyEnvironment, SerializerFactory factory) {
		return factory;
	}

	@Hook
	public SerializerFactory filterTarget(Input input, JavaType target, PolicyEnvironment policyEnvironment, SerializerFactory factory) {
		return factory;
	}


}
