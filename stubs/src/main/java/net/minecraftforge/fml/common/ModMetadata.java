// Stand-in for Forge's ModMetadata: what the loader and the mod say of a mod.
package net.minecraftforge.fml.common;

public class ModMetadata {
    public String modId;
    public String name;
    public String version;
    public String description = "";
}
