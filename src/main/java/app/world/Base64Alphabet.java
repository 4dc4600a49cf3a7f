/*
 * Describes a Base64 variant and encodes bytes with it. The two copying constructors reuse a
 * base's alphabet under a new name and line length; one also overrides the padding. encode packs
 * three input bytes at a time into a 24-bit group and writes four 6-bit alphabet indices per
 * group, inserting linefeeds between lines.
 */
package app.world;

/**
 * A Base64 variant: its alphabet, padding and line length.
 */
public class Base64Alphabet {
    public String name;
    public String alphabet;
    public boolean usesPadding;
    public char paddingChar;
    public int maxLineLength;

    public Base64Alphabet(String name, String alphabet, boolean usesPadding, char paddingChar, int maxLineLength) {
        this.name = name;
        this.alphabet = alphabet;
        this.usesPadding = usesPadding;
        this.paddingChar = paddingChar;
        this.maxLineLength = maxLineLength;
    }

    public Base64Alphabet(Base64Alphabet base, String name, int maxLineLength) {
        this(base, name, base.usesPadding, base.paddingChar, maxLineLength);
    }

    public Base64Alphabet(Base64Alphabet base, String name, boolean usesPadding, char paddingChar, int maxLineLength) {
        this(name, base.alphabet, usesPadding, paddingChar, maxLineLength);
    }

    /**
     * The bytes as Base64 text, with a linefeed after every {@link #maxLineLength} characters.
     */
    public String encode(byte[] input) {
        StringBuilder sb = new StringBuilder();
        // Each group yields four characters, so maxLineLength >> 2 groups fit on a line; e.g. 76
        // gives 19 groups, and a linefeed comes before the 20th group.
        int lineChunks = maxLineLength >> 2, chunks = 0;
        for (int i = 0; i < input.length; i += 3) {
            if (chunks++ == lineChunks) {
                sb.append('\n');
                chunks = 1;
            }
            int count = Math.min(3, input.length - i);
            int bits = (input[i] & 0xFF) << 16 | (count > 1 ? (input[i + 1] & 0xFF) << 8 : 0) | (count > 2 ? input[i + 2] & 0xFF : 0);
            for (int j = 0; j < 4; j++) {
                // A group of count bytes yields count + 1 data characters; e.g. one byte gives two
                // characters, followed by two pad chars when padding is on.
                if (j <= count) {
                    sb.append(alphabet.charAt(bits >> (18 - 6 * j) & 0x3F));
                } else if (usesPadding) {
                    sb.append(paddingChar);
                }
            }
        }
        return sb.toString();
    }
}
