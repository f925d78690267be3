// Stand-in for the host's GuiTextField: one line of text with a max length, focused by a click inside it.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class GuiTextField {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public void func_146180_a(String newText) {
        text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
    }

    public String func_146179_b() {
        return text;
    }

    public boolean func_146206_l() {
        return focused;
    }

    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        return focused;
    }

    /** Takes Backspace (key 14) and printable characters while focused, and says whether it took the key. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        // The game's field edits at a cursor and also takes arrows, Delete and Ctrl shortcuts.
        // Here typing only appends, and Backspace only drops the last character.
        if (keyCode == 14) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7') {
            func_146180_a(text + typedChar);
            return true;
        }
        return false;
    }

    public void func_146194_f() {
        Tessellator.DRAW_LOG.add(String.format("text field \"%s\" at %d,%d size %dx%d%s", text, x, y, width, height, focused ? " focused" : ""));
    }
}
