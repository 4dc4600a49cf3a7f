package app.nibble.context;

import app.collectibles.BaseSerializer;
import app.nibble.SerializableString;

/**
 * How a lazy value is written: the field name for its first write, its serializer,
 * and whether it is always written as a reference.
 */
public class ObjectIdWriter {
    public SerializableString sink;
    public BaseSerializer<Object> valueWriter;
    public boolean forceWrite;
}
