/*
 * A marker interface that declares no members for implementers to provide.
 */
package metrics.sampling;

public interface SerializerFactory {}
