package math;

import java.math.BigInteger;

/**
 * 128-bit approximations (rounded down) of the powers of ten from 10^-325 to 10^308: upper 64 bits
 * of the normalized mantissa in {@link #tableOne}, lower 64 bits in {@link #tableTwo}, both at
 * index {@code exponent + 325}.
 */
public class PowerTable {
    public static long[] tableOne = new long[634];
    public static long[] tableTwo = new long[634];

    static {
        BigInteger five = BigInteger.valueOf(5);
        for (int q = -325; q <= 308; q++) {
            BigInteger p = five.pow(Math.abs(q));
            BigInteger m = q >= 0 ? p : BigInteger.ONE.shiftLeft(p.bitLength() + 127).divide(p);
            int shift = m.bitLength() - 128;
            m = shift > 0 ? m.shiftRight(shift) : m.shiftLeft(-shift);
            tableOne[q + 325] = m.shiftRight(64).longValue();
            tableTwo[q + 325] = m.longValue();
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
