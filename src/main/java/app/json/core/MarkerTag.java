/*
 * An empty marker interface with no methods.
 */
package app.json.core;

public interface MarkerTag {
}
