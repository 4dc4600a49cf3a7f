/*
 * The contract for supplying keys: a public key looked up by id, one private key and a key name.
 */
package core;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyProvider {

    PublicKey getPublicKey(String keyId);

    PrivateKey getPrivateKey();

    String getKeyName();
}
