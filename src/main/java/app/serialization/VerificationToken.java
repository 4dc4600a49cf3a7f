package app.serialization;

import app.config.Encoding;
import app.event.ByteBufUtil;
import app.harpoon.serial.Identifier;
import app.net.Packet;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.Hook;

/**
 * Packet carrying an encoded verification token.
 */
@Data
@AllArgsConstructor @NoArgsConstructor
@Identifier("token")
public class VerificationToken implements Packet {

    public String token;

    @Hook
    public static VerificationToken of(String token) {
        // Tokens made through of() always expire; call create with false for one that does not.
        return create(token, true);
    }

    /**
     * Encodes the identifier into a new token.
     *
     * @param identifier    identifier to encode.
     * @param shouldExpire  false if token does not expire
     * @return              encoded token.
     */
    @Hook
    public static VerificationToken create(String identifier, boolean shouldExpire) {
        return new VerificationToken(Encoding.createToken(identifier, shouldExpire));
    }

    @Override
    @Hook
    public void read(ByteBuf b) {
        // Reading must mirror write below: both go through ByteBufUtil with the string helpers, so a
        // format change on one side needs the same change on the other.
        token = ByteBufUtil.read(b, t -> readToken(b, t));
    }

    @Override
    @Hook
    public void write(ByteBuf b) {
        // The lambda writes the string into b, the same buffer readToken later reads from.
        ByteBufUtil.write(b, token, (t, s) -> writeToken(b, t, s));
    }

    @Hook
    public static String readToken(ByteBuf b, ByteBuf t) {
        return ByteBufUtil.readString(b);
    }

    @Hook
    public static void writeToken(ByteBuf b, ByteBuf t, String s) {
        ByteBufUtil.writeString(b, s);
    }

}
