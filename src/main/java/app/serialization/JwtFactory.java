package app.serialization;

import app.event.Jwts;
import app.harpoon.serial.Signer;
import app.json.TextMessage;
import app.json.binding.Buffer;
import app.message.Message;
import app.potion.cooldown.RsaKey;
import app.potion.cooldown.RsaKeys;

import unnamed.Hook;

/**
 * Factory helpers for tokens, signers and text messages.
 */
public class JwtFactory {

    /**
     * Shared by every message made through text(); messages from plain() get no buffer at all.
     */
    public Buffer buffer = new Buffer();

    @Hook
    public JwtFactory() { }

    @Hook
    public static Jwt newToken() {
        // Static, so new tokens never touch this factory's buffer.
        return Jwts.create();
    }

    /**
     * Creates a text message backed by this factory's buffer.
     */
    @Hook
    public Message text(String text) {
        return new TextMessage(buffer, text);
    }

    @Hook
    public static Signer signer(RsaKey key) {
        return RsaKeys.of(key);
    }

    /**
     * Creates a text message without a buffer.
     */
    @Hook
    public static Message plain(String text) {
        return new TextMessage(text);
    }

}
