package app.potion.cooldown;

import app.harpoon.serial.Signer;

import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class RsaKeys {

    /** An RS256 signer over the key, which may be the public or the private half. */
    public static Signer of(RsaKey key) {
        RSAKey rsaKey = key.getKey();
        return new RsaSigner("RS256", "SHA256withRSA", RsaSigner.keyProviderOf(
                rsaKey instanceof RSAPublicKey pub ? pub : null,
                rsaKey instanceof RSAPrivateKey priv ? priv : null));
    }
}
