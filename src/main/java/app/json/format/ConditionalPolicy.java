package app.json.format;

import annotations.NibbleTarget;

import app.context.SerializationContext;

public interface ConditionalPolicy extends NibbleTarget {
    boolean matches(SerializationContext ctxt);
}
