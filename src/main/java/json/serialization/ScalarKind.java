package json.serialization;

/**
 * Kind of scalar value a reader reads.
 */
public enum ScalarKind {
    Boolean,
    Binary
}
