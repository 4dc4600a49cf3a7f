package json.serialization;

/**
 * Marker interface; declares no members.
 */
public interface Marker {
}
