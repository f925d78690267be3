/*
 * Client-side proxy that opens the color light screen. During init it sets the mod description
 * from a translation key and registers tint handlers, so the block is drawn in its tile entity's
 * color and its item stays white.
 */
package com.mimerix.proxy;

import com.mimerix.MimeRix;
import com.mimerix.client.gui.GuiColorLight;
import com.mimerix.tileentity.TileEntityColorLight;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public class ClientProxy extends CommonProxy {
    @Override
    public void openColorLightGui(net.minecraft.util.math.BlockPos pos, int color, int lightLevel) {
        Minecraft.func_71410_x().func_147108_a(new GuiColorLight(pos, color, lightLevel));
    }

    @Override
    public void init() {
        Minecraft mc = Minecraft.func_71410_x();
        ModContainer container = Loader.instance().activeModContainer();
        if (container != null) {
            container.getMetadata().description = I18n.func_135052_a("mod.mimerix.description");
        }
        // With no world, no position or a different tile entity, the tint falls back to white,
        // 0xFFFFFF.
        mc.func_184125_al().func_186722_a((net.minecraft.block.state.IBlockState state, net.minecraft.world.IBlockAccess world, net.minecraft.util.math.BlockPos pos, int tintIndex) -> {
            if (world != null && pos != null) {
                net.minecraft.tileentity.TileEntity te = world.func_175625_s(pos);
                if (te instanceof TileEntityColorLight) {
                    return ((TileEntityColorLight) te).getColor();
                }
            }
            return 0xFFFFFF;
        }, MimeRix.COLOR_LIGHT_BLOCK);
        // The item form has no tile entity to read, so its tint is fixed at white.
        mc.getItemColors().func_186730_a((stack, tintIndex) -> 0xFFFFFF, net.minecraft.item.Item.func_150898_a(MimeRix.COLOR_LIGHT_BLOCK));
    }
}
