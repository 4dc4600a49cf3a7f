package messaging;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A signed message: the signature (URL-safe Base64) covers payload '.' salt.
 */
@Data
@AllArgsConstructor
public class Message {
    public String signature;
    public String keyId;
    public String payload;
    public String salt;
}
