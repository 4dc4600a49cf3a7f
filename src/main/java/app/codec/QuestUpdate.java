package app.codec;

import app.event.ByteBufHelper;

import app.harpoon.serial.Identifier;

import protocol.Packet;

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
        id = ByteBufHelper.readString(buf);
        progress = ByteBufHelper.readInt(buf);
    }

    @Override
    @Hook
    public void write(ByteBuf buf) {
        ByteBufHelper.writeString(buf, id);
        ByteBufHelper.writeInt(buf, progress);
    }
}
