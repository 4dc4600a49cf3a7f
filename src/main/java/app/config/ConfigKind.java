/*
 * Enum whose only constant is STANDARD.
 */
package app.config;

public enum ConfigKind { STANDARD }
