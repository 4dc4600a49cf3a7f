/*
 * Collects claims in insertion order and signs them into a compact JSON web token. Each claim
 * method stores into the map and returns this, so calls chain. sign puts the signer's id as alg in
 * a header, turns the header and the claims into JSON bytes through json, and base64url-encodes
 * each part without padding.
 */
package app.serialization;

import app.context.SerializationContext;
import app.event.TreeNode;
import app.harpoon.serial.Signer;
import app.potion.cooldown.RsaKey;
import app.potion.cooldown.TreeSerializer;

import json.generator.JsonGenerator;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a JSON web token; times are written as epoch seconds.
 */
public class Jwt implements TreeNode {
    public Map<String, Object> claims = new LinkedHashMap<>();

    public Jwt issuedAt(Instant time) {
        return claim("iat", time.getEpochSecond());
    }

    public Jwt expiresAt(Instant time) {
        return claim("exp", time.getEpochSecond());
    }

    public Jwt subject(String subject) {
        return claim("sub", subject);
    }

    public Jwt claim(String name, Object value) {
        // A repeated name replaces the earlier value but keeps its first position in the map.
        claims.put(name, value);
        return this;
    }

    @Override
    public Map<String, Object> getValues() {
        return claims;
    }

    /** Returns base64url(header).base64url(claims).base64url(signature). */
    public String sign(RsaKey key) {
        Signer signer = JwtFactory.signer(key);
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("alg", signer.getId());
        header.put("typ", "JWT");

        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // The header map goes in as a lambda TreeNode whose getValues returns that map.
        String head = base64.encodeToString(json(() -> header));
        String body = base64.encodeToString(json(this));
        // The signer gets the encoded header and body as two separate byte arrays, not the dotted
        // text.
        byte[] signature = signer.sign(head.getBytes(StandardCharsets.UTF_8), body.getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + base64.encodeToString(signature);
    }

    static byte[] json(TreeNode node) {
        StringBuilder out = new StringBuilder();
        new TreeSerializer<TreeNode>(TreeNode.class).serialize(node, new JsonGenerator(out), new SerializationContext());
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }
}
