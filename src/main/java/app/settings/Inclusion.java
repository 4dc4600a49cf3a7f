/*
 * Declares an enum with just one constant, DEFAULT_INCLUSION.
 */
package app.settings;

public enum Inclusion { DEFAULT_INCLUSION }
