/*
 * Interface with no members, naming a serializer type.
 */
package app.json.serializer;

public interface Serializer {}
