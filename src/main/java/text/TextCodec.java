/*
 * Escapes text as JSON string content with the AsciiEscapes table and returns it as a String,
 * chars or UTF-8 bytes; toBytes and toChars both go through toString, which calls appendTo, while
 * encodeToBytes skips escaping.
 */
package text;

import metrics.sampling.AsciiEscapes;

import java.nio.charset.StandardCharsets;

/**
 * Escapes text for JSON string content and encodes it as UTF-8.
 */
public class TextCodec {
    public static TextCodec INSTANCE = new TextCodec();

    public static TextCodec getInstance() {
        return INSTANCE;
    }

    /**
     * The escaped text, as UTF-8 bytes.
     */
    public byte[] toBytes(String text) {
        return toString(text).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The text as UTF-8 bytes, not escaped.
     */
    public byte[] encodeToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public char[] toChars(String text) {
        return toString(text).toCharArray();
    }

    public void appendTo(CharSequence text, StringBuilder out) {
        int[] escapes = AsciiEscapes.indices();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters at 128 and above are never escaped, so é is passed through unchanged.
            int escape = c < escapes.length ? escapes[c] : 0;
            if (escape == 0) {
                out.append(c);
            } else if (escape < 0) {
                out.append(String.format("\\u%04X", (int) c));
            } else {
                // Quote, backslash and the b, t, f, n, r controls get a two-character escape, so a
                // newline becomes a backslash followed by n.
                out.append('\\').append((char) escape);
            }
        }
    }

    private String toString(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 8);
        appendTo(text, sb);
        return sb.toString();
    }
}
