/*
 * Carries a block position, a packed RGB color and a light level from client to server. The empty
 * constructor is for the network layer, which fills the fields through fromBytes.
 */
package com.mimerix.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class MessageSetColorLight implements IMessage {
    private BlockPos pos;
    private int color;
    private int lightLevel;

    public MessageSetColorLight() {
    }

    public MessageSetColorLight(BlockPos pos, int color, int lightLevel) {
        this.pos = pos;
        this.color = color;
        this.lightLevel = lightLevel;
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getColor() {
        return color;
    }

    public int getLightLevel() {
        return lightLevel;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Fields are read in the order toBytes writes them: the position packed into one long,
        // then two ints.
        this.pos = BlockPos.func_177969_a(buf.readLong());
        this.color = buf.readInt();
        this.lightLevel = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(pos.func_177986_g());
        buf.writeInt(color);
        buf.writeInt(lightLevel);
    }
}
