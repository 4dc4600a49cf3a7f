/*
 * Computes and checks signatures and HMACs through the standard Java security APIs, getting a
 * fresh Signature or Mac by algorithm name on every call. The two-part methods feed data, then one
 * '.' byte, then data2, so parts "a" and "b" are processed as the bytes of "a.b".
 * signWithSeparator and hmacWithSeparator therefore produce values that verifySignatureBytes and
 * verifyHmacBytes accept for the same parts and key. The String overloads encode both parts as
 * UTF-8 before delegating.
 */
package app.crypto;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.Hook;

public class CryptoHelper {
    @Hook
    public byte[] sign(String algo, PrivateKey key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        Signature cypher = Signature.getInstance(algo);
        cypher.initSign(key);
        cypher.update(data);
        return cypher.sign();
    }

    @Hook
    public byte[] hmac(String algo, byte[] key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(algo);
        // The key bytes are wrapped with the Mac's own algorithm name as the key algorithm;
        // SecretKeySpec throws IllegalArgumentException for an empty key array.
        mac.init(new SecretKeySpec(key, algo));
        return mac.doFinal(data);
    }

    public static byte SEPARATOR = '.';

    @Hook
    public byte[] hmacWithSeparator(String algo, byte[] key, byte[] data, byte[] data2) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(algo);
        mac.init(new SecretKeySpec(key, algo));
        mac.update(data);
        // The separator keeps the split between parts visible: "ab" with "c" gives "ab.c", while
        // "a" with "bc" gives "a.bc", as long as neither part holds a '.'.
        mac.update((byte) '.');
        return mac.doFinal(data2);
    }

    @Hook
    public boolean verifyHmacBytes(String algo, byte[] key, byte[] data, byte[] data2, byte[] hash) throws InvalidKeyException, NoSuchAlgorithmException {
        // Recomputes the HMAC over the same three-step input and compares whole arrays with
        // MessageDigest.isEqual, so a hash of a different length returns false.
        return MessageDigest.isEqual(hmacWithSeparator(algo, key, data, data2), hash);
    }

    @Hook
    public boolean verifySignatureBytes(String algo, PublicKey key, byte[] data, byte[] data2, byte[] signature) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        Signature cypher = Signature.getInstance(algo);
        cypher.initVerify(key);
        cypher.update(data);
        cypher.update((byte) '.');
        cypher.update(data2);
        // A mismatch returns false, but signature bytes that cannot be parsed make verify throw
        // SignatureException instead.
        return cypher.verify(signature);
    }

    @Hook
    public boolean verifySignature(String algo, PublicKey key, String data, String data2, byte[] signature) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        return verifySignatureBytes(algo, key, data.getBytes(StandardCharsets.UTF_8), data2.getBytes(StandardCharsets.UTF_8), signature);
    }

    @Hook
    public boolean verifyHmac(String algo, byte[] key, String data, String data2, byte[] hash) throws InvalidKeyException, NoSuchAlgorithmException {
        return verifyHmacBytes(algo, key, data.getBytes(StandardCharsets.UTF_8), data2.getBytes(StandardCharsets.UTF_8), hash);
    }

    @Hook
    public byte[] signWithSeparator(String algo, PrivateKey key, byte[] data, byte[] data2) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        // The byte order here must match verifySignatureBytes exactly, or the signatures it
        // produces will not verify.
        Signature signature = Signature.getInstance(algo);
        signature.initSign(key);
        signature.update(data);
        signature.update((byte) '.');
        signature.update(data2);
        return signature.sign();
    }

    @Hook
    public CryptoHelper() {
    }
}
