/*
 * Interface with no methods, naming a policy environment type.
 */
package app.policy.env;

public interface PolicyEnvironment {}
