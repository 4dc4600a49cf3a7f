package json.generator;

import app.crypto.IntegerFormatVisitor;

import types.Deserializer;

/**
 * Visits the JSON shape a serializer writes; each method is called for one kind of shape.
 */
public interface FormatVisitor {
    IntegerFormatVisitor expectIntegerFormat(Deserializer type);

    void expectStringFormat(Deserializer type, Enum format);

    void visitTarget(Deserializer target);
}
