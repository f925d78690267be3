// Stand-in for the host's WorldServer: runs tasks at once and sends block updates to the joined client's world.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class WorldServer extends World {
    /** The joined client's world, or null on a dedicated server with no client. */
    public World client;

    public WorldServer() {
        super(false);
    }

    public void func_152344_a(Runnable task) {
        task.run();
    }

    @Override
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        TileEntity tileEntity = func_175625_s(pos);
        SPacketUpdateTileEntity packet = tileEntity == null ? null : tileEntity.func_189518_D_();
        TileEntity target = client == null || packet == null ? null : client.func_175625_s(packet.pos);
        if (target != null) {
            System.out.println("server: tile entity update for " + pos + " sent to the client");
            target.onDataPacket(null, packet);
        }
    }
}
