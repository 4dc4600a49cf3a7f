/*
 * Turns already-split numeric literal pieces into the raw 64-bit pattern of a double, so the
 * parser base class can carry numbers as longs. Each decode method first tries FloatMath's
 * conversion from the mantissa and exponent parts. A NaN result is taken as the cue to re-parse
 * the literal's characters from start to end with Double.parseDouble.
 */
package app.codec;

import math.FloatMath;

import app.expr.NumberBitsParser;

import unnamed.Hook;

public class DoubleCodec extends NumberBitsParser
{
    @Override
    @Hook
    public long decodeDecimal(CharSequence str, int start, int end, boolean fastValid, long mantissa, int mantLen, boolean negative, int decExp)
    {
        final double value = FloatMath.decimalToDouble(fastValid, mantissa, mantLen, negative, decExp);

        // Raw bits keep the exact NaN bit pattern instead of folding it into the canonical NaN.
        return Double.doubleToRawLongBits(
                Double.isNaN(value) ? Double.parseDouble(str.subSequence(start, end).toString()) : value
        );
    }

    @Override
    @Hook
    public long decodeExponent(CharSequence str, int start, int end, boolean fastValid, long mantissa, int expValue, boolean negative, int expIndex)
    {
        final double value = FloatMath.exponentToDouble(fastValid, mantissa, expValue, negative, expIndex);

        return Double.doubleToRawLongBits(
                Double.isNaN(value) ? Double.parseDouble(str.subSequence(start, end).toString()) : value
        );
    }

    @Override
    @Hook
    public long nan()
    {
        return Double.doubleToRawLongBits(Double.NaN);
    }

    @Override
    @Hook
    public long positiveInfinity()
    {
        return Double.doubleToRawLongBits(Double.POSITIVE_INFINITY);
    }

    @Override
    @Hook
    public long negativeInfinity()
    {
        return Double.doubleToRawLongBits(Double.NEGATIVE_INFINITY);
    }

    @Hook
    public DoubleCodec() {}
}
