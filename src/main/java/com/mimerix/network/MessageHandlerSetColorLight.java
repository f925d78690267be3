/*
 * Applies a client's request to change a light block's color and light level on the server. The
 * handler queues the work on the world's thread, ignores positions that are unloaded or out of
 * reach, then updates the tile entity and pushes the change to clients.
 */
package com.mimerix.network;

import com.mimerix.tileentity.TileEntityColorLight;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageHandlerSetColorLight implements IMessageHandler<MessageSetColorLight, IMessage> {
    @Override
    public IMessage onMessage(MessageSetColorLight message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        WorldServer world = player.func_71121_q();
        // Network handlers run off the main thread, so all world access is queued as a scheduled
        // task rather than done here.
        world.func_152344_a(() -> {
            BlockPos pos = message.getPos();
            // The distance is squared, so 64 allows up to 8 blocks from the block's center; other
            // requests are dropped silently.
            if (!world.func_175667_e(pos) || player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) > 64.0D) {
                return;
            }
            net.minecraft.tileentity.TileEntity te = world.func_175625_s(pos);
            if (te instanceof TileEntityColorLight) {
                TileEntityColorLight teColor = (TileEntityColorLight) te;
                teColor.setColor(message.getColor());
                teColor.setLightLevel(message.getLightLevel());
                teColor.func_70296_d();
                net.minecraft.block.state.IBlockState state = world.func_180495_p(pos);
                // Notifying with the same old and new state sends the changed tile entity data to
                // clients, and the relight after it recomputes light around the block.
                world.func_184138_a(pos, state, state, 3);
                world.func_175664_x(pos);
            }
        });
        return null;
    }
}
