// Stand-in for the host's GuiScreen: size, buttons, mouse and keys; Escape (key 1) closes it.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.fontRenderer;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    /** The host's mouse: a press, drag or release of the left button. */
    public void handleMouse(String action, int mouseX, int mouseY) throws IOException {
        if (action.equals("press")) {
            func_73864_a(mouseX, mouseY, 0);
        } else if (action.equals("drag")) {
            func_146273_a(mouseX, mouseY, 0, 0L);
        } else {
            func_146286_b(mouseX, mouseY, 0);
        }
    }

    /** The host's keyboard: one typed character and its key code. */
    public void handleKey(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }

    public void func_73866_w_() {
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) {
            button.drawButton();
        }
    }

    public void func_146276_q_() {
        // Draws a flat rect here; with a world loaded the game draws a gradient down to
        // 0xD0101010.
        func_73734_a(0, 0, field_146294_l, field_146295_m, 0xC0101010);
    }

    protected <T extends GuiButton> T func_189646_b(T button) {
        field_146292_n.add(button);
        return button;
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Unlike the game's screen, a press plays no click sound and posts no Forge action event.
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (mouseButton == 0 && button.mousePressed(mouseX, mouseY)) {
                func_146284_a(button);
            }
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            field_146297_k.func_147108_a(null);
        }
    }
}
