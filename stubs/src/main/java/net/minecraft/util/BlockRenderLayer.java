// Stand-in for the host's BlockRenderLayer: the pass a block's model is drawn in.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID, CUTOUT
}
