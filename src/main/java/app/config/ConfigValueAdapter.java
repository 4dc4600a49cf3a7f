/*
 * Wraps one JsonValue node so callers can read it as typed values through ValueAccessor. Each
 * getter first returns null when the node is null or missing. The scalar getters then return a
 * value only when the node's kind matches, and return null rather than converting. Object, list
 * and array reads pass nodes to the ConfigMapper and rethrow its JsonDataException as a
 * JsonException carrying the target type's simple name. getMap instead reads the node through a
 * parser created by the same mapper. Node and mapper are public mutable fields, so reassigning
 * them changes what later calls return.
 */
package app.config;

import app.json.core.JsonDataException;

import app.codec.JsonException;

import app.codec.TypeCapture;

import app.dungeon.ValueAccessor;

import app.json.parse.JsonParser;

import app.potion.cooldown.ConfigMapper;

import app.schema.JsonValue;

import unnamed.Hook;

import java.io.IOException;
import java.lang.reflect.Array;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of ValueAccessor that wraps JsonValue nodes.
 * Provides safe, type-converted access to configuration values.
 * Thread Safety: This class is not thread-safe.
 */
public class ConfigValueAdapter implements ValueAccessor {
    /** The underlying JSON value node */
    public JsonValue node;
    
    /** The mapper used for type conversions */
    public ConfigMapper mapper;
    
    /**
     * Creates an adapter around the given node.
     * 
     * @param node The JSON node to wrap
     * @param mapper The main mapper for type conversion
     */
    @Hook
    public ConfigValueAdapter(JsonValue node, ConfigMapper mapper) {
        this.node = node;
        this.mapper = mapper;
    }
    
    /**
     * Factory method to create a ValueAccessor from a JsonValue node.
     * 
     * @param node The JSON node to wrap
     * @param mapper The main mapper for type conversion
     * @return A new ValueAccessor instance
     */
    @Hook
    public static ValueAccessor create(JsonValue node, ConfigMapper mapper) {
        return new ConfigValueAdapter(node, mapper);
    }
    
    /**
     * Factory method to create a ValueAccessor from a map using a key.
     * 
     * @param key The key to look up
     * @param map The map containing JSON values
     * @param mapper The main mapper for type conversion
     * @return A new ValueAccessor instance
     */
    @Hook
    public static ValueAccessor fromMap(String key, Map map, ConfigMapper mapper) {
        // A key absent from the map gives a null node, which the adapter reports as isNull rather
        // than isMissing. An entry that is not a JsonValue throws ClassCastException here.
        return create((JsonValue) map.get(key), mapper);
    }

    @Override
    @Hook
    public String getString() {
        if (isNull() || isMissing()) {
            return null;
        }
        
        if (node.isString()) {
            return node.stringValue();
        }
        
        return null;
    }

    @Override
    @Hook
    public Integer getInteger() {
        if (isNull() || isMissing()) {
            return null;
        }
        
        if (node.isNumber()) {
            // No range or fraction check is made here; the narrowing is left to the node's
            // intValue.
            return node.intValue();
        }
        
        return null;
    }

    @Override
    @Hook
    public Long getLong() {
        if (isNull() || isMissing()) {
            return null;
        }
        
        if (node.isNumber()) {
            return node.longValue();
        }
        
        return null;
    }

    @Override
    @Hook
    public Double getDouble() {
        if (isNull() || isMissing()) {
            return null;
        }
        
        if (node.isNumber()) {
            return node.doubleValue();
        }
        
        return null;
    }

    @Override
    @Hook
    public Boolean getBoolean() {
        if (isNull() || isMissing()) {
            return null;
        }
        
        if (node.isBoolean()) {
            return node.booleanValue();
        }
        
        return null;
    }

    @Override
    @Hook
    public Instant getInstant() {
        if (isNull() || isMissing()) {
            return null;
        }
        
        if (node.isTimestamp()) {
            // Only nodes reporting isTimestamp qualify, and their longValue is read as epoch
            // seconds; for example, 90 gives an Instant 90 seconds after the epoch.
            return Instant.ofEpochSecond(node.longValue());
        }
        
        return null;
    }

