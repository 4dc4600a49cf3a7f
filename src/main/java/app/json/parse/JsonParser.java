package app.json.parse;

import app.codec.JsonParseException;
import app.codec.TypeCapture;
import app.collectibles.DebugValue;
import app.lifecycle.JsonToken;
import app.potion.cooldown.ConfigMapper;
import app.schema.JsonValue;
import app.types.Base64Codec;
import app.world.Base64Alphabet;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import core.SourceLocation;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FilterReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON text, or a tree of values, token by token. Text is read whole through Gson (strict)
 * and then walked as a list of tokens.
 */
public class JsonParser implements Closeable {
    public ConfigMapper codec;
    public DebugValue source;
    public Closeable input;

    /** Token kinds, the element each token stands for (a field name as text), and the index of the token that ends each value. */
    public List<JsonToken> tokens = new ArrayList<>();
    public List<JsonElement> elements = new ArrayList<>();
    public List<Integer> ends = new ArrayList<>();
    public int index = -1;
    /** Line and column where reading the text stopped; -1 over a tree. */
    public int line = -1, column = -1;

    public JsonParser(ConfigMapper codec, Reader reader) throws IOException {
        this.codec = codec;
        this.source = DebugValue.create(true, reader);
        this.input = reader;
        line = column = 1;
        // handed one char at a time, so that the count stops where Gson stops
        JsonReader json = new JsonReader(new FilterReader(reader) {
            @Override
            public int read(char[] buffer, int offset, int length) throws IOException {
                int n = super.read(buffer, offset, Math.min(length, 1));
                if (n > 0 && buffer[offset] == '\n') {
                    line++;
                    column = 1;
                } else if (n > 0) {
                    column++;
                }
                return n;
            }
        });
        JsonElement root;
        try {
            root = codec.gson.getAdapter(JsonElement.class).read(json);
            json.peek(); // strict: refuses anything after the value
        } catch (MalformedJsonException | EOFException e) {
            throw new JsonParseException(this, e.getMessage(), e);
        }
        add(null, root);
    }

    public JsonParser(ConfigMapper codec, JsonValue node) {
        this.codec = codec;
        this.source = DebugValue.of(node);
        if (!node.isMissing()) {
            add(null, node.element);
        }
    }

    public void add(String name, JsonElement value) {
        if (name != null) {
            push(JsonToken.FIELD_NAME, new JsonPrimitive(name));
        }
        int start = tokens.size();
        if (value.isJsonObject()) {
            push(JsonToken.START_OBJECT, value);
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
            push(JsonToken.END_OBJECT, value);
        } else if (value.isJsonArray()) {
            push(JsonToken.START_ARRAY, value);
            for (JsonElement item : value.getAsJsonArray()) {
                add(null, item);
            }
            push(JsonToken.END_ARRAY, value);
        } else {
            push(kindOf(value), value);
        }
        ends.set(start, tokens.size() - 1);
    }

    public void push(JsonToken token, JsonElement value) {
        tokens.add(token);
        elements.add(value);
        ends.add(tokens.size() - 1);
    }

    public static JsonToken kindOf(JsonElement value) {
        if (value.isJsonNull()) {
            return JsonToken.VALUE_NULL;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean() ? JsonToken.VALUE_TRUE : JsonToken.VALUE_FALSE;
        }
        if (primitive.isString()) {
            return JsonToken.VALUE_STRING;
        }
        String text = primitive.getAsString();
        return text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0
                ? JsonToken.VALUE_NUMBER_INT : JsonToken.VALUE_NUMBER_FLOAT;
    }

    public ConfigMapper getCodec() {
        return codec;
    }

    /**
     * Moves to the next token; null at the end of the input.
     */
    public JsonToken nextToken() {
        if (index < tokens.size()) {
            index++;
        }
        return currentToken();
    }

    public JsonToken currentToken() {
        return index >= 0 && index < tokens.size() ? tokens.get(index) : null;
    }

    /**
     * Text of the current token: a field name, text, number, boolean or null; else null.
     */
    public String getText() {
        if (currentToken() == null) {
            return null;
        }
        JsonElement value = elements.get(index);
        if (value.isJsonNull()) {
            return "null";
        }
        return value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /**
     * The value that starts at the current token (or at the next one when there is none, or the
     * current one is a field name), leaving the parser on its last token; null at the end of the
     * input.
     */
    public JsonValue readTree() {
        JsonToken token = currentToken();
        if (token == null || token == JsonToken.FIELD_NAME) {
            token = nextToken();
        }
        if (token == null) {
            return null;
        }
        JsonValue value = new JsonValue(elements.get(index));
        index = ends.get(index);
        return value;
    }

    public <T> T readValue(TypeCapture<T> type) throws IOException {
        return codec.readValue(this, type);
    }

    /**
     * Base64 content of the current text token, in the default variant.
     */
    public byte[] toBytes() throws IOException {
        return decode(Base64Codec.getMimeNoLineFeeds());
    }

    /**
     * Writes the Base64 content of the current text token, read in the given variant (line
     * breaks and spaces skipped), to the stream.
     */
    public void writeTo(Base64Alphabet variant, OutputStream out) throws IOException {
        out.write(decode(variant));
    }

    public byte[] decode(Base64Alphabet variant) throws IOException {
        if (currentToken() != JsonToken.VALUE_STRING) {
            throw new JsonParseException(this, "Current token (" + currentToken() + ") not VALUE_STRING, cannot read as binary");
        }
        StringBuilder standard = new StringBuilder();
        for (char c : getText().toCharArray()) {
            if (c > ' ') {
                int index = variant.alphabet.indexOf(c);
                standard.append(index < 0 ? c : Base64Codec.BASE64_ALPHABET.charAt(index));
            }
        }
        try {
            return Base64.getDecoder().decode(standard.toString());
        } catch (IllegalArgumentException e) {
            throw new JsonParseException(this, "Cannot read Base64 value: " + e.getMessage(), e);
        }
    }

    /**
     * The parser's source and, for text, where reading it stopped.
     */
    public SourceLocation getLocation() {
        return new SourceLocation(source, -1L, line, column);
    }

    @Override
    public void close() throws IOException {
        index = tokens.size();
        if (input != null) {
            input.close();
        }
    }
}
