// Stand-in for the host's EnumPushReaction: what a piston does to a block.
package net.minecraft.block.material;

public enum EnumPushReaction {
    NORMAL, DESTROY
}
