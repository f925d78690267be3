// Stand-in for the host's TileEntity: its world and position, saved as id, x, y, z.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class TileEntity {
    public World field_145850_b;
    public BlockPos field_174879_c = new BlockPos(0, 0, 0);

    /** Makes a tile entity of the class registered under the tag's id and reads the tag into it. */
    public static TileEntity create(World world, NBTTagCompound compound) throws ReflectiveOperationException {
        TileEntity tileEntity = GameRegistry.TILE_ENTITY_CLASSES.get(compound.getString("id")).getDeclaredConstructor().newInstance();
        tileEntity.field_145850_b = world;
        tileEntity.func_145839_a(compound);
        return tileEntity;
    }

    private NBTTagCompound writeInternal(NBTTagCompound compound) {
        compound.setString("id", String.valueOf(GameRegistry.TILE_ENTITY_IDS.get(getClass())));
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        return writeInternal(compound);
    }

    public void func_145839_a(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189517_E_() {
        return writeInternal(new NBTTagCompound());
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
    }

    /** The stand-in keeps no chunks to save, so there is nothing to mark. */
    public void func_70296_d() {
    }

    public AxisAlignedBB getRenderBoundingBox() {
        return new AxisAlignedBB(field_174879_c, field_174879_c.func_177982_a(1, 1, 1));
    }
}
