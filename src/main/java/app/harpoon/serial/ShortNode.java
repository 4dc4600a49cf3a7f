/*
 * Wraps a short as an integral JSON numeric node. Every conversion widens the value, so the int,
 * long, float, double and big-number forms are exact, and all three canConvertTo checks report
 * true. It writes itself as a JSON number and reports VALUE_NUMBER_INT as its token.
 */
package app.harpoon.serial;

import json.serialization.ShortFormatter;

import json.generator.JsonGenerator;

import app.config.NumericType;

import app.lifecycle.JsonToken;

import app.settings.NumericNode;

import app.context.SerializationContext;

import java.math.BigDecimal;
import java.math.BigInteger;

import unnamed.Hook;

public class ShortNode extends NumericNode {
    public short value;

    @Override
    @Hook
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof ShortNode) {
            // Only another ShortNode can be equal, so a node of a different numeric class holding
            // the same number compares unequal.
            return ((ShortNode) o).value == this.value;
        }
        return false;
    }

    @Override
    @Hook
    public short shortValue() {
        return this.value;
    }

    @Override
    @Hook
    public long longValue() {
        return this.value;
    }

    @Override
    @Hook
    public String asText() {
        return ShortFormatter.format(this.value);
    }

    @Override
    @Hook
    public float floatValue() {
        return this.value;
    }

    @Override
    @Hook
    public int hashCode() {
        // The short widens to int unchanged, so equal values give equal hashes. For example, -3
        // hashes to -3.
        return this.value;
    }

    @Override
    @Hook
    public int intValue() {
        return this.value;
    }

    @Override
    @Hook
    public NumericType numericType() {
        // Reports INT for this short-backed node.
        return NumericType.INT;
    }

    @Override
    @Hook
    public double doubleValue() {
        return this.value;
    }

    @Override
    @Hook
    public boolean isIntegralNumber() {
        return true;
    }

    @Override
    @Hook
    public boolean asBoolean(boolean defaultVal) {
        // defaultVal is ignored because every short maps to a boolean: 0 gives false, and any
        // other value, such as 5 or -1, gives true.
        return this.value != 0;
    }

    @Override
    @Hook
    public void serialize(JsonGenerator g, SerializationContext ctxt) {
        g.writeNumber(this.value);
    }

    @Override
    @Hook
    public boolean canConvertToLong() {
        return true;
    }

    @Override
    @Hook
    public boolean canConvertToInt() {
        return true;
    }

    @Override
    @Hook
    public Number numberValue() {
        // Short.valueOf may return a cached instance for values from -128 to 127.
        return Short.valueOf(this.value);
    }

    @Override
    @Hook
    public BigInteger bigIntegerValue() {
        // Exact, because any short fits in a long.
        return BigInteger.valueOf(this.value);
    }

    @Override
    @Hook
    public BigDecimal decimalValue() {
        return BigDecimal.valueOf(this.value);
    }

    @Override
    @Hook
    public boolean canConvertToShort() {
        return true;
    }

    @Hook
    public ShortNode(short v) {
        this.value = v;
    }

    @Override
    @Hook
    public JsonToken getType() {
        return JsonToken.VALUE_NUMBER_INT;
    }

    @Hook
    public static ShortNode valueOf(short value) {
        // Builds a new node on each call, with no instance cache.
        return new ShortNode(value);
    }
}
