/*
 * A single-constant enum naming the integer format shape.
 */
package core.buffer;

public enum JsonFormatShape { INTEGER }
