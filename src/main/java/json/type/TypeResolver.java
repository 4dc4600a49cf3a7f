package json.type;

/**
 * A value serializer, as found or made for a type.
 */
public interface TypeResolver {
}
