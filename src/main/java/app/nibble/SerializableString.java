package app.nibble;

/**
 * A string the generator writes as a field name or a value.
 */
public interface SerializableString {
    String getValue();
}
