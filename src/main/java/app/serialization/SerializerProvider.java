package app.serialization;

import core.buffer.Annotations;

/**
 * The property a value is written for.
 */
public interface SerializerProvider {
    Annotations.Format findFormat(Class<?> type);
}
