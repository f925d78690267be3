/*
 * Holds a light block's color and light level, saving them to NBT and sending them to clients.
 * When client data arrives it loads it, relights the block and redraws the area around it so the
 * change shows.
 */
package com.mimerix.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityColorLight extends TileEntity {
    /**
     * White by default, matching the tint handler's fallback.
     */
    private int color = 0xFFFFFF;
    private int lightLevel = 0;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        // Masking keeps only the low 24 RGB bits, so an alpha byte is dropped: 0xFF123456 becomes
        // 0x123456.
        this.color = color & 0xFFFFFF;
    }

    public int getLightLevel() {
        return lightLevel;
    }

    public void setLightLevel(int lightLevel) {
        // Clamped to 0 to 15: -3 becomes 0 and 20 becomes 15.
        this.lightLevel = Math.max(0, Math.min(15, lightLevel));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("Color", color);
        compound.func_74768_a("LightLevel", lightLevel);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Values are read straight from the tag, without the setters' masking or clamping.
        this.color = compound.func_74762_e("Color");
        this.lightLevel = compound.func_74762_e("LightLevel");
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // The update tag is the full saved state, so clients get both values when the chunk loads.
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the block position, type 1, and the same tag that onDataPacket reads
        // back.
        return new SPacketUpdateTileEntity(field_174879_c, 1, func_189517_E_());
    }

    @Override
    public void onDataPacket(net.minecraft.network.NetworkManager net, SPacketUpdateTileEntity pkt) {
        func_145839_a(pkt.func_148857_g());
        // Relight and redraw the surrounding area so the new color and light level show on the client
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            field_145850_b.func_175664_x(field_174879_c);
            // Redraws a 33-block cube centered on the block, 16 blocks out in each direction.
            field_145850_b.func_147458_c(field_174879_c.func_177958_n() - 16, field_174879_c.func_177956_o() - 16, field_174879_c.func_177952_p() - 16, field_174879_c.func_177958_n() + 16, field_174879_c.func_177956_o() + 16, field_174879_c.func_177952_p() + 16);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public net.minecraft.util.math.AxisAlignedBB getRenderBoundingBox() {
        // The box runs from one block below the position to two above on each axis, a 3x3x3 cube
        // around the block.
        return new net.minecraft.util.math.AxisAlignedBB(field_174879_c.func_177982_a(-1, -1, -1), field_174879_c.func_177982_a(2, 2, 2));
    }
}
