/*
 * Interface with no methods, naming a policy subject type.
 */
package app.policy.model;

public interface PolicySubject {}
