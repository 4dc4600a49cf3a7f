package annotations;

import math.PowerTable;

import unnamed.Hook;

public class FloatUtil {

    /**
     * Powers of 10 that can be represented exactly using {@code float}.
     */
    public static float[] POW10 = {1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1e6f,
            1e7f, 1e8f, 1e9f, 1e10f};

    // Number of mantissa bits of {@code float}, including the implicit bit.
    public static int MANTISSA_BITS = 24;

    /**
     * Largest accepted binary exponent.
     */
    public static int FLOAT_EXP_MAX = 127;

    /**
     * Largest accepted binary exponent.
     */
    public static int WIDE_EXP_MAX = 127;
    
    // Largest accepted decimal exponent.
    public static int ALT_EXP_MAX = 38;

    
    public static int FLOAT_EXP_MIN = -126;   // lowest normal exponent
    // note: denormals are controlled by "ALT_EXP_MIN"
    public static int ALT_EXP_MIN = -45;

    @Hook
    public FloatUtil() { }

    @Hook
    public static float makeFloat(boolean neg, long mantissa, int exp,
                                  boolean explicitCeiling, int ceilingExponent)
    {
        if (mantissa == 0L) {
            return neg ? -0.0f : 0.0f;
        }

        if (explicitCeiling) {
            if ((ceilingExponent < FLOAT_EXP_MIN) || (ceilingExponent > FLOAT_EXP_MAX)) {
                return Float.NaN;
            }

            // First let's see if simple scaling exactly preserves value (no rounding)
            float f = scaleBinary(neg, mantissa, ceilingExponent);
            if (!Double.isNaN(f)) {
                // But then a simple truncation can be checked by slightly bumping mantissa, too
                float inc = scaleBinary(neg, mantissa + 1L, ceilingExponent);
                if (inc == f) {
                    return f;
                }
            }
            return Float.NaN;
        }
        if ((exp < FLOAT_EXP_MIN) 
                || (exp > FLOAT_EXP_MAX)) {
            return Float.NaN;
        }
        return scaleBinary(neg, mantissa, exp);
    }

    @Hook
    public static float makeDecimalFloat(boolean neg, long mantissa, int exp,
            boolean explicitCeiling, int ceilingExponent)
    {
        if (mantissa == 0L) {
            return neg ? -0.0f : 0.0f;
        }
        if (explicitCeiling) {
            if ((ceilingExponent < ALT_EXP_MIN) || (ceilingExponent > ALT_EXP_MAX)) {
                return Float.NaN;
            }

            float f = scaleDecimal(neg, mantissa, ceilingExponent);
            if (!Float.isNaN(f)) {
                // But then a simple truncation can be checked by slightly bumping mantissa, too
                float inc = scaleDecimal(neg, mantissa + 1L, ceilingExponent);
                if (inc == f) {
                    return f;
                }
            }
            return Float.NaN;
        } else if ((exp < ALT_EXP_MIN) || (exp > ALT_EXP_MAX)) {
            return Float.NaN;
        }
        return scaleDecimal(neg, mantissa, exp);
    }

    
    /**
     * Builds {@code mantissa * 10^exponent} as a float; returns NaN where
     * the result cannot be decided here.
     */
    @Hook
    public static float scaleDecimal(boolean neg, long mantissa, int exponent)
    {
        // Fast-path:  no need for fancy processing if exact multiply
        if ((exponent >= -10) && (exponent <= 10)) {
            if (Long.compareUnsigned(mantissa, 0xFFFFFFL) <= 0) {
                float d = (float) mantissa;
                if (exponent < 0) {
                    d /= POW10[-exponent];
                } else {
                    d *= POW10[exponent];
                }
                return neg ? -d : d;
            }
        }

        long mantBits = PowerTable.highBits[exponent + 325];
        long mantHigh = ((217706L * exponent) >> 16) + 127 + 64;
        int nLeadingZeros = Long.numberOfLeadingZeros(mantissa);
        mantissa <<= nLeadingZeros;

        PowerTable.M128 mant = PowerTable.multiply(mantissa, mantBits);
        long mantLow = mant.low;
        long mantHighTmp = mant.high;

        if ((mant.high & 0x3FFFFFFFFFL) == 0x3FFFFFFFFFL
                && Long.compareUnsigned(mantLow + mantissa, mantLow) < 0) {
            PowerTable.M128 secondbits = PowerTable.multiply(mantissa, PowerTable.lowBits[exponent + 325]);
            long mergedHigh = mantHighTmp;
            long mergedLow = mantLow + secondbits.high;
            if (Long.compareUnsigned(mergedLow, mantLow) < 0) {
                mergedHigh++;
            }
            if (mergedLow + 1 == 0 && (mergedHigh & 0x7FFFFFFFFFL) == 0x7FFFFFFFFFL &&
                    secondbits.low + Long.compareUnsigned(mantissa, secondbits.low) < 0L) {
                // if our lower bits are all one after
                // the addition, then we cannot be sure about rounding.
                return Float.NaN;
            }
            mantHighTmp = mergedHigh;
        }

        int upperBit = (int) (mantHighTmp >>> 63);
        mantissa = mantHighTmp >>> (upperBit + 38);
        nLeadingZeros += 1 ^ upperBit;

        // give up where the rounding cannot be decided from the upper bits
        if ((mantHighTmp & 0x3FFFFFFFFFL) != 0x3FFFFFFFFFL &&
                ((mantHighTmp & 0x3FFFFFFFFFL) != 0L || (mantissa & 3) != 1L)) {
            // round half up
            mantissa = (mantissa + 1L) >>> 1;
            if (mantissa >= (1L << 24)) {
                mantissa = 1L << 23;
                nLeadingZeros--;
            }
            // drop the implicit bit
            mantissa &= ~(1L << 23);

            long exp = mantHigh - nLeadingZeros;

            if (exp >= 1L && exp <= 254L) {
                return Float.intBitsToFloat((int)(mantissa | (exp << 23) |
                        (neg ? 1L << 31 : 0L)));
            }
            return Float.NaN;
        }
        return Float.NaN;
    }
    
    /**
     * Helper method for constructing float values by scaling the mantissa
     * with a power of two.
     */
    @Hook
    public static float scaleBinary(boolean neg, long origMantissa, int exp)
    {
        // Guard vs bogus exponents:
        if ((origMantissa == 0L) || (exp < -180)) {
            return neg ? -0.0f : 0.0f;
        }
        // First: simple case, bigger exponent than we can represent:
        if (exp > FLOAT_EXP_MAX) {
            return neg ? Float.NEGATIVE_INFINITY : Float.POSITIVE_INFINITY;
        }
        // mantissa too large to be handled here
        if (Long.compareUnsigned(origMantissa, (1L << 53) - 1L) > 0) {
            return Float.NaN;
        }
        // default, just let Java deal with math and overflow, given exponent
        float acc;
        acc = origMantissa * Math.scalb(1f, exp);
        return neg ? -acc : acc;
    }
}
