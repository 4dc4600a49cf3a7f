/*
 * Interface with no methods, naming a policy resource type.
 */
package app.policy.model;

public interface PolicyResource {}
