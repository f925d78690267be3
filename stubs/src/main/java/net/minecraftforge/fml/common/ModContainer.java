// Stand-in for Forge's ModContainer: a loaded mod's metadata and instance.
package net.minecraftforge.fml.common;

public class ModContainer {
    private final ModMetadata metadata;
    public final Object mod;

    public ModContainer(ModMetadata metadata, Object mod) {
        this.metadata = metadata;
        this.mod = mod;
    }

    public ModMetadata getMetadata() {
        return metadata;
    }
}
