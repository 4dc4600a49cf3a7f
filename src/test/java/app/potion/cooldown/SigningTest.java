/*
 * Tests an RS256 signer, a dot-joined HMAC helper and a tree serializer that writes dates as epoch
 * seconds. Every signer comes from signer(), which makes one RSA key pair on its first call and
 * reuses it afterwards. signer() hands the public and private keys to the signer's key provider,
 * and either key may be left out. Signatures reach verify as unpadded URL-safe Base64 inside a
 * Message. The last test signs a token to check that its claims segment goes through the same
 * serializer.
 */
package app.potion.cooldown;

import static org.junit.jupiter.api.Assertions.*;

import app.context.SerializationContext;
import app.crypto.CryptoHelper;
import app.event.TreeNode;
import app.expr.WrappedException;
import app.serialization.Jwt;
import app.world.SignerException;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import json.generator.JsonGenerator;

import messaging.Message;

import org.junit.jupiter.api.Test;

class SigningTest {

    /**
     * Shared by all tests and filled on first use by signer, so code that reads it directly must
     * call signer first.
     */
    static KeyPair pair;

    static RsaSigner signer(boolean withPublic, boolean withPrivate) throws Exception {
        if (pair == null) {
            pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        }
        // A null key gives a signer that holds only one half of the pair; keyProviderOf refuses
        // when both are null.
        return new RsaSigner("RS256", "SHA256withRSA", RsaSigner.keyProviderOf(
                withPublic ? (RSAPublicKey) pair.getPublic() : null, withPrivate ? (RSAPrivateKey) pair.getPrivate() : null));
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static String url(byte[] b) {
        // Uses the JWT segment encoding: the URL-safe alphabet with no '=' padding.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    @Test
    void signsWithThePrivateKeyAndVerifiesWithThePublicOne() throws Exception {
        RsaSigner signer = signer(true, true);
        // The two-argument sign covers header and body, and verify gets the same header and body
        // as strings, so verify must rebuild that input and decode the Base64 signature.
        signer.verify(new Message(url(signer.sign(bytes("head"), bytes("body"))), "kid", "head", "body"));

        // Checks the one-argument sign against the JDK verifier, so its output must be a plain
        // SHA256withRSA signature over the given bytes.
        Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(pair.getPublic());
        check.update(bytes("plain"));
        assertTrue(check.verify(signer.sign(bytes("plain"))));
        // A key set built from the private key alone reports the algorithm name RS256 as its id.
        assertEquals("RS256", RsaKeys.of(RsaKey.of((RSAPrivateKey) pair.getPrivate())).getId());
    }

    @Test
    void tamperedSignatureIsRefused() throws Exception {
        RsaSigner signer = signer(true, true);
        byte[] sig = signer.sign(bytes("head"), bytes("body"));
        // Flipping one bit corrupts the signature without changing its length.
        sig[7] ^= 1;
        assertThrows(WrappedException.class, () -> signer.verify(new Message(url(sig), null, "head", "body")));
        // The space and '!' are not URL-safe Base64, so decoding fails, and that failure also
        // surfaces as WrappedException.
        assertThrows(WrappedException.class, () -> signer.verify(new Message("not base64!", null, "head", "body")));
    }

    @Test
    void missingKeysAreRefused() throws Exception {
        byte[] sig = signer(true, true).sign(bytes("head"), bytes("body"));
        // Without a public key verify fails with WrappedException, and without a private key both
        // sign forms fail with SignerException.
        assertThrows(WrappedException.class, () -> signer(false, true).verify(new Message(url(sig), null, "head", "body")));
        assertThrows(SignerException.class, () -> signer(true, false).sign(bytes("head"), bytes("body")));
        assertThrows(SignerException.class, () -> signer(true, false).sign(bytes("head")));
        assertThrows(IllegalArgumentException.class, () -> RsaSigner.keyProviderOf(null, null));
    }

    @Test
    void hmacCoversDataDotData2() throws Exception {
        CryptoHelper helper = new CryptoHelper();
        byte[] key = bytes("secret");
        // The separated MAC over "a" and "b" equals a plain HMAC over "a.b", so the separator is
        // one dot.
        byte[] mac = helper.hmacWithSeparator("HmacSHA256", key, bytes("a"), bytes("b"));
        assertArrayEquals(helper.hmac("HmacSHA256", key, bytes("a.b")), mac);
        assertTrue(helper.verifyHmac("HmacSHA256", key, "a", "b", mac));
        assertFalse(helper.verifyHmac("HmacSHA256", key, "a", "c", mac));
        // HmacSHA256 gives 32 bytes, so a 31-byte prefix of a correct MAC must still be refused.
        assertFalse(helper.verifyHmac("HmacSHA256", key, "a", "b", Arrays.copyOf(mac, 31)));
    }

    @Test
    void treeSerializerWritesOneObjectWithEpochSecondsAndNesting() {
        Map<String, Object> values = new LinkedHashMap<>();
        // 5999 ms becomes 5, and the 900 ns of the Instant are dropped: values are truncated to
        // whole epoch seconds.
        values.put("date", new Date(5999));
        values.put("at", Instant.ofEpochSecond(6, 900));
        values.put("map", Map.of("k", List.of(1, "x", Map.of())));
        values.put("s", "t\"");
        values.put("none", null);
        // TreeNode is written as a lambda, so its one abstract method supplies the value map.
        TreeNode node = () -> values;
        StringBuilder out = new StringBuilder();
        new TreeSerializer<TreeNode>(TreeNode.class).serialize(node, new JsonGenerator(out), new SerializationContext());
        // The LinkedHashMap keeps insertion order, which the expected text relies on; nested maps
        // and lists recurse, the quote is escaped and a null value is written as null.
        assertEquals("{\"date\":5,\"at\":6,\"map\":{\"k\":[1,\"x\",{}]},\"s\":\"t\\\"\",\"none\":null}", out.toString());
    }

    @Test
    void tokenClaimsAreWrittenByTheTreeSerializer() throws Exception {
        // Called only so that the shared key pair exists.
        signer(true, true);
        String body = new Jwt().claim("date", new Date(5999)).claim("at", Instant.ofEpochSecond(6, 900))
                .sign(RsaKey.of((RSAPrivateKey) pair.getPrivate())).split("\\.")[1];
        assertEquals("{\"date\":5,\"at\":6}", new String(Base64.getUrlDecoder().decode(body), StandardCharsets.UTF_8));
    }
}
