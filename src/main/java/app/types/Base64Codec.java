package app.types;

import app.world.Base64Alphabet;

import unnamed.Hook;

/**
 * Predefined Base64 variants and lookup by name.
 */
public class Base64Codec {

    @Hook
    public Base64Codec() {}

    public static String BASE64_ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * MIME specifies line-length of 76.
     */
    private static final int MIME_LINE_LENGTH = 76;

    /**
     * "MIME Basic" Base64 alphabet as specified in RFC 4648, Table 1, with padding character, is to
     * be written as linefeed-separated blocks of {@link #MIME_LINE_LENGTH} characters.
     * <p>
     * To disable linefeeds, can use {@link #MIME_NO_LINEFEEDS}.
     */
    public static Base64Alphabet MIME = new Base64Alphabet("MIME", BASE64_ALPHABET, true,
            '=', MIME_LINE_LENGTH);

    /**
     * MIME base64 but with no linefeeds
     */
    public static Base64Alphabet MIME_NO_LINEFEEDS = new Base64Alphabet(MIME, "MIME-NO-LINEFEEDS",
            Integer.MAX_VALUE);

    /**
     * MIME variant with padding and 64-character lines.
     */
    public static Base64Alphabet MIME_64;

    /**
     * URL-safe variant: '+' and '/' replaced by '-' and '_', no padding and no linefeeds.
     */
    public static Base64Alphabet URL_SAFE;

    static {
        MIME_64 = new Base64Alphabet(MIME, "", true, '=', 64);

        final StringBuilder sb = new StringBuilder(BASE64_ALPHABET);
        sb.setCharAt(sb.indexOf("+"), '-');
        sb.setCharAt(sb.indexOf("/"), '_');
        URL_SAFE = new Base64Alphabet("MODIFIED-FOR-URL", sb.toString(), false, '\0', Integer.MAX_VALUE);
    }

    @Hook
    public static Base64Alphabet getMimeNoLineFeeds() {
        return MIME_NO_LINEFEEDS;
    }

    @Hook
    public static Base64Alphabet fromName(final String name) {
        if (MIME.name.equals(name))
            return MIME;
        if (MIME_NO_LINEFEEDS.name.equals(name))
            return MIME_NO_LINEFEEDS;
        if (MIME_64.name.equals(name))
            return MIME_64;
        if (URL_SAFE.name.equals(name))
            return URL_SAFE;
        final String quote = name == null ? decodeText("", -1941579949 - 898147882) : decodeText("",
                54301981 + 1400937484) + name + decodeText("", 0xc452617c ^ 0x92ef5055);
        throw new IllegalArgumentException(decodeText("", 0x545cfec ^ 0x53f8fec5) + quote);
    }

    @Hook
    private static String decodeText(final String inputString, final int magicNumber) {
        final char[] chars = inputString.toCharArray();
        int index = 0;
        for (final char currentChar : chars) {
            chars[index] ^= magicNumber + index;
            index++;
        }
        return new String(chars);
    }
}
