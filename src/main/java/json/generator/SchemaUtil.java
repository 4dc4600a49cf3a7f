/*
 * Unwraps a JsonSchema into the JsonNode it holds by reading its value.
 */
package json.generator;

import core.buffer.JsonNode;

import json.schema.JsonSchema;

public class SchemaUtil {
    public static JsonNode toNode(JsonSchema schema) {
        return schema.getValue();
    }
}
