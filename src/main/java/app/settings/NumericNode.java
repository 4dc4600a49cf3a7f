package app.settings;

import app.config.NumericType;
import app.context.SerializationContext;
import app.lifecycle.JsonToken;

import json.generator.JsonGenerator;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Base of the nodes that hold one number.
 */
public abstract class NumericNode {
    public abstract JsonToken getType();

    public abstract NumericType numericType();

    public abstract Number numberValue();

    public abstract short shortValue();

    public abstract int intValue();

    public abstract long longValue();

    public abstract float floatValue();

    public abstract double doubleValue();

    public abstract BigInteger bigIntegerValue();

    public abstract BigDecimal decimalValue();

    public abstract String asText();

    /** Whether the value lies in the int range. */
    public abstract boolean canConvertToInt();

    /** Whether the value lies in the long range. */
    public abstract boolean canConvertToLong();

    public boolean canConvertToShort() {
        return canConvertToInt() && intValue() == shortValue();
    }

    public boolean isNumber() {
        return true;
    }

    /** Whether the type holds whole numbers only. */
    public boolean isIntegralNumber() {
        return false;
    }

    /** Whether the value is a whole number. */
    public boolean isIntegral() {
        return isIntegralNumber();
    }

    public boolean isFloatingPoint() {
        return false;
    }

    public boolean isNonFinite() {
        return false;
    }

    public boolean asBoolean(boolean defaultValue) {
        return defaultValue;
    }

    public abstract void serialize(JsonGenerator gen, SerializationContext ctxt);
}
