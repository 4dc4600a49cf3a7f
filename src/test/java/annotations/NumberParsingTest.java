/*
 * Checks the float builders in FloatUtil against Float.parseFloat, and DoubleCodec against
 * Double.parseDouble. decimal splits a literal such as "12345e-3" at the 'e' into mantissa and
 * exponent and passes them to makeDecimalFloat. Cases the fast path cannot round exactly are
 * expected to come back as NaN. DoubleCodec is expected to give the exact bits for every literal,
 * including hex, NaN and infinities, and to throw on malformed text.
 */
package annotations;

import static org.junit.jupiter.api.Assertions.*;

import app.codec.DoubleCodec;

import java.util.List;

import org.junit.jupiter.api.Test;

class NumberParsingTest {

    static float decimal(String literal) {
        // The literal must hold exactly one 'e'; without it parts[1] does not exist, and a signed
        // exponent such as "-3" is left for parseInt.
        String[] parts = literal.split("e");
        return FloatUtil.makeDecimalFloat(false, Long.parseLong(parts[0]), Integer.parseInt(parts[1]), false, 0);
    }

    @Test
    void floatsMatchFloatParseFloatOrAreNaN() {
        // 8388607 is 2^23 - 1 and 0xFFFFFF is 16777215, the largest 24-bit value, so every
        // mantissa here fits a float exactly and only the exponent decides rounding.
        for (long m : new long[] {1, 7, 99, 12345, 8388607, 0xFFFFFF}) {
            for (int exp = -10; exp <= 10; exp++) {
                assertEquals(Float.parseFloat(m + "e" + exp), decimal(m + "e" + exp), m + "e" + exp);
            }
        }
        for (String s : List.of("123456789012345678e-30", "16777219e0", "31415926535e-45", "271828182845904523e20", "1e38")) {
            assertEquals(Float.parseFloat(s), decimal(s), s);
        }
        // halfway between two floats, just below an exact float, too big or below the normal range
        for (String s : List.of("16777217e0", "3402823466385288598e19", "7e38", "1e39", "1e-39", "1e-46")) {
            assertTrue(Float.isNaN(decimal(s)), s);
        }
        // digits cut from the mantissa: a value only when the next mantissa gives the same float
        assertEquals(1.2345678f, FloatUtil.makeDecimalFloat(false, 1234567800000L, 0, true, -12));
        assertTrue(Float.isNaN(FloatUtil.makeDecimalFloat(false, 16777218L, 0, true, 0)));
        assertEquals(-0.375f, FloatUtil.makeFloat(true, 3L, -3, false, 0));
        assertTrue(Float.isNaN(FloatUtil.makeFloat(false, 1L, 128, false, 0)));
        assertEquals(1f, FloatUtil.makeFloat(false, 1L << 36, 0, true, -36));
        assertTrue(Float.isNaN(FloatUtil.makeFloat(false, (1L << 24) + 1, 0, true, 0)));
        // Scaling 1 by a binary exponent of 200 is expected to overflow to infinity rather than
        // give NaN.
        assertEquals(Float.POSITIVE_INFINITY, FloatUtil.scaleBinary(false, 1L, 200));
    }

    @Test
    void doubleCodecReadsLiteralsAndFallsBackWhereTheFastWayCannotDecide() {
        // parse returns the raw bit pattern, so comparing doubleToRawLongBits also tells -0.0 from
        // 0.0 and checks NaN bits exactly.
        DoubleCodec codec = new DoubleCodec();
        for (String s : List.of("-0.0", "+2e3", "3.141592653589793", "4.9e-324", "1e400", "123456789012345678901234567890",
                "0x1.8p1", "-0X1P-1074", "0x123456789abcdef0123p-3", "NaN", "-Infinity")) {
            assertEquals(Double.doubleToRawLongBits(Double.parseDouble(s)), codec.parse(s, 0, s.length()), s);
        }
        // Start and end are indices with the end exclusive, so only "2.5" between the brackets is
        // read.
        assertEquals(Double.doubleToRawLongBits(2.5), codec.parse("[2.5]", 1, 4));
        for (String s : List.of("", "-", ".", "1e", "1.2.3", "0x1", "abc")) {
            assertThrows(NumberFormatException.class, () -> codec.parse(s, 0, s.length()), s);
        }
    }
}
