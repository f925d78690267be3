// Stand-in for the host's GlStateManager: there is no GL context, so every call does nothing.
package net.minecraft.client.renderer;

/**
 * Unlike the host's GlStateManager, which sets OpenGL state on each call, none of these methods
 * changes anything.
 */
public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179090_x() {
    }

    public static void func_179098_w() {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179118_c() {
    }

    public static void func_179141_d() {
    }

    public static void func_179140_f() {
    }

    public static void func_179145_e() {
    }

    public static void func_179129_p() {
    }

    public static void func_179089_o() {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179103_j(int mode) {
    }

    public static void func_179112_b(int src, int dst) {
    }

    public static void func_179120_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }
}
