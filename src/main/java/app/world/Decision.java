package app.world;

/**
 * Outcome of a type policy check.
 */
public enum Decision { ALLOWED, DENIED, INDETERMINATE }
