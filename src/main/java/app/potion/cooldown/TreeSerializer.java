/*
 * Writes a TreeNode's values as a JSON object, converting dates and instants to epoch seconds and
 * recursing into nested maps and lists. The type checks run in order: Date, then Instant, then
 * Map, then List, and anything else goes to the generator's writeObject.
 */
package app.potion.cooldown;

import app.collectibles.BaseSerializer;
import app.event.TreeNode;
import json.generator.JsonGenerator;
import app.context.SerializationContext;

import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A tree-node serializer.
 * ===============================================================================================
 *
 * @param <T> The tree node type.
 */
public class TreeSerializer<T extends TreeNode> extends BaseSerializer<T> {

    /**
     * The raw class is passed straight to the base serializer.
     */
    public TreeSerializer(Class t) {
        super(t);
    }

    @Override
    public void serialize(T value, JsonGenerator gen, SerializationContext serializers) {
        gen.writeStartObject();

        // Fields are written in the map's iteration order.
        for (Map.Entry<String, Object> entry : value.getValues().entrySet()) {
            writeEntry(entry, gen);
        }
        gen.writeEndObject();
    }

    public void writeEntry(Map.Entry<String, Object> entry, JsonGenerator gen) {
        gen.writeFieldName(entry.getKey());
        writeValue(entry.getValue(), gen);
    }

    public static void writeValue(Object value, JsonGenerator gen) {
        if (value instanceof Date) {  // Perform a special serialization for dates.
            // Integer division truncates toward zero, so 1500 ms gives 1 and -1500 ms gives -1.
            gen.writeNumber(dateToEpochSeconds((Date) value));
        } else if (value instanceof Instant) {
            // getEpochSecond rounds down instead, so an instant 1.5 seconds before the epoch gives
            // -2, not -1.
            gen.writeNumber(instantToEpochSeconds((Instant) value));
        } else if (value instanceof Map) {
            // Map is tested before List, so a value that is both is written as an object.
            writeMap((Map) value, gen);
        } else if (value instanceof List) {
            writeList((List) value, gen);
        } else {
            gen.writeObject(value);
        }
    }

    public static long dateToEpochSeconds(Date date) {
        return date.getTime() / 1000;
    }

    public static long instantToEpochSeconds(Instant instant) {
        return instant.getEpochSecond();
    }

    public static void writeList(List value, JsonGenerator gen) {
        gen.writeStartArray();

        for (Object listValue : value) {
            // Each element goes back through writeValue, so nested dates, maps and lists are
            // converted at any depth.
            writeValue(listValue, gen);
        }
        gen.writeEndArray();
    }

    public static void writeMap(Map<Object , Object> value, JsonGenerator gen) {
        gen.writeStartObject();

        for (Map.Entry<Object, Object> entry : value.entrySet()) {
            // Keys of any type become field names through String.valueOf, so a null key becomes
            // "null" and the keys 1 and "1" give the same name.
            gen.writeFieldName(String.valueOf(entry.getKey()));
            writeValue(entry.getValue(), gen);
        }
        gen.writeEndObject();
    }
}
