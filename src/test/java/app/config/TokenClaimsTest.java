/*
 * Tests token creation and claim reading. Encoding holds a static RSA key: with none, create gives
 * a VerificationToken without a token. With one set, of() produces a three-part dot-separated
 * token whose header, subject, time claims and signature are checked, the signature against an
 * RS256 verifier built from the matching public key. The other tests read claims through
 * ListDeserializer and JsonParser with a ConfigMapper, then check the typed getters of each value,
 * the one-string-or-list audience rule and the refusal of a non-numeric date.
 */
package app.config;

import static org.junit.jupiter.api.Assertions.*;

import app.auth.TokenClaims;
import app.codec.JsonException;
import app.dungeon.ValueAccessor;
import app.json.core.FieldDescriptor;
import app.json.parse.JsonParser;
import app.potion.cooldown.ConfigMapper;
import app.potion.cooldown.RsaKey;
import app.potion.cooldown.RsaSigner;
import app.schema.JsonValue;
import app.serialization.VerificationToken;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import context.Context;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.time.Instant;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import messaging.Message;

import org.junit.jupiter.api.Test;

class TokenClaimsTest {

    ConfigMapper mapper = new ConfigMapper();

    /**
     * Deserializes JSON text with a fresh Context; the cast expects ListDeserializer to return
     * TokenClaims.
     */
    TokenClaims read(String json) throws Exception {
        return (TokenClaims) new ListDeserializer().deserialize(new JsonParser(mapper, new StringReader(json)), new Context());
    }

