/*
 * Serializable value that can say whether it matches a given serialization context.
 */
package app.json.format;

import annotations.JsonSerializable;

import app.context.SerializationContext;

public interface ConditionalPolicy extends JsonSerializable {
    boolean matches(SerializationContext ctxt);
}
