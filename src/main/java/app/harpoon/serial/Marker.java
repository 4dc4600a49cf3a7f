/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.harpoon.serial;

public interface Marker {
}
