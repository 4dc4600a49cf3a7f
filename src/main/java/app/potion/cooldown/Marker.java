/*
 * Declares an empty public interface with no methods.
 */
package app.potion.cooldown;

public interface Marker {
}
