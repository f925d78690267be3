/*
 * Draws a translucent coloured box slightly larger than one block around each colour-light tile
 * entity, using the tile entity's packed RGB colour and light level. The single render method
 * reads both values and skips levels of zero or below. It then turns the colour into float
 * channels and the level into opacity, and emits six quads in one batch between a state save and
 * restore, with additive blending.
 */
package com.mimerix.client.render;

import com.mimerix.tileentity.TileEntityColorLight;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

/**
 * 彩色光源的实体渲染器，在光源方块周围绘制一个彩色的发光光晕。
 */
public class TileEntityColorLightRenderer extends TileEntitySpecialRenderer<TileEntityColorLight> {

    @Override
    public void func_192841_a(TileEntityColorLight te, double x, double y, double z,
                       float partialTicks, int destroyStage, float alpha) {
        int color = te.getColor();
        int lightLevel = te.getLightLevel();

        // Returning before the state save keeps the save and restore balanced. A negative level is
        // treated like zero.
        if (lightLevel <= 0) return;

        // Colour is read as 0xRRGGBB, and bits above 24 are masked off. For example, 0xFF8000
        // gives r 1.0, g 128/255 ≈ 0.50 and b 0.0.
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        // Opacity grows linearly with level up to 0.6 at level 15; level 7 gives 0.28.
        float a = (lightLevel / 15.0f) * 0.6f;

        GlStateManager.func_179094_E();
        // x, y and z are the offset passed in for this tile, so after this shift the box is drawn
        // in local 0 to 1 block units.
        GlStateManager.func_179137_b(x, y, z);

        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179140_f();
        // The factors SRC_ALPHA and ONE add the alpha-scaled colour onto what is already drawn, so
        // the box can only brighten the scene.
        GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179129_p();

        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();

        // Inflating the box by 0.005 on every side puts its faces just outside the block's own
        // faces, so the two surfaces don't share depth values.
        float lo = -0.005f;
        float hi = 1.005f;

        // Faces come in the order bottom, top, the two Z faces, then the two X faces, with four
        // vertices each in GL_QUADS mode and one colour for all.
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);

        buf.func_181662_b(lo, lo, lo).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, lo, lo).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, lo, hi).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(lo, lo, hi).func_181666_a(r, g, b, a).func_181675_d();

        buf.func_181662_b(lo, hi, hi).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, hi, hi).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, hi, lo).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(lo, hi, lo).func_181666_a(r, g, b, a).func_181675_d();

        buf.func_181662_b(lo, lo, lo).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(lo, hi, lo).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, hi, lo).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, lo, lo).func_181666_a(r, g, b, a).func_181675_d();

        buf.func_181662_b(hi, lo, hi).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, hi, hi).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(lo, hi, hi).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(lo, lo, hi).func_181666_a(r, g, b, a).func_181675_d();

        buf.func_181662_b(lo, lo, hi).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(lo, hi, hi).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(lo, hi, lo).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(lo, lo, lo).func_181666_a(r, g, b, a).func_181675_d();

        buf.func_181662_b(hi, lo, lo).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, hi, lo).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, hi, hi).func_181666_a(r, g, b, a).func_181675_d();
        buf.func_181662_b(hi, lo, hi).func_181666_a(r, g, b, a).func_181675_d();

        tess.func_78381_a();

        // These calls reset the state changed above before the final restore, and func_179132_a
        // goes back to true.
        GlStateManager.func_179089_o();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();

        GlStateManager.func_179121_F();
    }
}
