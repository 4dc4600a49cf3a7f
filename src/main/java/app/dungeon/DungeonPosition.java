/*
 * A network packet carrying a dungeon x and y coordinate, with Lombok generating accessors,
 * equality and both constructors. write and read handle the fields in the same order, x then y, so
 * reading a written buffer restores the same position.
 */
package app.dungeon;

import app.event.ByteBufUtil;

import app.harpoon.serial.Identifier;

import io.netty.buffer.ByteBuf;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The position in the dungeon.
 */
@Data
@Identifier("dungeonpos")
@NoArgsConstructor
@AllArgsConstructor
public class DungeonPosition implements app.net.Packet {

	public int x;

	public int y;

    @Override
    public String toString() {
        return "DungeonPosition(x=" + getX() + ", y=" + getY() + ")";
    }

    @Override
    public void write(ByteBuf byteBuf) {
        ByteBufUtil.writeInt(byteBuf, x);
        ByteBufUtil.writeInt(byteBuf, y);
    }

    @Override
    public void read(ByteBuf byteBuf) {
        x = ByteBufUtil.readInt(byteBuf);
        y = ByteBufUtil.readInt(byteBuf);
    }
}
