/*
 * Draws a highlight over every BlockInvisibleLight within a cube of blocks around the player, but
 * only on frames where the player holds that block as an item. onRenderWorldLast is the event
 * entry point. It checks isHoldingLightBlock, shifts the drawing origin by the interpolated player
 * position so block coordinates can be sent as world values, and changes GL state once. It then
 * scans the block volume and calls drawFilledCube and then drawWireframeCube for each match. Both
 * helpers share the one Tessellator buffer and flush it themselves, so each match costs two
 * separate draws.
 */
package com.mimerix.client.render;

import com.mimerix.block.BlockInvisibleLight;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

/**
 * 在玩家手持隐形光源方块时，渲染周围所有光源方块(BlockInvisibleLight)的线框和半透明填充。
 */
public class InvisibleLightRenderer {

    /**
     * Half-width of the scanned cube in blocks. Offsets run from -16 to 16 inclusive, which is 33
     * per axis and 33*33*33 = 35937 block-state lookups every frame while the item is held, so
     * raising it grows the cost cubically.
     */
    private static final int RENDER_RADIUS = 16;

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null) return;

        // Both early returns happen before the GL state is saved, so these paths need no matching
        // restore.
        if (!isHoldingLightBlock(player)) return;

        World world = player.field_70170_p;
        // The view point is interpolated between the previous and current tick coordinates by this
        // fraction. For example, previous x 10, current x 11 and partial 0.5 give 10.5, so the
        // boxes stay aligned with the camera between ticks.
        double partialTicks = event.getPartialTicks();
        // 玩家当前视点的世界坐标（用于平移矩阵）
        double px = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
        double py = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
        double pz = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;

        // The scan is centred on the player's block position, not the interpolated point, so the
        // scanned cube moves in whole-block steps.
        BlockPos playerPos = player.func_180425_c();

        // 保存GL状态
        GlStateManager.func_179094_E();
        // 平移到世界坐标原点（相对于相机）
        GlStateManager.func_179137_b(-px, -py, -pz);

        // The calls from here down to the line width set up untextured, blended drawing for the
        // boxes, and the block at the end of the method reverses them. func_179132_a gets false
        // here and true there.
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        // Colour uses ordinary alpha blending (source alpha over one minus source alpha), while
        // the separate alpha factors ONE and ZERO keep the source alpha.
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179140_f();
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179129_p();

        // This width applies to the GL_LINES batches emitted by drawWireframeCube.
        GL11.glLineWidth(2.0f);

        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();

        for (int dx = -RENDER_RADIUS; dx <= RENDER_RADIUS; dx++) {
            for (int dy = -RENDER_RADIUS; dy <= RENDER_RADIUS; dy++) {
                for (int dz = -RENDER_RADIUS; dz <= RENDER_RADIUS; dz++) {
                    // Adding each offset to the player's block position makes pos visit every
                    // block of the 33-wide cube once.
                    BlockPos pos = playerPos.func_177982_a(dx, dy, dz);
                    IBlockState state = world.func_180495_p(pos);
                    Block block = state.func_177230_c();
                    if (block instanceof BlockInvisibleLight) {
                        int level = ((BlockInvisibleLight) block).getLevel();
                        // Light level maps to opacity as alpha = 0.25 + (level/15)*0.35. Level 15
                        // gives 0.6 for the yellow outline and 0.24 for the paler fill
                        // (alpha*0.4), and level 0 gives 0.25 and 0.1.
                        float brightness = level / 15.0f;
                        float alpha = 0.25f + brightness * 0.35f;
                        // 绘制实心填充（半透明）
                        drawFilledCube(buf, tess, pos, 1.0f, 1.0f, 0.2f, alpha * 0.4f);
                        // 绘制线框
                        drawWireframeCube(buf, tess, pos, 1.0f, 1.0f, 0.0f, alpha);
                    }
                }
            }
        }

        // 恢复GL状态
        GlStateManager.func_179089_o();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
        // This final call ends the save made at the start; it must come after all draws so the
        // shift by the negated player position stops applying to later rendering.
        GlStateManager.func_179121_F();
    }

    /** 检查玩家是否手持隐形光源方块 */
    private boolean isHoldingLightBlock(EntityPlayer player) {
        // True when either of the two stacks the player reports holding is an ItemBlock whose
        // block is a BlockInvisibleLight.
        return isLightBlockItem(player.func_184614_ca()) || isLightBlockItem(player.func_184592_cb());
    }

    private boolean isLightBlockItem(ItemStack stack) {
        // A stack rejected by this first check counts as no light block, and any item that is not
        // an ItemBlock also yields false.
        if (stack.func_190926_b()) return false;
        Item item = stack.func_77973_b();
        if (item instanceof ItemBlock) {
            Block block = ((ItemBlock) item).func_179223_d();
            return block instanceof BlockInvisibleLight;
        }
        return false;
    }

    /** 绘制单个方块的实心半透明填充（用于预览效果） */
    private void drawFilledCube(BufferBuilder buf, Tessellator tess, BlockPos pos,
                                float r, float g, float b, float a) {
        // Corners are the block's integer position and that position plus one on each axis, so the
        // box is exactly one block with no inflation.
        float x0 = pos.func_177958_n();
        float y0 = pos.func_177956_o();
        float z0 = pos.func_177952_p();
        float x1 = x0 + 1;
        float y1 = y0 + 1;
        float z1 = z0 + 1;

        // Six faces with four vertices each give 24 vertices in GL_QUADS mode, each carrying its
        // position and the same RGBA colour.
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);

        // Bottom
        buf.func_181662_b(x0, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        // Top
        buf.func_181662_b(x0, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        // Front (Z-)
        buf.func_181662_b(x0, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        // Back (Z+)
        buf.func_181662_b(x1, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        // Left (X-)
        buf.func_181662_b(x0, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        // Right (X+)
        buf.func_181662_b(x1, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z1).func_181666_a(r, g, b, a).func_181675_d();

        // Flushing after each cube finishes the batch, so the next helper can start its own buffer
        // in a different mode.
        tess.func_78381_a();
    }

    /** 绘制单个方块的线框 */
    private void drawWireframeCube(BufferBuilder buf, Tessellator tess, BlockPos pos,
                                   float r, float g, float b, float a) {
        float x0 = pos.func_177958_n();
        float y0 = pos.func_177956_o();
        float z0 = pos.func_177952_p();
        float x1 = x0 + 1;
        float y1 = y0 + 1;
        float z1 = z0 + 1;

        // GL_LINES takes vertices in pairs, so every edge is listed as two endpoints and shared
        // corners repeat. Four bottom, four top and four vertical edges make 12 edges and 24
        // vertices.
        buf.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);

        // Bottom loop
        buf.func_181662_b(x0, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        // Top loop
        buf.func_181662_b(x0, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        // Vertical edges
        buf.func_181662_b(x0, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z0).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x1, y1, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y0, z1).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(x0, y1, z1).func_181666_a(r, g, b, a).func_181675_d();

        tess.func_78381_a();
    }
}
