/*
 * Signs byte arrays with an RSA private key and checks signed messages against an RSA public key,
 * taking both keys from a KeyProvider and doing the cryptography through CryptoHelper. Both sign
 * methods catch the checked signing failures and a missing key and rethrow them as
 * SignerException. The verify method rethrows decoding, lookup and verification failures as
 * WrappedException. keyProviderOf builds a provider that returns one fixed key pair.
 */
package app.potion.cooldown;

import app.crypto.CryptoHelper;
import app.expr.WrappedException;
import app.world.SignerException;
import core.KeyProvider;
import messaging.Message;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

public class RsaSigner extends Failure {
    public CryptoHelper helper;
    public KeyProvider provider;

    public RsaSigner(String id, String label, KeyProvider provider) {
        // The shorter constructor supplies a new CryptoHelper.
        this(new CryptoHelper(), id, label, provider);
    }

    public RsaSigner(CryptoHelper helper, String id, String label, KeyProvider provider) {
        super(id, label);

        // A provider is required, because every signing, verifying and key-name call goes through
        // it.
        if (provider == null) {
            throw new IllegalArgumentException(unmask("",
                    1977595158 - 1654872895));
        }
        this.provider = provider;
        this.helper = helper;
    }

    // Recovers an embedded message by XOR-ing each character with key + index.
    private static String unmask(String text, int key) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key + i;
        }
        return new String(chars);
    }

    @Override
    public byte[] sign(byte[] input, byte[] salt) {
        try {
            // The key is fetched on each call, so changes the provider makes later are used by the
            // next signature.
            RSAPrivateKey key = (RSAPrivateKey) provider.getPrivateKey();

            // This IllegalStateException is in the catch list below, so a missing private key
            // reaches callers as a SignerException.
            if (key == null) {
                throw new IllegalStateException(unmask("",
                        -679686262 + 1002408525));
            }
            // The salt variant passes the salt on to signWithSeparator, and the other overload
            // signs the input alone.
            return helper.signWithSeparator(algorithm(), key, input, salt);
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | IllegalStateException e) {
            throw new SignerException(this, e);
        }
    }

    @Override
    public byte[] sign(byte[] input) {
        try {
            RSAPrivateKey key = (RSAPrivateKey) provider.getPrivateKey();

            if (key == null) {
                throw new IllegalStateException(unmask("",
                        0x88cc5988 ^ 0x9bf0005f));
            }
            return helper.sign(algorithm(), key, input);
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | IllegalStateException e) {
            throw new SignerException(this, e);
        }
    }

    @Override
    public void verify(Message msg) {
        try {
            // The signature uses the URL-safe Base64 alphabet; malformed text throws
            // IllegalArgumentException, which is caught and wrapped.
            byte[] sig = Base64.getUrlDecoder().decode(msg.getSignature());
            // The public key is chosen by the message's key id, so one provider can serve several
            // keys.
            RSAPublicKey key = (RSAPublicKey) provider.getPublicKey(msg.getKeyId());

            if (key != null) {
                if (!helper.verifySignature(algorithm(), key, msg.getPayload(), msg.getSalt(), sig)) {
                    // A signature that fails to verify gives a WrappedException with no cause,
                    // unlike the wrapped failures below.
                    throw new WrappedException(this);
                }
            } else {
                // A key id the provider does not recognise is reported as an
                // IllegalStateException, which the catch below wraps.
                throw new IllegalStateException(unmask("",
                        98941265 - -223780998));
            }
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | IllegalArgumentException | IllegalStateException e) {
            throw new WrappedException(this, e);
        }
    }

    @Override
    public String getKeyName() {
        return provider.getKeyName();
    }

    /**
     * Only one of the two keys may be null: a provider with just a private key can sign, and one
     * with just a public key can verify.
     */
    public static KeyProvider keyProviderOf(RSAPublicKey publicKey, RSAPrivateKey privateKey) {
        if (publicKey == null && privateKey == null) {
            throw new IllegalArgumentException(unmask("",
                    1799346775 - 1476624512));
        }
        return new KeyProvider() {
            @Override
            public RSAPublicKey getPublicKey(String keyId) {
                // The key id is ignored, so every id resolves to the same public key.
                return publicKey;
            }

            @Override
            public String getKeyName() {
                // The key name is always null for this provider.
                return null;
            }

            @Override
            public RSAPrivateKey getPrivateKey() {
                return privateKey;
            }
        };
    }
}
