/*
 * Message holding a text and an optional buffer; the one-argument constructor leaves the buffer
 * null.
 */
package app.json;

import app.json.binding.Buffer;
import app.message.Message;

public class TextMessage implements Message {
    public Buffer buffer;
    public String text;

    public TextMessage(Buffer buffer, String text) {
        this.buffer = buffer;
        this.text = text;
    }

    public TextMessage(String text) {
        this(null, text);
    }
}
