package json.generator;

import app.crypto.IntegerFormatVisitor;

import types.JavaType;

/**
 * Visits the JSON shape a serializer writes; each method is called for one kind of shape.
 */
public interface FormatVisitor {
    IntegerFormatVisitor expectIntegerFormat(JavaType type);

    void expectStringFormat(JavaType type, Enum format);

    void visitTarget(JavaType target);
}
