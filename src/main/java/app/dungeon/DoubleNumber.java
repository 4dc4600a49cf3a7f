/*
 * A numeric tree node holding a double that reports itself as a floating-point number token. It
 * converts to the other numeric types by plain narrowing casts. Text goes through NumberFormatter,
 * and the decimal and big-integer views go through BigDecimal.valueOf. Equality and hashing both
 * follow the double's bit pattern, so they agree with each other.
 */
package app.dungeon;

import app.config.NumericType;

import app.settings.NumericNode;

import app.context.SerializationContext;

import json.generator.JsonGenerator;

import app.lifecycle.JsonToken;

import json.serialization.NumberFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Holds a Double value.
 */
public class DoubleNumber extends NumericNode {

    public double value;

    public DoubleNumber(double value) {
        this.value = value;
    }

    public static DoubleNumber of(double value) {
        return new DoubleNumber(value);
    }

    @Override
    public JsonToken getType() {
        return JsonToken.VALUE_NUMBER_FLOAT;
    }

    @Override
    public boolean isNumber() {
        return true;
    }

    @Override
    public boolean isFloatingPoint() {
        return true;
    }

    @Override
    public NumericType numericType() {
        return NumericType.DOUBLE;
    }

    @Override
    public boolean canConvertToInt() {
        // Only the range is checked, so 2.5 passes and intValue then truncates it to 2; NaN fails
        // both comparisons and gives false.
        return (value >= Integer.MIN_VALUE) && (value <= Integer.MAX_VALUE);
    }

    @Override
    public boolean canConvertToLong() {
        return (value >= Long.MIN_VALUE) && (value <= Long.MAX_VALUE);
    }

    @Override
    public short shortValue() {
        // A double narrows to short through int, so 70000.0 becomes 70000 and then wraps to 4464.
        return (short) value;
    }

    @Override
    public int intValue() {
        // Fractions truncate toward zero, NaN becomes 0, and values outside the int range clamp to
        // Integer.MIN_VALUE or MAX_VALUE.
        return (int) value;
    }

    @Override
    public long longValue() {
        return (long) value;
    }

    @Override
    public float floatValue() {
        return (float) value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public boolean isNonFinite() {
        return Double.isNaN(value) || Double.isInfinite(value);
    }

    @Override
    public String asText() {
        return NumberFormatter.format(value);
    }

    @Override
    public BigInteger bigIntegerValue() {
        // Truncates toward zero through the decimal view, for example 3.9 gives 3.
        return decimalValue().toBigInteger();
    }

    @Override
    public Number numberValue() {
        return value;
    }

    @Override
    public boolean isIntegral() {
        // Whole values such as 4.0 qualify and 4.5 does not; NaN and infinities are excluded
        // before the rint comparison.
        return !Double.isNaN(value) && !Double.isInfinite(value) && value == Math.rint(value);
    }

    @Override
    public BigDecimal decimalValue() {
        // BigDecimal.valueOf uses the double's shortest string form, so 0.1 gives exactly 0.1; NaN
        // or infinity makes it throw NumberFormatException.
        return BigDecimal.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) return false;
        if (o instanceof DoubleNumber) {
            double d1 = ((DoubleNumber) o).value;
            // Double.compare treats NaN as equal to itself and separates 0.0 from -0.0, unlike ==,
            // which keeps equals consistent with the bit-based hashCode.
            return Double.compare(value, d1) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long lo = Double.doubleToLongBits(value);
        // Folds the high and low 32 bits of the raw bits together, the same formula
        // Double.hashCode uses.
        return ((int) lo) ^ ((int) (lo >> 32));
    }

    @Override
    public void serialize(JsonGenerator gen, SerializationContext ctxt) {
        gen.writeNumber(value);
    }

}
