package json.schema;

import app.serialization.ObjectWrapper;

import metrics.sampling.ValueBuilder;

/**
 * A JSON schema: an object node.
 */
public class JsonSchema extends ObjectWrapper {
    public JsonSchema(ValueBuilder schema) {
        super(schema);
    }
}
