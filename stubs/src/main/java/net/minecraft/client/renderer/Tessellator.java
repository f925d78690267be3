// Stand-in for the host's Tessellator: draws its buffer into the draw log, which also takes the GUI's and GL11's drawing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    /** What was drawn since the host last printed it, one readable line a draw. */
    public static final List<String> DRAW_LOG = new ArrayList<>();
    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    public void func_78381_a() {
        DRAW_LOG.add(buffer.finish());
    }
}
