/*
 * A marker interface that declares no members for implementers to provide.
 */
package meta;

public interface Metadata {}
