/*
 * Enum naming two numeric kinds: INT and DOUBLE.
 */
package app.config;

public enum NumericType { INT, DOUBLE }
