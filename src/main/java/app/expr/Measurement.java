/*
 * Value holder pairing an int count with a long nanos figure, with data-class style copy,
 * equality, hashing and toString. Both fields are public and mutable. Equality and hash use both
 * fields, so two measurements match only when count and nanos are both equal.
 */
package app.expr;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

import unnamed.Hook;

public class Measurement {

    public int count;
    public long nanos;

    // Default-argument copy: each set bit in the mask keeps that field from the original.
    @Hook
    public static Measurement copyWithDefaults(Measurement measurement, int count, long nanos, int mask, Object object) {
        // Bit 1 of the mask restores count and bit 2 restores nanos. For example, mask 3 yields a
        // copy equal to the source whatever arguments are passed, and mask 0 uses the given values
        // unchanged.
        if ((mask & 1) != 0) {
            count = measurement.count;
        }
        if ((mask & 2) != 0) {
            nanos = measurement.nanos;
        }
        return measurement.copy(count, nanos);
    }

    @Override
    @Hook
    @NotNull
    public String toString() {
        return new StringBuilder()
                .append(decode("", -1565805900 - -779775311)).append(this.count)
                .append(decode("", 0xd66256ca ^ 0x74476c9)).append(this.nanos).append(')').toString();
    }

    @Hook
    public long getNanos() {
        return nanos;
    }

    @Hook
    public int getCount() {
        return count;
    }

    @Hook
    public Measurement(int count, long nanos) {
        this.count = count;
        this.nanos = nanos;
    }

    @Hook
    public long nanos() {
        return nanos;
    }

    @Override
    @Hook
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof Measurement)) {
            return false;
        }
        Measurement measurement = (Measurement) obj;
        return this.count == measurement.count && this.nanos == measurement.nanos;
    }

    // Undoes the XOR applied to the string constants.
    @Hook
    private static String decode(String s, int key) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key + i;
        }
        return new String(chars);
    }

    @Override
    @Hook
    public int hashCode() {
        // Multiplies the count hash by 31 and adds the nanos hash, e.g. count 2 and nanos 5 give
        // 2*31+5 = 67. Large values wrap silently in int arithmetic.
        return (Integer.hashCode(this.count) * 31) + Long.hashCode(this.nanos);
    }

    @Hook
    public int count() {
        return count;
    }

    @Hook
    @NotNull
    public Measurement copy(int count, long nanos) {
        // Always builds a new object, so changing the copy's public fields leaves the original
        // untouched.
        return new Measurement(count, nanos);
    }
}
