/*
 * A packet named "questupdate" through its Identifier annotation, carrying a quest id and a
 * progress count. Lombok supplies the accessors and both constructors.
 */
package app.codec;

import app.event.ByteBufUtil;

import app.harpoon.serial.Identifier;

import app.net.Packet;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.Hook;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Identifier("questupdate")
public class QuestUpdate implements Packet {

    public String id;
    public int progress;


    @Override
    @Hook
    public void read(ByteBuf buf) {
        // Reads in the same order that write emits, string first and then int, so the two methods
        // must change together.
        id = ByteBufUtil.readString(buf);
        progress = ByteBufUtil.readInt(buf);
    }

    @Override
    @Hook
    public void write(ByteBuf buf) {
        ByteBufUtil.writeString(buf, id);
        ByteBufUtil.writeInt(buf, progress);
    }
}
