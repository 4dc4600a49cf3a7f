/*
 * Interface with no methods, naming a policy owner type.
 */
package app.policy.context;

public interface PolicyOwner {}
