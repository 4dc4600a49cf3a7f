package app.expr;

/**
 * Reads a Java floating-point literal (decimal, hexadecimal, {@code NaN} or {@code Infinity}, with
 * an optional sign) and hands its parts to the subclass, which gives the bits of the value.
 */
public abstract class NumberBitsParser {

    /**
     * A decimal literal: {@code mantissa * 10^decExp}, the mantissa having {@code mantLen}
     * significant digits; {@code fastValid} is false when digits were dropped from the mantissa.
     */
    public abstract long decodeDecimal(CharSequence str, int start, int end, boolean fastValid, long mantissa, int mantLen, boolean negative, int decExp);

    /**
     * A hexadecimal literal: {@code mantissa * 2^(expValue - 4 * expIndex)}, {@code expIndex} being
     * the number of hex digits of the mantissa after the point.
     */
    public abstract long decodeExponent(CharSequence str, int start, int end, boolean fastValid, long mantissa, int expValue, boolean negative, int expIndex);

    public abstract long nan();

    public abstract long positiveInfinity();

    public abstract long negativeInfinity();

    /**
     * Bits of the literal in {@code str[start, end)}; NumberFormatException when it is none.
     */
    public long parse(CharSequence str, int start, int end) {
        int i = start;
        boolean negative = i < end && str.charAt(i) == '-';
        if (negative || (i < end && str.charAt(i) == '+')) {
            i++;
        }
        String rest = str.subSequence(i, end).toString();
        if (rest.equals("NaN")) {
            return nan();
        }
        if (rest.equals("Infinity")) {
            return negative ? negativeInfinity() : positiveInfinity();
        }
        boolean hex = rest.startsWith("0x") || rest.startsWith("0X");
        int radix = hex ? 16 : 10;
        if (hex) {
            i += 2;
        }

        long mantissa = 0L;
        int mantLen = 0, digits = 0, fraction = 0;
        boolean point = false, fastValid = true;
        for (; i < end; i++) {
            char c = str.charAt(i);
            if (c == '.' && !point) {
                point = true;
                continue;
            }
            int d = c < 128 ? Character.digit(c, radix) : -1;
            if (d < 0) {
                break;
            }
            digits++;
            if (mantLen < (hex ? 15 : 18)) {
                mantissa = mantissa * radix + d;
                if (mantissa != 0L) {
                    mantLen++;
                }
                if (point) {
                    fraction++;
                }
            } else {
                // digits past what the mantissa holds
                fastValid &= d == 0;
                if (!point) {
                    fraction--;
                }
            }
        }

        int exp = 0;
        boolean hasExp = i < end && Character.toLowerCase(str.charAt(i)) == (hex ? 'p' : 'e');
        if (hasExp) {
            boolean expNegative = ++i < end && str.charAt(i) == '-';
            if (expNegative || (i < end && str.charAt(i) == '+')) {
                i++;
            }
            int expStart = i;
            for (; i < end && str.charAt(i) >= '0' && str.charAt(i) <= '9'; i++) {
                exp = Math.min(exp * 10 + str.charAt(i) - '0', 100_000);
            }
            if (i == expStart) {
                digits = 0;
            }
            if (expNegative) {
                exp = -exp;
            }
        }
        if (digits == 0 || i != end || (hex && !hasExp)) {
            throw new NumberFormatException("For input string: \"" + str.subSequence(start, end) + "\"");
        }
        return hex ? decodeExponent(str, start, end, fastValid, mantissa, exp, negative, fraction)
                : decodeDecimal(str, start, end, fastValid, mantissa, mantLen, negative, exp - fraction);
    }
}
