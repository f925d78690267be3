// Stand-in for the host's DefaultVertexFormats: the formats by name, as the draw log shows them.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final String field_181706_f = "POSITION_COLOR";
}
