/*
 * Names the two format shapes, binary and string, that a Format can hold.
 */
package json.format;

public enum Shape { BINARY, STRING }
