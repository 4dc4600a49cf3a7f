package app.auth;

import app.potion.cooldown.ConfigMapper;
import app.schema.JsonValue;
import app.serialization.ListValue;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The registered claims of a token, and the whole claims map with the codec that reads it.
 */
@Data
@AllArgsConstructor
public class TokenClaims implements ListValue {
    public String issuer;
    public String subject;
    public List<String> audience;
    public Instant issuedAt;
    public Instant expiresAt;
    public Instant notBefore;
    public String id;
    public Map<String, JsonValue> claims;
    public ConfigMapper mapper;
}
