/*
 * A single-constant enum naming the strict policy mode.
 */
package json.serialization;

public enum PolicyMode { STRICT }
