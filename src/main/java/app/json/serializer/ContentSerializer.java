/*
 * Interface with no members, naming a content serializer type.
 */
package app.json.serializer;

public interface ContentSerializer {}
