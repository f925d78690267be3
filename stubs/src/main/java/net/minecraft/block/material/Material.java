// Stand-in for the host's Material: what a block is made of, and whether it may be replaced.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(true);
    public static final Material field_151592_s = new Material(false);

    public final boolean replaceable;

    public Material(boolean replaceable) {
        this.replaceable = replaceable;
    }
}
