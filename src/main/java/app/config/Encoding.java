/*
 * Holds one process-wide RSA private key, parsed from Base64 PKCS#8 text, and uses it to sign
 * short-lived tokens carrying a subject and one boolean claim. initKey must run once before
 * createToken can produce anything. Until then, createToken returns null.
 */
package app.config;

import app.serialization.JwtFactory;

import app.potion.cooldown.RsaKey;

import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;

import unnamed.Hook;

public class Encoding {

    /**
     * Shared static state, written once by initKey and read by hasKey and createToken.
     */
    public static RsaKey key;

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
    public static RsaKey parsePrivateKey(String encoded) {
        try {
            byte[] bytes = Base64.getDecoder().decode(encoded);
            KeyFactory kf = KeyFactory.getInstance(unmask("", -1282164544 - -478774220));
            // The cast fails when the decoded key is not an RSA key, and that failure is wrapped
            // below like any other.
            return RsaKey.of((RSAKey) kf.generatePrivate(new PKCS8EncodedKeySpec(bytes)));
        } catch (Exception e) {
            // Bad Base64, an unknown algorithm, an invalid key spec or a wrong key type all
            // surface as IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException(e);
        }
    }

    @Hook
    public static void initKey(String key) {
        // A second call is rejected, so an existing key is never replaced.
        if (Encoding.key != null) {
            throw new RuntimeException(unmask("", 0x4d947497 ^ 0x9d89481b));
        }

        Encoding.key = parsePrivateKey(key);
    }

    @Hook
    public Encoding() {
        // The class only offers static members, so constructing it always throws.
        throw new UnsupportedOperationException(unmask("", 539314141 - 1342704465));
    }

    @Hook
    public static String createToken(String id, boolean claimValue) {
        if (!hasKey()) {
            // Without a key, the method returns null instead of throwing, and callers must handle
            // that null.
            return null;
        }

        return JwtFactory.newToken()
                .issuedAt(Instant.now())
                .expiresAt(Instant.now().plus(2475213050925539227L - 2475213050925539137L, ChronoUnit.SECONDS))
                .subject(id)
                .claim(unmask("", 485527936 - 1288918260), claimValue)
                .sign(key);
    }

    @Hook
    public static boolean hasKey() {
        return key != null;
    }
}
