// Stand-in for the host's GuiButton: a labelled box that a click inside presses.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class GuiButton {
    public int field_146127_k;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final String text;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146127_k = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    public void drawButton() {
        Tessellator.DRAW_LOG.add(String.format("button \"%s\" at %d,%d size %dx%d", text, x, y, width, height));
    }

    /**
     * Unlike the game's button, no enabled or visible flag is checked.
     */
    public boolean mousePressed(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }
}
