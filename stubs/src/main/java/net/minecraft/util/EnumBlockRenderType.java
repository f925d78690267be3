// Stand-in for the host's EnumBlockRenderType: how a block is drawn.
package net.minecraft.util;

public enum EnumBlockRenderType {
    INVISIBLE, MODEL
}
