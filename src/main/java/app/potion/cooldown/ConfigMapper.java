/*
 * Turns JSON trees into Java values through one configured Gson instance. Parsers made by
 * createParser walk a given tree. readValue takes the tree at the parser's position and converts
 * it, attaching the parser's location to errors. map and convertValue convert a tree directly with
 * no location. Gson binding failures are rethrown as the project's data exception.
 */
package app.potion.cooldown;

import app.codec.TypeCapture;
import app.json.core.JsonDataException;
import app.json.parse.JsonParser;
import app.schema.JsonValue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import core.SourceLocation;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Reads values of Java types from parsers and trees of {@link JsonValue}s, binding through Gson.
 */
public class ConfigMapper {
    public Gson gson;

    public ConfigMapper() {
        // A plain Gson adapter for JSON elements, used inside the custom adapter so JsonValue
        // wrappers are read and written as their raw element.
        TypeAdapter<JsonElement> elements = new Gson().getAdapter(JsonElement.class);
        // Untyped numbers become Long when integral and Double otherwise, instead of Gson's
        // default of always Double; any JsonValue subtype goes through the element adapter.
        gson = new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .registerTypeHierarchyAdapter(JsonValue.class, new TypeAdapter<JsonValue>() {
                    @Override
                    public void write(JsonWriter out, JsonValue value) throws IOException {
                        // A null wrapper is written as JSON null.
                        elements.write(out, value == null ? null : value.element);
                    }

                    @Override
                    public JsonValue read(JsonReader in) throws IOException {
                        return new JsonValue(elements.read(in));
                    }
                })
                .create();
    }

    public JsonParser createParser(JsonValue node) {
        return new JsonParser(this, node);
    }

    /**
     * Reads the value the parser stands at (see {@link JsonParser#readTree()}); null at the end
     * of the input.
     */
    public <T> T readValue(JsonParser parser, TypeCapture<T> type) throws IOException {
        JsonValue tree = parser.readTree();
        return tree == null ? null : convert(tree, type.getType(), parser.getLocation());
    }

    public <T> T map(JsonValue node, Class<T> type) throws JsonDataException {
        return convert(node, type, null);
    }

    public <T> T convertValue(JsonValue value, Class<T> type) throws JsonDataException {
        return map(value, type);
    }

    public <T> T convert(JsonValue node, Type type, SourceLocation location) throws JsonDataException {
        try {
            // Catching JsonParseException also catches its subclasses, such as
            // JsonSyntaxException, so any Gson binding failure is rewrapped with the location,
            // which may be null.
            return gson.fromJson(node.element, type);
        } catch (JsonParseException e) {
            throw new JsonDataException(e.getMessage(), location, e);
        }
    }
}
