// Stand-in for the host's BufferBuilder: gathers vertices with colour and sums them up as one readable line.
package net.minecraft.client.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

public class BufferBuilder {
    private String mode;
    private int vertices;
    private final double[] min = new double[3];
    private final double[] max = new double[3];
    private final double[] pos = new double[3];
    private String color;
    private final Set<String> colors = new LinkedHashSet<>();

    /**
     * Calling this again here only resets the count and colours, but the game's BufferBuilder
     * throws IllegalStateException when begin is called while a draw is still open.
     */
    public void func_181668_a(int glMode, String format) {
        mode = (glMode == 7 ? "QUADS" : glMode == 1 ? "LINES" : glMode == 2 ? "LINE_LOOP" : "mode " + glMode) + " " + format;
        vertices = 0;
        colors.clear();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        pos[0] = x;
        pos[1] = y;
        pos[2] = z;
        color = null;
        return this;
    }

    public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
        color = String.format("rgba(%.2f,%.2f,%.2f,%.2f)", red, green, blue, alpha);
        return this;
    }

    public void func_181675_d() {
        for (int i = 0; i < 3; i++) {
            min[i] = vertices == 0 ? pos[i] : Math.min(min[i], pos[i]);
            max[i] = vertices == 0 ? pos[i] : Math.max(max[i], pos[i]);
        }
        vertices++;
        if (color != null) {
            colors.add(color);
        }
    }

    /** The line for the draw log: mode, vertex count, bounds and the colours used. */
    public String finish() {
        return String.format("%s: %d vertices from (%.2f,%.2f,%.2f) to (%.2f,%.2f,%.2f)%s", mode, vertices,
                min[0], min[1], min[2], max[0], max[1], max[2], colors.isEmpty() ? "" : " " + String.join(" ", colors));
    }
}
