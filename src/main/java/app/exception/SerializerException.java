package app.exception;

import app.json.core.JsonDataException;
import app.json.parse.JsonParser;

import core.SourceLocation;

/**
 * A value that does not fit the type it is read into.
 */
public class SerializerException extends JsonDataException {
    public transient JsonParser parser;
    public Class<?> type;

    public SerializerException(JsonParser parser, String message) {
        this(parser, message, parser == null ? null : parser.getLocation());
    }

    public SerializerException(JsonParser parser, String message, SourceLocation location) {
        super(message, location);
        this.parser = parser;
    }

    public SerializerException(JsonParser parser, String message, Class<?> type) {
        this(parser, message);
        this.type = type;
    }

    @Override
    public Object getDetails() {
        return parser;
    }

    /**
     * Description of the values the input could have held, added to the message; none here.
     */
    public String describeValues() {
        return null;
    }

    @Override
    public String getExtraMessage() {
        return describeValues();
    }
}
