/*
 * Empty marker interface with no declared methods.
 */
package app.config;

public interface PolicyAction {}
