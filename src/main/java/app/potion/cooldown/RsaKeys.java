package app.potion.cooldown;

import app.harpoon.serial.Signer;

import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class RsaKeys {

    /** An RS256 signer over the key, which may be the public or the private half. */
    public static Signer of(RsaKey key) {
        RSAKey k = key.getKey();
        return new RsaSigner("RS256", "SHA256withRSA", RsaSigner.keyProviderOf(
                k instanceof RSAPublicKey pub ? pub : null,
                k instanceof RSAPrivateKey priv ? priv : null));
    }
}
