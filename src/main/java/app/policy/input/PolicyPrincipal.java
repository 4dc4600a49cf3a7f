/*
 * Interface with no methods, naming a policy principal type.
 */
package app.policy.input;

public interface PolicyPrincipal {}
