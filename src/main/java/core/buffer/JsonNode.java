/*
 * A marker interface; ValueBuilder implements it, and SchemaUtil returns it.
 */
package core.buffer;

public interface JsonNode {}
