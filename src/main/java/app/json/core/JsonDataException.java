/*
 * A concrete JSON I/O exception with an optional source location and cause. getMessage builds its
 * text from the base message, any text from the getExtraMessage hook and, if set, the location on
 * a new line; toString puts the class name before that text. getDetails and getExtraMessage return
 * null here, so only an overriding getExtraMessage adds extra text.
 */
package app.json.core;

import core.SourceLocation;

import unnamed.Hook;

public class JsonDataException extends JsonIoException {
    public static long serialVersionUID = 123L;
    /**
     * Set by the full constructor, which the location and cause constructors delegate to, and
     * cleared by clearLocation; null means no location line is shown.
     */
    public SourceLocation location;

    @Hook
    public JsonDataException(String message) {
        super(message);
    }

    @Hook
    public JsonDataException(String message, SourceLocation location) {
        this(message, location, null);
    }

    @Hook
    public JsonDataException(String message, Throwable th) {
        this(message, null, th);
    }

    @Hook
    public JsonDataException(String message, SourceLocation location, Throwable th) {
        super(message, th);
        this.location = location;
    }

    @Hook
    public JsonDataException(Throwable th) {
        // The message is null, so getMessage uses its fallback base text instead.
        this(null, null, th);
    }

    @Hook
    public void clearLocation() {
        // After this, getMessage no longer adds the location line; getBaseMessage is unaffected.
        this.location = null;
    }

    @Override // app.json.core.JsonIoException
    @Hook
    public Object getDetails() {
        return null;
    }

    @Override // app.json.core.JsonIoException
    @Hook
    public SourceLocation getLocation() {
        return this.location;
    }

    @Hook
    public String getExtraMessage() {
        return null;
    }

    @Override // app.json.core.JsonIoException
    @Hook
    public String getMessage() {
        String baseMessage = super.getMessage();
        if (baseMessage == null) {
            baseMessage = xorChars("", 0x5ab51163 ^ 0x95144637);
        }
        SourceLocation location = getLocation();
        String extraMessage = getExtraMessage();
        // With neither a location nor extra text, the base message is returned as it is and no
        // builder is allocated.
        if (location != null || extraMessage != null) {
            StringBuilder sb = new StringBuilder(100);
            sb.append(baseMessage);
            if (extraMessage != null) {
                sb.append(extraMessage);
            }
            if (location != null) {
                // The location goes on its own line after a prefix and after any extra message.
                sb.append('\n');
                sb.append(xorChars("", 0x4c456f53 ^ 0x83e43807));
                sb.append(location.toString());
            }
            baseMessage = sb.toString();
        }
        return baseMessage;
    }

    @Override
    @Hook
    public String toString() {
        return getClass().getName() + xorChars("", 0xe31b3a6b ^ 0x2cba6d3f) + getMessage();
    }

    @Hook
    private static String xorChars(String str, int key) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ (key + i));
        }
        return new String(chars);
    }

    @Override // app.json.core.JsonIoException
    @Hook
    public String getBaseMessage() {
        // Returns the message given at construction, which may be null, without the extra text or
        // location that getMessage adds.
        return super.getMessage();
    }
}
