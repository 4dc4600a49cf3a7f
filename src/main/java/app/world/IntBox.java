/*
 * Wraps one mutable int. Each instance method is paired with a static form that takes the raw int,
 * and the instance methods delegate to those static helpers for equality, hashing and text.
 */
package app.world;

import kotlin.jvm.JvmInline;

import unnamed.Hook;

@JvmInline
public class IntBox {
    public int value;

    @Hook public IntBox(int i) {
        this.value = i;
    }

    @Hook public static IntBox of(int i) {
        return new IntBox(i);
    }

    @Hook public static int hash(int i) {
        return Integer.hashCode(i);
    }

    @Hook public int getValue() {
        return value;
    }

    @Hook public static int identity(int i) {
        return i;
    }

    @Hook private static String xorChars(String str, int key) {
        final char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= (key + i);
        }
        return new String(chars);
    }

    @Hook public static boolean isEqual(int a, int b) {
        return a == b;
    }

    // 0b00000000 00000000 00000000 00000001
    @Hook public static boolean isBit0(int i) {
        // Example: 5 is binary 101, so its lowest bit is 1 and the result is true.
        return (i & 1) == 1;
    }

    // 0b00000000 00000000 00000000 00000010
    @Hook public static boolean isBit1(int i) {
        // Example: 6 is binary 110; shifting it right by one gives 11, and its low bit 1 makes the
        // result true.
        return ((i >> 1) & 1) == 1;
    }

    // 0b00000000 00000000 00000000 00000100
    @Hook public static boolean isBit2(int i) {
        return ((i >> 2) & 1) == 1;
    }

    // 0b00000000 00000000 00000000 00001000
    @Hook public static boolean isBit3(int i) {
        return ((i >> 3) & 1) == 1;
    }

    @Override @Hook public String toString() {
        return toString(value);
    }

    @Hook public static String toString(int i) {
        // The text is a prefix from xorChars, then the number, then a closing parenthesis.
        return xorChars("", -927604867 - 541467647) + i + ')';
    }

    @Override @Hook public boolean equals(Object o) {
        return equals(value, o);
    }

    @Hook public static boolean equals(int i, Object o) {
        if (!(o instanceof IntBox)) {
            return false;
        }
        // Only the wrapped values are compared, so two boxes holding 7 are equal. This matches
        // hashCode, which hashes the same int.
        return i == ((IntBox) o).intValue();
    }

    @Hook public int intValue() {
        return value;
    }

    @Override @Hook public int hashCode() {
        return hash(value);
    }
}
