/*
 * Checks a short node and a double node by reading every accessor into one list and comparing it
 * with the expected values. The tests then cover conversion checks, equality, hashing and JSON
 * output. The json helper serializes several nodes into one generator, and the expected output has
 * them separated by a single space.
 */
package app.settings;

import static org.junit.jupiter.api.Assertions.*;

import app.config.NumericType;
import app.dungeon.DoubleNumber;
import app.harpoon.serial.ShortNode;
import app.lifecycle.JsonToken;
import java.math.*;
import java.util.List;
import json.generator.JsonGenerator;
import org.junit.jupiter.api.Test;

class NumericNodeTest {
    /**
     * The null second argument runs serialize with no serialization context.
     */
    static String json(NumericNode... nodes) {
        JsonGenerator g = new JsonGenerator();
        for (NumericNode n : nodes) {
            n.serialize(g, null);
        }
        return g.out.toString();
    }

    /**
     * The list order is token kind, numeric type, boxed number, each narrowed or widened view, and
     * the text. Boxed types must match, so the short case expects a Short from numberValue.
     */
    static List<Object> values(NumericNode n) {
        return List.of(n.getType(), n.numericType(), n.numberValue(), n.shortValue(), n.intValue(), n.longValue(),
                n.doubleValue(), n.bigIntegerValue(), n.decimalValue(), n.asText());
    }

    @Test
    void shortNode() {
        NumericNode n = ShortNode.valueOf((short) -7);
        assertEquals(List.of(JsonToken.VALUE_NUMBER_INT, NumericType.INT, (short) -7, (short) -7, -7, -7L, -7.0,
                BigInteger.valueOf(-7), BigDecimal.valueOf(-7), "-7"), values(n));
        assertTrue(n.canConvertToShort() && n.canConvertToInt() && n.canConvertToLong() && n.isIntegral());
        assertEquals(new ShortNode((short) -7), n);
        assertEquals(new ShortNode((short) -7).hashCode(), n.hashCode());
        assertNotEquals(new ShortNode((short) 7), n);
        assertEquals("-7 32767", json(n, new ShortNode(Short.MAX_VALUE)));
    }

    @Test
    void doubleNumber() {
        NumericNode n = DoubleNumber.of(2.5);
        // 2.5 truncates toward zero to 2 in every integral view, while decimalValue keeps 2.5
        // exactly.
        assertEquals(List.of(JsonToken.VALUE_NUMBER_FLOAT, NumericType.DOUBLE, 2.5, (short) 2, 2, 2L, 2.5,
                BigInteger.TWO, new BigDecimal("2.5"), "2.5"), values(n));
        assertTrue(n.isFloatingPoint() && !n.isIntegral() && DoubleNumber.of(3).isIntegral());
        assertTrue(n.canConvertToShort() && !DoubleNumber.of(70000).canConvertToShort());
        // 1e12 exceeds Integer.MAX_VALUE (about 2.1e9) but fits in a long.
        assertTrue(DoubleNumber.of(1e12).canConvertToLong() && !DoubleNumber.of(1e12).canConvertToInt());
        NumericNode nan = DoubleNumber.of(Double.NaN);
        assertTrue(nan.isNonFinite() && !nan.isIntegral() && !nan.canConvertToInt());
        // NaN nodes compare equal, unlike NaN doubles under ==.
        assertEquals(DoubleNumber.of(Double.NaN), nan);
        assertEquals(DoubleNumber.of(2.5), n);
        assertEquals(DoubleNumber.of(2.5).hashCode(), n.hashCode());
        // NaN is written as the quoted text "NaN", since JSON has no literal for it.
        assertEquals("2.5 \"NaN\"", json(n, nan));
    }
}
