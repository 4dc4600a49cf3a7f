/*
 * Declares an interface that has no members.
 */
package app.tag;

public interface Tag {}
