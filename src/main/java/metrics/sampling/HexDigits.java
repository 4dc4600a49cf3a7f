package metrics.sampling;

public class HexDigits {
    public static char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static char _toHexDigit(int value) {
        return DIGITS[value & 0xF];
    }
}
