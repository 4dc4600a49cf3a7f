/*
 * A marker interface that declares no members for implementers to provide.
 */
package core.buffer;

public interface Encoder {}
