// Stand-in for the host's FontRenderer: text is written to the draw log by Gui, so it holds nothing.
package net.minecraft.client.gui;

public class FontRenderer {
}
