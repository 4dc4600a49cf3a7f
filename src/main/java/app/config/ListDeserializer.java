/*
 * Reads a JSON object into a map of raw JsonValue nodes, then extracts a fixed set of claim fields
 * through the parse helpers. Missing fields become null. The result is a TokenClaims, returned as
 * a ListValue, that also keeps the raw map and the codec.
 */
package app.config;

import app.json.core.JsonDataException;

import app.serialization.ListValue;

import app.potion.cooldown.ConfigMapper;

import app.codec.TypeCapture;
import app.codec.JsonException;

import app.auth.TokenClaims;

import app.json.parse.JsonParser;

import app.schema.JsonValue;

import context.Context;

import app.base.BaseDeserializer;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.Hook;

public class ListDeserializer extends BaseDeserializer<ListValue> {

    @Hook
    public List parseStringList(ConfigMapper configMapper, Map root, String fields) {
        final JsonValue rawList = ((JsonValue) root.get(fields));
        // An absent key and an explicit JSON null both give null.
        if (rawList == null || rawList.isNull()) {
            return null;
        }


        if (!rawList.isArray() && !rawList.isString()) {
            return null;
        }

        // A non-empty string is treated as a one-element list. An empty string is not caught here
        // and falls through to the loop below.
        if (rawList.isString() && !rawList.asText().isEmpty()) {
            return Collections.singletonList(rawList.asText());
        }

        // The list is presized to the node's element count.
        List<String> devices = new ArrayList<>(rawList.size());
        for (int i = 0; i < rawList.size(); i++) {
            try {
                // Each element is converted through the mapper. A conversion failure becomes a
                // JsonException with the original cause.
                devices.add(configMapper.convertValue(rawList.get(i), String.class));
            } catch (JsonDataException exception) {
                throw new JsonException(unmask("", 196033348 - 1662314233), exception);
            }
        }
        return devices;
    }

    @Hook
    public String parseString(Map root, String fields) {
        final JsonValue rawString = ((JsonValue) root.get(fields));

        // An absent key and JSON null both give null. Any other node is returned as text with null
        // as the fallback.
        if (rawString == null || rawString.isNull()) {
            return null;
        }

        return rawString.asText(null);
    }

    // Reverses the XOR masking applied to embedded strings.
    @Hook
    private static String unmask(String input, int seed) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int value = seed + i;
            chars[i] ^= value;
        }
        return new String(chars);
    }

    @Hook
    public Instant parseInstant(Map root, String field) {
        final JsonValue rawNumber = ((JsonValue) root.get(field));
        if (rawNumber == null || rawNumber.isNull()) {
            return null;
        }

        // A value that does not fit a long is rejected, with the field name formatted into the
        // message.
        if (!rawNumber.canConvertToLong()) {
            throw new JsonException(String.format(unmask("", 0x4912ec22 ^ 0xe188b869), field));
        }

        // The number is read as whole seconds since the epoch, so 60 becomes one minute after it.
        return Instant.ofEpochSecond(rawNumber.asLong());
    }

    @Hook
    public ListDeserializer() {
        super(ListValue.class);
    }

    @Override
    @Hook
    public ListValue deserialize(JsonParser p, Context ctxt) throws IOException {
        // The anonymous TypeCapture subclass keeps the generic Map type at runtime, so the values
        // are read as JsonValue nodes.
        final Map<String, JsonValue> root = p.getCodec().readValue(p, new TypeCapture<Map<String, JsonValue>>() {});

        // A top-level JSON null yields a null map, and that is rejected instead of producing empty
        // claims.
        if (root == null) {
            throw new JsonException(unmask("", -1393847344 - 72433541));
        }

        final String issuer = parseString(root, unmask("", 0xa067ebab ^ 0x8fdbfe0));
        final String subject = parseString(root, unmask("", 0x6c9cde83 ^ 0xc4068ac8));
        // The audience field accepts either a single string or an array of strings.
        final List audience = parseStringList(p.getCodec(), root, unmask("", 1040423256 + 1788263155));
        final Instant issuedAt = parseInstant(root, unmask("", -73474528 - 1392806357));
        final Instant expiresAt = parseInstant(root, unmask("", 1574816717 + 1253869694));
        final Instant notBefore = parseInstant(root, unmask("", 0x1119b5ad ^ 0xb983e1e6));
        final String id = parseString(root, unmask("", 714324429 + 2114361982));

        // The root map and codec are passed along so that claims outside the fixed fields can
        // still be read later.
        return new TokenClaims(issuer, subject, audience, issuedAt, expiresAt, notBefore, id, root, p.getCodec());
    }
}
