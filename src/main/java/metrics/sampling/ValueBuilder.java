package metrics.sampling;

import app.schema.JsonValue;

import core.buffer.JsonNode;

/**
 * An object node that is filled field by field.
 */
public class ValueBuilder extends JsonValue implements JsonNode {
    public void put(String name, String value) {
        element.getAsJsonObject().addProperty(name, value);
    }

    public void put(String name, boolean value) {
        element.getAsJsonObject().addProperty(name, value);
    }
}