    @Test
    void createsASignedTokenOnlyWithAKey() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // Encoding.key is static, so the earlier key is saved here and put back in finally to
        // leave other tests unaffected.
        RsaKey saved = Encoding.key;
        try {
            Encoding.key = null;
            // Text that is not a key must be refused with IllegalArgumentException.
            assertThrows(IllegalArgumentException.class, () -> Encoding.initKey("not a key"));
            assertNull(VerificationToken.create("player", true).getToken());
            // parsePrivateKey's algorithm name is a hidden (empty) string, so the key is set directly
            Encoding.key = RsaKey.of((RSAPrivateKey) pair.getPrivate());
            String encoded = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
            // A well-formed Base64 private key also fails initKey, so any RuntimeException is
            // accepted here.
            assertThrows(RuntimeException.class, () -> Encoding.initKey(encoded));

            // before and after bracket the issue time in whole seconds, so iat must fall between
            // them and exp 90 seconds later.
            long before = Instant.now().getEpochSecond();
            String token = VerificationToken.of("player").getToken();
            long after = Instant.now().getEpochSecond();
            // split takes a regex, hence the escaped dot; the token must split into exactly
            // header, claims and signature.
            String[] parts = token.split("\\.");
            assertEquals(3, parts.length);
            // Header and claims are Base64url-encoded JSON, decoded as UTF-8 and read by Gson into
            // plain maps.
            Map<?, ?> header = new Gson().fromJson(new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8), Map.class);
            Map<?, ?> claims = new Gson().fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
            assertEquals(Map.of("alg", "RS256", "typ", "JWT"), header);
            assertEquals("player", claims.get("sub"));
            assertEquals(true, claims.get(""));
            // Gson reads JSON numbers in an untyped Map as Double, so they are taken through
            // Number.
            long iat = ((Number) claims.get("iat")).longValue();
            long exp = ((Number) claims.get("exp")).longValue();
            assertTrue(before <= iat && iat <= after);
            assertTrue(before + 90 <= exp && exp <= after + 90);
            // This passes only if verify does not throw for the signature part over the header and
            // claims parts, checked with the pair's public key.
            new RsaSigner("RS256", "SHA256withRSA", RsaSigner.keyProviderOf((RSAPublicKey) pair.getPublic(), null))
                    .verify(new Message(parts[2], null, parts[0], parts[1]));
            assertEquals(false, new Gson().fromJson(new String(Base64.getUrlDecoder().decode(
                    Encoding.createToken("player", false).split("\\.")[1]), StandardCharsets.UTF_8), Map.class).get(""));
        } finally {
            Encoding.key = saved;
        }
    }

    @Test
    void readsClaimsAndGivesTypedAccessToEach() throws Exception {
        // every registered claim name is a hidden (empty) string, so all of them are read from ""
        TokenClaims claims = read("{\"\":1700000000,\"s\":\"y\",\"n\":7,\"d\":1.5,\"b\":true,"
                + "\"l\":[\"a\",\"b\"],\"m\":{\"k\":1},\"z\":null}");
        // 1700000000 comes back as a string for issuer and id and as an Instant for the three time
        // claims.
        Instant at = Instant.ofEpochSecond(1700000000);
        assertEquals(List.of("1700000000", at, at, at, "1700000000"), List.of(claims.getIssuer(), claims.getIssuedAt(),
                claims.getExpiresAt(), claims.getNotBefore(), claims.getId()));
        // A number is no audience, so getAudience is null, matching the "number" case in the
        // audience test.
        assertNull(claims.getAudience());

        // FieldDescriptor wraps the parsed claim map with the same mapper, so each key can be read
        // through a ValueAccessor.
        FieldDescriptor field = new FieldDescriptor("f", "t", "s", "d", claims.getClaims(), claims.getMapper());
        assertEquals("y", field.getValue("s").getString());
        // getString gives null for a number rather than converting it to text.
        assertNull(field.getValue("n").getString());
        assertEquals(7, field.getValue("n").getInteger());
        assertEquals(7L, field.getValue("n").getLong());
        assertEquals(1.5, field.getValue("d").getDouble());
        assertTrue(field.getValue("b").getBoolean());
        // The date getters treat 7 as seconds: new Date(7000) is 7000 milliseconds, and the
        // Instant is 7 seconds.
        assertEquals(new Date(7000), field.getValue("n").getDate());
        assertEquals(Instant.ofEpochSecond(7), field.getValue("n").getInstant());
        assertEquals(List.of("a", "b"), field.getValue("l").getList(String.class));
        assertArrayEquals(new String[] {"a", "b"}, field.getValue("l").getArray(String.class));
        // Whole JSON numbers inside a map come back as Long, hence 1L.
        assertEquals(Map.of("k", 1L), field.getValue("m").getMap());
        assertEquals(7, field.getValue("n").getObject(Integer.class));
        // Reading a list as an Integer object is refused with JsonException.
        assertThrows(JsonException.class, () -> field.getValue("l").getObject(Integer.class));
        // A JSON null and an absent key both give null from every getter.
        for (String key : new String[] {"z", "absent"}) {
            ValueAccessor value = field.getValue(key);
            assertTrue(value.isNull() || value.isMissing());
            assertNull(value.getString());
            assertNull(value.getList(String.class));
            assertNull(value.getObject(String.class));
        }
    }

    @Test
    void audienceIsOneStringOrAList() {
        ListDeserializer claims = new ListDeserializer();
        Map<String, JsonValue> root = Map.of(
                "one", new JsonValue(new JsonPrimitive("a")),
                "many", new JsonValue(com.google.gson.JsonParser.parseString("[\"a\",\"b\"]")),
                "number", new JsonValue(new JsonPrimitive(3)));
        // A single string is wrapped in a one-element list; a number or a missing key gives null.
        assertEquals(List.of("a"), claims.parseStringList(mapper, root, "one"));
        assertEquals(List.of("a", "b"), claims.parseStringList(mapper, root, "many"));
        assertNull(claims.parseStringList(mapper, root, "number"));
        assertNull(claims.parseStringList(mapper, root, "absent"));
    }

    @Test
    void aDateThatIsNoNumberIsRefused() {
        // A string where a date number is expected is refused while reading.
        assertThrows(JsonException.class, () -> read("{\"\":\"soon\"}"));
    }
}
