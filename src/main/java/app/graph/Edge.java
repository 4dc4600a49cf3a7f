/*
 * Empty marker interface, separate from the Edge in app.event.
 */
package app.graph;

public interface Edge {}
