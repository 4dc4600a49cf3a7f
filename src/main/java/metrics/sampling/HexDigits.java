/*
 * Maps the low four bits of a value to an uppercase hex digit; 26, for example, gives 'A'.
 */
package metrics.sampling;

public class HexDigits {
    public static char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static char toHexDigit(int value) {
        return DIGITS[value & 0xF];
    }
}
