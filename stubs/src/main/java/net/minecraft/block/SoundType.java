// Stand-in for the host's SoundType: the sounds of a block, kept by the block.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185853_f = new SoundType();
}