    @Override
    @Hook
    public Date getDate() {
        if (isNull() || isMissing()) {
            return null;
        }
        
        if (node.isTimestamp()) {
            // Seconds are scaled to the milliseconds Date expects, so 90 becomes 90000. This is
            // plain long multiplication, so values above Long.MAX_VALUE / 1000 wrap.
            long milliseconds = node.longValue() * 1000;
            return new Date(milliseconds);
        }
        
        return null;
    }

    @Override
    @Hook
    public Object getObject(Class type) {

        try {
            if (isNull() || isMissing()) {
                return null;
            }

            // There is no kind check here, so any node, including an array or object, goes to the
            // mapper for the requested class.
            return mapper.map(node, type);
        } catch (JsonDataException e) {
            throw new JsonException(decode("", 2045492264 - 2103385115) + type.getSimpleName(), e);
        }
    }

    @Override
    @Hook
    public List getList(Class type) {
        if (isNull() || isMissing() || !node.isArray()) {
            return null;
        }

        List values = new ArrayList<>();

        // i advances only after an element maps successfully, and a failure throws out of the
        // loop. The list is therefore either complete in node order or not returned.
        int i = 0;
        while (i < node.size()) {
            try {
                JsonValue item = node.elementAt(i);
                Object value = mapper.map(item, type);
                values.add(value);
                i = i + 1;
            } catch (JsonDataException e) {
                throw new JsonException(decode("", 1424058585 - 1481951436) + type.getSimpleName(), e);
            }
        }

        return values;
    }

    @Override
    @Hook
    public Object[] getArray(Class type) {
        if (isNull() || isMissing() || !node.isArray()) {
            return null;
        }

        // The array's component type is the requested class, so type must be a reference class;
        // int.class would make an int[] and the cast would throw ClassCastException. Each stored
        // value must also be an instance of type, or the store throws ArrayStoreException.
        Object[] values = (Object[]) Array.newInstance(type, node.size());

        int i = 0;
        while (i < node.size()) {
            try {
                JsonValue item = node.elementAt(i);
                Object value = mapper.map(item, type);
                values[i] = value;
                i = i + 1;
            } catch (JsonDataException e) {
                throw new JsonException(decode("", 374071861 - 431964712) + type.getSimpleName(), e);
            }
        }

        return values;
    }

    @Override
    @Hook
    public Map getMap() {
        if (isNull() || isMissing() || !node.isObject()) {
            return null;
        }

        // The empty anonymous subclass records Map<String, Object> in its generic superclass,
        // which survives erasure, and that is what readValue receives as the target type.
        TypeCapture<Map<String, Object>> typeRef = new TypeCapture<Map<String, Object>>() {};

        try {
            Object result;
            // Try-with-resources closes the parser even when readValue throws. An IOException from
            // reading or closing is wrapped below.
            try (JsonParser parser = mapper.createParser(node)) {
                result = parser.readValue(typeRef);
            }
            return (Map) result;
        } catch (IOException e) {
            throw new JsonException(decode("", -1532281293 - -1474388442), e);
        }
    }
    
    @Override
    @Hook
    public boolean isNull() {
        // A Java null node and a JSON null both count as null, so the getters never dereference a
        // null node.
        return node == null || node.isNullValue();
    }
    
    @Override
    @Hook
    public boolean isMissing() {
        // Checking isNull first keeps node.isMissing from running on a null reference, which makes
        // the two states exclusive.
        return !isNull() && node.isMissing();
    }
    
    @Override
    @Hook
    public String toString() {
        if (isNull()) {
            return decode("", 339935055 - 397827906);
        }
        
        if (isMissing()) {
            return decode("", 399371644 - 457264495);
        }
        
        return node.toString();
    }

    @Hook
    private static String decode(String text, int key) {
        char[] out = text.toCharArray();
        int i = 0;
        while (i < out.length) {
            // Each char is XORed with key plus its index, so the mask differs at each position.
            // The compound assignment keeps only the low 16 bits, and key + i wraps on int
            // overflow.
            out[i] ^= key + i;
            i++;
        }
        return new String(out);
    }
}
