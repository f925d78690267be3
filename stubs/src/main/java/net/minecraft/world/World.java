// Stand-in for the host's World: block states, tile entities and light by position, air elsewhere.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
    public static final Block AIR = new Block(Material.AIR).setRegistryName("minecraft", "air");

    public final boolean field_72995_K;
    /** The one player in this world; positions within 8 chunks of it are loaded. */
    public EntityPlayer player;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();

    public World(boolean remote) {
        field_72995_K = remote;
    }

    public String side() {
        return field_72995_K ? "client" : "server";
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, AIR.getDefaultState());
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public List<TileEntity> tileEntities() {
        return new ArrayList<>(tileEntities.values());
    }

    /**
     * Loaded here means y is 0 to 255 and the position is within 8 chunks of player, which must be
     * set. The host checks whether the chunk itself is loaded.
     */
    public boolean func_175667_e(BlockPos pos) {
        int chunkX = (int) Math.floor(player.field_70165_t) >> 4;
        int chunkZ = (int) Math.floor(player.field_70161_v) >> 4;
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256
                && Math.abs((pos.func_177958_n() >> 4) - chunkX) <= 8 && Math.abs((pos.func_177952_p() >> 4) - chunkZ) <= 8;
    }

    /** Places a block, gives it its tile entity where it has one, then relights. */
    public void setBlockState(BlockPos pos, IBlockState state) {
        states.put(pos, state);
        tileEntities.remove(pos);
        Block block = state.func_177230_c();
        if (block.hasTileEntity(state)) {
            setTileEntity(pos, block.createTileEntity(this, state));
        }
        func_175664_x(pos);
    }

    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        tileEntity.field_145850_b = this;
        tileEntity.field_174879_c = pos;
        tileEntities.put(pos, tileEntity);
    }

    /**
     * Stores only this block's own light and prints it. The host spreads light to the neighbours.
     */
    public boolean func_175664_x(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        light.put(pos, state.func_177230_c().getLightValue(state, this, pos));
        System.out.println(side() + ": light at " + pos + " is " + getLight(pos));
        return true;
    }

    public int getLight(BlockPos pos) {
        return light.getOrDefault(pos, 0);
    }

    public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {
        System.out.println(side() + ": re-render " + x1 + " " + y1 + " " + z1 + " to " + x2 + " " + y2 + " " + z2);
    }

    /**
     * Does nothing here. The host passes this to its world listeners.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }
}
