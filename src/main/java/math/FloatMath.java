package math;

/**
 * Builds doubles from the parts of a parsed literal; NaN where the value cannot be decided here.
 */
public class FloatMath {

    /**
     * Powers of 10 that can be represented exactly using {@code double}.
     */
    public static double[] POW10 = {1e0, 1e1, 1e2, 1e3, 1e4, 1e5, 1e6, 1e7, 1e8, 1e9, 1e10, 1e11,
            1e12, 1e13, 1e14, 1e15, 1e16, 1e17, 1e18, 1e19, 1e20, 1e21, 1e22};

    /**
     * {@code mantissa * 10^decExp}, the mantissa having {@code mantLen} significant digits;
     * {@code fastValid} is false when digits were dropped from the mantissa.
     */
    public static double decimalToDouble(boolean fastValid, long mantissa, int mantLen, boolean negative, int decExp) {
        if (mantissa == 0L) {
            return negative ? -0.0 : 0.0;
        }
        double d;
        if (!fastValid || decExp < -325 || decExp > 308) {
            d = Double.NaN;
        } else if (mantLen <= 15 && decExp >= -22 && decExp <= 22) {
            // both operands exact, so the one rounding of the operation is the right one
            d = decExp < 0 ? mantissa / POW10[-decExp] : mantissa * POW10[decExp];
        } else {
            d = scaleDecimal(mantissa, decExp);
        }
        return negative ? -d : d;
    }

    /**
     * {@code mantissa * 2^(expValue - 4 * expIndex)}, {@code expIndex} being the number of hex
     * digits of the mantissa after the point; {@code fastValid} is false when digits were dropped.
     */
    public static double exponentToDouble(boolean fastValid, long mantissa, int expValue, boolean negative, int expIndex) {
        double d = Math.scalb((double) mantissa, expValue - 4 * expIndex);
        // subnormal results would be rounded twice
        if (!fastValid || (mantissa != 0L && d < Double.MIN_NORMAL)) {
            return Double.NaN;
        }
        return negative ? -d : d;
    }

    /**
     * {@code mantissa * 10^exponent} through the 128-bit power table; NaN where the rounding cannot
     * be decided or the result is not a normal double.
     */
    public static double scaleDecimal(long mantissa, int exponent) {
        int nLeadingZeros = Long.numberOfLeadingZeros(mantissa);
        mantissa <<= nLeadingZeros;
        long exp2 = ((217706L * exponent) >> 16) + 64 + 1023 - nLeadingZeros;

        PowerTable.M128 x = PowerTable.multiply(mantissa, PowerTable.highBits[exponent + 325]);
        long high = x.high;
        long low = x.low;
        if ((high & 0x1FFL) == 0x1FFL && Long.compareUnsigned(low + mantissa, mantissa) < 0) {
            PowerTable.M128 y = PowerTable.multiply(mantissa, PowerTable.lowBits[exponent + 325]);
            long mergedHigh = high;
            long mergedLow = low + y.high;
            if (Long.compareUnsigned(mergedLow, low) < 0) {
                mergedHigh++;
            }
            if ((mergedHigh & 0x1FFL) == 0x1FFL && mergedLow + 1 == 0
                    && Long.compareUnsigned(y.low + mantissa, mantissa) < 0) {
                return Double.NaN;
            }
            high = mergedHigh;
            low = mergedLow;
        }

        long upperBit = high >>> 63;
        long bits = high >>> (upperBit + 9);
        exp2 -= 1 ^ upperBit;
        // exactly half-way: the table cannot tell which way to round
        if (low == 0 && (high & 0x1FFL) == 0 && (bits & 3) == 1) {
            return Double.NaN;
        }
        bits = (bits + (bits & 1)) >>> 1;
        if (bits >= (1L << 53)) {
            bits >>>= 1;
            exp2++;
        }
        if (exp2 < 1 || exp2 > 2046) {
            return Double.NaN;
        }
        return Double.longBitsToDouble(exp2 << 52 | (bits & ~(1L << 52)));
    }
}
