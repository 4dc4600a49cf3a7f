/*
 * Abstract base whose subclasses supply an int index array and a SerializableString for each
 * index; copyIndices gives out a private copy of the AsciiEscapes index array.
 */
package app.json.core;

import app.nibble.SerializableString;

import metrics.sampling.AsciiEscapes;

import java.io.Serializable;
import java.util.Arrays;

import unnamed.Hook;

public abstract class IndexTable implements Serializable {
    /**
     * The sentinels are negative, so they cannot clash with a valid array position.
     */
    public static int UNSET = -1;
    public static int MISSING = -2;
    public static int ORIGIN = 0;

    @Hook
    public abstract int[] indices();

    @Hook
    public abstract SerializableString sinkAt(int index);

    @Hook
    public IndexTable() {
    }

    @Hook
    public static int[] copyIndices() {
        int[] idx = AsciiEscapes.indices();
        // Arrays.copyOf returns a new array of the same length, so writes to the result do not
        // reach the source array.
        return Arrays.copyOf(idx, idx.length);
    }
}
