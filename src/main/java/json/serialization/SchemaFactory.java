package json.serialization;

import core.buffer.JsonNode;

import json.generator.SchemaUtil;

import json.schema.JsonSchema;

import unnamed.Hook;

/**
 * Base class for types that can describe their content as a JSON schema.
 */
public abstract class SchemaFactory
{

    /**
     * @deprecated should not be used
     */
    @Hook
    @Deprecated
    public abstract JsonSchema createSchema(Object type);

    @Hook
    public SchemaFactory() {
    }

    @Hook
    public JsonNode getSchema(Object actualType, Object p) {
        JsonSchema node = createSchema(actualType);
        return (node == null) ? null : SchemaUtil.toNode(node);
    }
}
