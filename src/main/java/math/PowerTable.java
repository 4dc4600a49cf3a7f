package math;

import java.math.BigInteger;

/**
 * 128-bit approximations (rounded down) of the powers of ten from 10^-325 to 10^308: upper 64 bits
 * of the normalized mantissa in {@link #highBits}, lower 64 bits in {@link #lowBits}, both at
 * index {@code exponent + 325}.
 */
public class PowerTable {
    public static long[] highBits = new long[634];
    public static long[] lowBits = new long[634];

    static {
        BigInteger five = BigInteger.valueOf(5);
        for (int exponent = -325; exponent <= 308; exponent++) {
            BigInteger power = five.pow(Math.abs(exponent));
            BigInteger mantissa = exponent >= 0 ? power : BigInteger.ONE.shiftLeft(power.bitLength() + 127).divide(power);
            int shift = mantissa.bitLength() - 128;
            mantissa = shift > 0 ? mantissa.shiftRight(shift) : mantissa.shiftLeft(-shift);
            highBits[exponent + 325] = mantissa.shiftRight(64).longValue();
            lowBits[exponent + 325] = mantissa.longValue();
        }
    }

    /**
     * Unsigned 128-bit value.
     */
    public static class M128 {
        public long high;
        public long low;

        public M128(long high, long low) {
            this.high = high;
            this.low = low;
        }
    }

    /**
     * Unsigned 64 x 64 bit product.
     */
    public static M128 multiply(long a, long b) {
        return new M128(Math.multiplyHigh(a, b) + (a >> 63 & b) + (b >> 63 & a), a * b);
    }
}
