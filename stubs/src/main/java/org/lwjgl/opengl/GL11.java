// Stand-in for LWJGL's GL11: the real constants; immediate mode writes to the draw log, other calls do nothing.
package org.lwjgl.opengl;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;

public final class GL11 {
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_LINES = 1;
    public static final int GL_LINE_LOOP = 2;
    public static final int GL_QUADS = 7;
    public static final int GL_SRC_ALPHA = 0x302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_SMOOTH = 0x1D01;

    private static final BufferBuilder IMMEDIATE = new BufferBuilder();

    /**
     * The width is ignored here, whereas LWJGL's GL11 sets the OpenGL line width.
     */
    public static void glLineWidth(float width) {
    }

    public static void glBegin(int mode) {
        IMMEDIATE.func_181668_a(mode, "GL11");
    }

    public static void glVertex2d(double x, double y) {
        IMMEDIATE.func_181662_b(x, y, 0).func_181675_d();
    }

    public static void glEnd() {
        Tessellator.DRAW_LOG.add(IMMEDIATE.finish());
    }
}
