// Stand-in for the host's Gui: rects, lines and strings, written to the draw log.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

/**
 * Each call adds a text line to the draw log, where the game's Gui draws with OpenGL.
 */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        Tessellator.DRAW_LOG.add(String.format("rect %d,%d to %d,%d #%08X", left, top, right, bottom, color));
    }

    protected void func_73730_a(int startX, int endX, int y, int color) {
        Tessellator.DRAW_LOG.add(String.format("line %d,%d to %d,%d #%08X", startX, y, endX, y, color));
    }

    protected void func_73728_b(int x, int startY, int endY, int color) {
        Tessellator.DRAW_LOG.add(String.format("line %d,%d to %d,%d #%08X", x, startY, x, endY, color));
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        Tessellator.DRAW_LOG.add(String.format("text \"%s\" centred on %d,%d #%08X", text, x, y, color));
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        Tessellator.DRAW_LOG.add(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
    }
}
