/*
 * A marker interface that declares no members for implementers to provide.
 */
package context;

public interface NodeBuilder {}
