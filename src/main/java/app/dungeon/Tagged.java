package app.dungeon;

/**
 * Marker interface.
 */
public interface Tagged {
}
