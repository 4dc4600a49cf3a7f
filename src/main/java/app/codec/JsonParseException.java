/*
 * Error for malformed JSON text; it records the parser's location when a parser is given and
 * returns that parser as its details.
 */
package app.codec;

import app.json.core.JsonDataException;
import app.json.parse.JsonParser;

/**
 * A fault in the JSON text a parser reads.
 */
public class JsonParseException extends JsonDataException {
    public transient JsonParser parser;

    public JsonParseException(JsonParser parser, String message) {
        this(parser, message, null);
    }

    public JsonParseException(JsonParser parser, String message, Throwable cause) {
        // A null parser gives a null location instead of failing.
        super(message, parser == null ? null : parser.getLocation(), cause);
        this.parser = parser;
    }

    @Override
    public Object getDetails() {
        return parser;
    }
}
