/*
 * Empty marker interface; no methods are declared here.
 */
package app.deserialization;

public interface Scope {}
