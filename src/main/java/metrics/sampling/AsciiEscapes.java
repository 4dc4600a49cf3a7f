package metrics.sampling;

/**
 * How each 7-bit character is written inside a JSON string.
 */
public class AsciiEscapes {
    /**
     * 0: as is; -1: as a {@code \}{@code uXXXX} escape; else the character written after a backslash.
     */
    public static int[] INDICES = new int[128];

    static {
        for (int i = 0; i < 0x20; i++) {
            INDICES[i] = -1;
        }
        INDICES['"'] = '"';
        INDICES['\\'] = '\\';
        INDICES['\b'] = 'b';
        INDICES['\t'] = 't';
        INDICES['\f'] = 'f';
        INDICES['\n'] = 'n';
        INDICES['\r'] = 'r';
    }

    public static int[] indices() {
        return INDICES;
    }
}
