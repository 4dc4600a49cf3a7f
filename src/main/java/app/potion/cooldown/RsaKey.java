/*
 * Wraps an RSA key in a public field, with a static factory named of and a getter generated by
 * Lombok.
 */
package app.potion.cooldown;

import java.security.interfaces.RSAKey;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor(staticName = "of")
public class RsaKey {
    public RSAKey key;
}
