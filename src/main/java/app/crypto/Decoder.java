/*
 * Creates JsonParser instances over UTF-8 input, each bound to the ConfigMapper given at
 * construction. The byte-array form wraps a slice in a stream and defers to the stream form.
 */
package app.crypto;

import app.json.parse.JsonParser;
import app.potion.cooldown.ConfigMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Opens parsers over JSON content given as UTF-8 bytes.
 */
public class Decoder {
    public ConfigMapper codec;

    public Decoder(ConfigMapper codec) {
        this.codec = codec;
    }

    public String getName() {
        return "JSON";
    }

    /**
     * Only data[offset, offset+length) is read; for example, offset 2 with length 3 reads bytes 2
     * through 4.
     */
    public JsonParser openReader(byte[] data, int offset, int length) throws IOException {
        return openReader(new ByteArrayInputStream(data, offset, length));
    }

    public JsonParser openReader(InputStream in) throws IOException {
        return new JsonParser(codec, new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
