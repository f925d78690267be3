/*
 * An HSV color picker screen for one block position. It holds hue, saturation and value plus a
 * 0–15 light level, and the user sets them by dragging on a saturation/value square, a vertical
 * hue bar and a horizontal slider, or by typing a hex or R,G,B string; Apply sends the packed RGB
 * and the light level to the server in a MessageSetColorLight. The layout override stores every
 * widget's corner in fields that drawing, hit-testing and dragging all read, so it must run before
 * any of them. A mouse press picks one drag target, drag events keep updating it, and release
 * clears all three flags. The color lives only as HSV and is converted to a 24-bit RGB int by
 * hsvToRgb whenever it is drawn, shown or sent.
 */
package com.mimerix.client.gui;

import com.mimerix.network.MessageSetColorLight;
import com.mimerix.network.PacketHandler;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

/**
 * 颜色灯方块 GUI — 拾色器界面
 */
public class GuiColorLight extends GuiScreen {

    /**
     * Target block; it is only passed on in the packet built by the Apply button.
     */
    private final BlockPos blockPos;
    /**
     * The current color as HSV; the packed RGB form is recomputed from these three fields each
     * time it is needed rather than stored.
     */
    private float hue;          // 0-360
    private float saturation;   // 0-1
    private float value;        // 0-1
    /**
     * Only updateSlider keeps this inside 0–15; the constructor stores whatever it is given, and
     * it is sent as is.
     */
    private int lightLevel;     // 0-15

    // 拾色器布局常量
    private static final int SV_SIZE = 128;        // SV 面板边长
    /**
     * HUE_HEIGHT equals SV_SIZE so the bar lines up with the square, and SV_SIZE + GAP + HUE_WIDTH
     * = 158 equals SLIDER_WIDTH, so the slider spans the full panel width.
     */
    private static final int HUE_WIDTH = 20;       // Hue 条宽度
    private static final int HUE_HEIGHT = SV_SIZE; // Hue 条高度
    private static final int GAP = 10;             // 面板间距
    private static final int SLIDER_WIDTH = 158;   // 亮度滑块宽度
    private static final int SLIDER_HEIGHT = 14;   // 亮度滑块高度
    private static final int PREVIEW_SIZE = 28;    // 颜色预览大小

    // 计算后的布局位置
    private int svX, svY;       // SV 面板左上角
    /**
     * Top-left corners written by the layout override and read by the drawing and hit-test code;
     * they stay zero until it runs.
     */
    private int hueX, hueY;     // Hue 条左上角
    private int sliderX, sliderY; // 亮度滑块左上角
    private int previewX, previewY; // 预览位置

    // 拖拽状态
    private boolean draggingSV = false;
    /**
     * A press sets at most one of these, because the press handler tests the areas in an else-if
     * chain.
     */
    private boolean draggingHue = false;
    private boolean draggingSlider = false;

    // 颜色输入文本框
    private GuiTextField colorInputField;

    private static final int BTN_APPLY = 0;

    /**
     * currentColor is read as 0xRRGGBB, and any higher bits are ignored by rgbToHsv. Grey or black
     * input has no hue, so the picker starts at hue 0, the red at the top of the bar.
     */
    public GuiColorLight(BlockPos pos, int currentColor, int currentLightLevel) {
        this.blockPos = pos;
        this.lightLevel = currentLightLevel;
        // 从颜色值反算 HSV
        float[] hsv = rgbToHsv(currentColor);
        this.hue = hsv[0];
        this.saturation = hsv[1];
        this.value = hsv[2];
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // 计算总面板尺寸: SV面板 + 间距 + Hue条 外层宽度
        int totalW = SV_SIZE + GAP + HUE_WIDTH;
        // 总高度: SV面板高度 + 间距 + 亮度滑块 + 间距 + 预览 + 间距 + 按钮
        int totalH = SV_SIZE + GAP + 12 + SLIDER_HEIGHT + GAP + Math.max(PREVIEW_SIZE, 20) + GAP + 20;

        // With these constants totalW is 128 + 10 + 20 = 158 and totalH is 128 + 10 + 12 + 14 + 10
        // + 28 + 10 + 20 = 232; halving what remains of field_146294_l and field_146295_m centers
        // the block, so 400 by 300 gives startX 121 and startY 34.
        int startX = (field_146294_l - totalW) / 2;
        int startY = (field_146295_m - totalH) / 2;

        // 面板左侧为 SV 面板
        svX = startX;
        svY = startY;
        // Hue 条在右侧
        hueX = startX + SV_SIZE + GAP;
        hueY = startY;
        // 亮度滑块在 SV 面板下方
        sliderX = startX;
        // The extra 12 pixels below the square leave room for the light-level label, which the
        // render method draws 11 pixels above sliderY.
        sliderY = startY + SV_SIZE + GAP + 12;
        // 颜色预览在滑块下方
        previewX = startX;
        previewY = sliderY + SLIDER_HEIGHT + GAP;
        // 按钮区域在预览下方
        int inputY = previewY + PREVIEW_SIZE + GAP;

        // 清空并添加控件
        this.field_146292_n.clear();

        // 颜色输入文本框（左侧宽，右侧放按钮）
        int inputW = totalW - 65;
        // Width 158 − 65 = 93 leaves a 5-pixel gap before the 60-pixel Apply button, which starts
        // at startX + 98.
        colorInputField = new GuiTextField(1, field_146289_q, startX, inputY, inputW, 20);
        colorInputField.func_146203_f(30);
        // Seeds the field with the starting color as "#RRGGBB", for example "#FF8000".
        colorInputField.func_146180_a(String.format("#%06X", getCurrentColorRGB()));

        this.func_189646_b(new GuiButton(BTN_APPLY, startX + totalW - 60, inputY, 60, 20, "Apply"));
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // 绘制深色背景
        func_146276_q_();

        // 计算面板总边界
        int inputY = previewY + PREVIEW_SIZE + GAP;
        // The frame is derived from the stored corners instead of being stored itself: 12 pixels
        // of margin at the sides and bottom and 32 above the square for the title. inputY repeats
        // the layout formula to find the text field row.
        int panelL = svX - 12;
        int panelT = svY - 32;  // 标题留空
        int panelR = hueX + HUE_WIDTH + 12;
        int panelB = inputY + 20 + 12;

        // 绘制面板背景
        func_73734_a(panelL, panelT, panelR, panelB, 0xDD1A1A2E);
        // 面板边框效果
        func_73730_a(panelL, panelR - 1, panelT, 0xFF6C63FF);
        func_73730_a(panelL, panelR - 1, panelB - 1, 0xFF6C63FF);
        func_73728_b(panelL, panelT, panelB - 1, 0xFF6C63FF);
        func_73728_b(panelR - 1, panelT, panelB - 1, 0xFF6C63FF);

        // 标题
        String title = "§lColor Light Block";
        this.func_73732_a(field_146289_q, title, (panelL + panelR) / 2, panelT + 10, 0xFF9F96FF);

        // ========== 绘制 SV 面板 ==========
        drawSVSquare();

        // ========== 绘制 Hue 条 ==========
        drawHueBar();

        // ========== 绘制 SV 光标 ==========
        drawSVCursor();

        // ========== 绘制 Hue 光标 ==========
        drawHueCursor();

        // ========== 绘制亮度滑块 ==========
        // 亮度标签
        String lightLabel = "Light Level: " + lightLevel + "/15";
        this.func_73731_b(field_146289_q, lightLabel, sliderX, sliderY - 11, 0xFFCCCCCC);
        drawLightSlider();

        // ========== 绘制颜色预览 ==========
        drawColorPreview();

        // ========== 绘制组件 ==========
        colorInputField.func_146194_f();
        // The text field and the buttons come last, so they are drawn over the panel background.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * 绘制 SV（饱和度-明度）面板 — 使用平滑着色的四边形渲染
     */
    private void drawSVSquare() {
        // 当前色相的纯色
        int hueRgb = hsvToRgb(hue, 1.0f, 1.0f);

        // The pure hue at full saturation and value, split into 0–255 channels for the two
        // right-hand corners of the first pass.
        int hueR = (hueRgb >> 16) & 0xFF;
        int hueG = (hueRgb >> 8) & 0xFF;
        int hueB = hueRgb & 0xFF;

        GlStateManager.func_179090_x();
        GlStateManager.func_179118_c();
        // Smooth shading interpolates the corner colors across each quad, which is what turns four
        // vertex colors into a gradient.
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);

        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();

        // --- 底层渐变: (0,0)=白, (1,0)=hue色, (1,1)=hue色, (0,1)=白 ---
        GlStateManager.func_179084_k();

        // First pass: an opaque horizontal gradient from white on the left (saturation 0) to the
        // pure hue on the right (saturation 1).
        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);

        // Vertices run bottom-left, bottom-right, top-right, top-left; y grows downward on screen,
        // so svY is the top edge.
        buf.func_181662_b(svX, svY + SV_SIZE, 0.0).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();
        buf.func_181662_b(svX + SV_SIZE, svY + SV_SIZE, 0.0).func_181666_a(hueR / 255f, hueG / 255f, hueB / 255f, 1f).func_181675_d();
        buf.func_181662_b(svX + SV_SIZE, svY, 0.0).func_181666_a(hueR / 255f, hueG / 255f, hueB / 255f, 1f).func_181675_d();
        buf.func_181662_b(svX, svY, 0.0).func_181666_a(1f, 1f, 1f, 1f).func_181675_d();

        tess.func_78381_a();

        // --- 叠加黑色渐变: (0,0)=透明, (1,0)=透明, (1,1)=黑, (0,1)=黑 ---
        GlStateManager.func_179147_l();
        // Second pass: a black quad whose alpha rises from 0 at the top to 1 at the bottom,
        // blended by source alpha over the first pass. The result is white at top-left, the pure
        // hue at top-right and black along the bottom, which is the mapping updateSV and
        // drawSVCursor use.
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);

        buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);

        buf.func_181662_b(svX, svY + SV_SIZE, 0.0).func_181666_a(0f, 0f, 0f, 1f).func_181675_d();
        buf.func_181662_b(svX + SV_SIZE, svY + SV_SIZE, 0.0).func_181666_a(0f, 0f, 0f, 1f).func_181675_d();
        buf.func_181662_b(svX + SV_SIZE, svY, 0.0).func_181666_a(0f, 0f, 0f, 0f).func_181675_d();
        buf.func_181662_b(svX, svY, 0.0).func_181666_a(0f, 0f, 0f, 0f).func_181675_d();

        tess.func_78381_a();

        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
        GlStateManager.func_179098_w();

        // 绘制边框
        drawBorder(svX, svY, SV_SIZE, SV_SIZE, 0xFF555577);
    }

    /**
     * 绘制 Hue（色相）条 — 垂直渐变 0-360 的彩虹色
     */
    private void drawHueBar() {
        // Seven stops 60 degrees apart, with red repeated at the end so the bar ends on the color
        // it started with.
        float[][] colors = {
                {1f, 0f, 0f},     // 0° 红
                {1f, 1f, 0f},     // 60° 黄
                {0f, 1f, 0f},     // 120° 绿
                {0f, 1f, 1f},     // 180° 青
                {0f, 0f, 1f},     // 240° 蓝
                {1f, 0f, 1f},     // 300° 紫
                {1f, 0f, 0f},     // 360° 红 (回到起始)
        };

        GlStateManager.func_179090_x();
        GlStateManager.func_179084_k();
        GlStateManager.func_179103_j(GL11.GL_SMOOTH);

        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();

        // Six segments share the 128-pixel height, about 21.33 pixels each; float coordinates let
        // neighbouring segments meet without rounding gaps.
        float segH = (float) HUE_HEIGHT / (colors.length - 1);

        for (int i = 0; i < colors.length - 1; i++) {
            float y1 = hueY + i * segH;
            float y2 = hueY + (i + 1) * segH;
            float[] c1 = colors[i];
            float[] c2 = colors[i + 1];

            // Each segment is its own quad, with stop i along its top and stop i + 1 along its
            // bottom; segment 0 runs from red at hueY to yellow at about hueY + 21.33.
            buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
            buf.func_181662_b(hueX, y2, 0.0).func_181666_a(c2[0], c2[1], c2[2], 1f).func_181675_d();
            buf.func_181662_b(hueX + HUE_WIDTH, y2, 0.0).func_181666_a(c2[0], c2[1], c2[2], 1f).func_181675_d();
            buf.func_181662_b(hueX + HUE_WIDTH, y1, 0.0).func_181666_a(c1[0], c1[1], c1[2], 1f).func_181675_d();
            buf.func_181662_b(hueX, y1, 0.0).func_181666_a(c1[0], c1[1], c1[2], 1f).func_181675_d();
            tess.func_78381_a();
        }

        GlStateManager.func_179098_w();

        // 绘制边框
        drawBorder(hueX, hueY, HUE_WIDTH, HUE_HEIGHT, 0xFF555577);
    }

    /**
     * 绘制 SV 光标（选中点的圆环）
     */
    private void drawSVCursor() {
        // Saturation maps to x and inverted value to y over 0–127 pixels, the same scale updateSV
        // uses, so the ring lands where the user clicked; value 1 is the top row.
        int cx = svX + Math.round(saturation * (SV_SIZE - 1));
        int cy = svY + Math.round((1 - value) * (SV_SIZE - 1));

        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();

        // 外环 (黑色)
        GL11.glLineWidth(2f);
        // The black ring of radius 5 sits around the white one of radius 4, so the cursor stays
        // visible on both the light and the dark parts of the square.
        drawCircleOutline(cx, cy, 5, 0xFF000000);
        // 内环 (白色)
        drawCircleOutline(cx, cy, 4, 0xFFFFFFFF);

        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
    }

    /**
     * 绘制 Hue 光标（两侧的矩形标记）
     */
    private void drawHueCursor() {
        // Hue 0 sits at the top and 360 would sit 127 pixels down; for example, hue 180 gives cy =
        // hueY + 64 (63.5 rounded).
        int cy = hueY + Math.round((hue / 360f) * (HUE_HEIGHT - 1));

        // 左侧标记
        func_73734_a(hueX - 4, cy - 2, hueX, cy + 3, 0xFFFFFFFF);
        // 右侧标记
        func_73734_a(hueX + HUE_WIDTH, cy - 2, hueX + HUE_WIDTH + 4, cy + 3, 0xFFFFFFFF);
        // 边框
        func_73734_a(hueX - 5, cy - 3, hueX - 4, cy + 4, 0xFF000000);
        // White tabs 4 pixels wide and 5 tall flank the bar, each with a one-pixel black strip on
        // its outer side.
        func_73734_a(hueX + HUE_WIDTH + 4, cy - 3, hueX + HUE_WIDTH + 5, cy + 4, 0xFF000000);
    }

    /**
     * 绘制亮度滑块
     */
    private void drawLightSlider() {
        // 滑块背景
        func_73734_a(sliderX, sliderY, sliderX + SLIDER_WIDTH, sliderY + SLIDER_HEIGHT, 0xFF2A2A3E);

        // 填充部分
        int fillW = Math.round((lightLevel / 15.0f) * SLIDER_WIDTH);
        // The filled width is round(level / 15 × 158): level 15 fills all 158 pixels, level 8
        // fills 84 (84.27 rounded) and level 0 fills nothing. The fill is painted in the current
        // color with full alpha added.
        int rgb = getCurrentColorRGB();
        func_73734_a(sliderX, sliderY, sliderX + fillW, sliderY + SLIDER_HEIGHT, 0xFF000000 | rgb);

        // 滑块手柄
        int hx = sliderX + fillW;
        // The handle is centered on the end of the fill and reaches 2 pixels above and below the
        // track, the same margin the press handler adds to the slider's hit area.
        func_73734_a(hx - 2, sliderY - 2, hx + 2, sliderY + SLIDER_HEIGHT + 2, 0xFFFFFFFF);
        func_73734_a(hx - 1, sliderY - 1, hx + 1, sliderY + SLIDER_HEIGHT + 1, 0xFF888888);

        // 边框
        drawBorder(sliderX, sliderY, SLIDER_WIDTH, SLIDER_HEIGHT, 0xFF555577);
    }

    /**
     * 绘制颜色预览
     */
    private void drawColorPreview() {
        // The packed RGB has no alpha byte, so 0xFF000000 is ORed in to draw it opaque.
        int rgb = getCurrentColorRGB();
        func_73734_a(previewX, previewY, previewX + PREVIEW_SIZE, previewY + PREVIEW_SIZE,
                0xFF000000 | rgb);
        drawBorder(previewX, previewY, PREVIEW_SIZE, PREVIEW_SIZE, 0xFF555577);

        // 预览标签
        this.func_73731_b(field_146289_q, "Preview",
                previewX + PREVIEW_SIZE + 6, previewY + 10, 0xFF888888);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // The text field is passed every press first, whatever the button or position.
        colorInputField.func_146192_a(mouseX, mouseY, mouseButton);

        // Only button 0 starts a drag. The first area hit sets its flag and applies the press
        // position at once, so a click without movement still changes the value.
        if (mouseButton == 0) {
            // 检查 SV 面板点击
            if (inRect(mouseX, mouseY, svX, svY, SV_SIZE, SV_SIZE)) {
                draggingSV = true;
                updateSV(mouseX, mouseY);
            }
            // 检查 Hue 条点击
            else if (inRect(mouseX, mouseY, hueX, hueY, HUE_WIDTH, HUE_HEIGHT)) {
                draggingHue = true;
                updateHue(mouseY);
            }
            // 检查亮度滑块点击
            else if (inRect(mouseX, mouseY, sliderX, sliderY - 2, SLIDER_WIDTH, SLIDER_HEIGHT + 4)) {
                // The hit rectangle is 4 pixels taller than the track, 2 above and 2 below,
                // matching the handle.
                draggingSlider = true;
                updateSlider(mouseX);
            }
        }

        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        // Updates follow the stored flags, not the pointer position, so dragging past an edge
        // still moves the value, which the update methods clamp.
        if (draggingSV) {
            updateSV(mouseX, mouseY);
        }
        if (draggingHue) {
            updateHue(mouseY);
        }
        if (draggingSlider) {
            updateSlider(mouseX);
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        // Release clears every flag, whichever button was let go.
        draggingSV = false;
        draggingHue = false;
        draggingSlider = false;
        super.func_146286_b(mouseX, mouseY, state);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // The packet carries the block position, the packed color from getCurrentColorRGB and
        // lightLevel.
        if (button.field_146127_k == BTN_APPLY) {
            // 发送数据包到服务端
            PacketHandler.INSTANCE.sendToServer(
                    new MessageSetColorLight(blockPos, getCurrentColorRGB(), lightLevel));
            field_146297_k.func_147108_a(null);
        }
    }

    /**
     * When the text field consumes a key, its whole text is parsed again, so the color changes as
     * soon as the text forms a valid entry; typing "#F80" sets 0xFF8800 on the third digit.
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // 输入框获得焦点时处理键入
        if (colorInputField.func_146201_a(typedChar, keyCode)) {
            // 尝试解析输入的颜色
            parseColorInput(colorInputField.func_146179_b());
        } else {
            // Keys reach the base handler only when the text field did not consume them.
            super.func_73869_a(typedChar, keyCode);
        }
    }

    // ==================== 拾色器交互方法 ====================

    private void updateSV(int mx, int my) {
        // Saturation grows left to right and value falls top to bottom, both over SV_SIZE − 1 =
        // 127 pixels and clamped to 0–1. A press at (svX + 127, svY) gives saturation 1 and value
        // 1, the pure hue.
        saturation = clamp01((float) (mx - svX) / (SV_SIZE - 1));
        value = 1.0f - clamp01((float) (my - svY) / (SV_SIZE - 1));
        // The text is refreshed from HSV here but not from parseColorInput, so typed text is not
        // rewritten by its own parse.
        updateColorInputFromHSV();
    }

    private void updateHue(int my) {
        hue = clamp01((float) (my - hueY) / (HUE_HEIGHT - 1)) * 360f;
        // Keeps the stored hue below 360, so a drag at or past the bottom edge stores 359.99.
        if (hue >= 360f) hue = 359.99f;
        updateColorInputFromHSV();
    }

    private void updateSlider(int mx) {
        // The level rounds to the nearest of 16 steps over the full 158-pixel width. An offset of
        // 79 gives 0.5 × 15 = 7.5, which rounds to 8; positions past either end clamp to 0 or 15.
        lightLevel = Math.round(clamp01((float) (mx - sliderX) / SLIDER_WIDTH) * 15f);
    }

    private int getCurrentColorRGB() {
        // The one source of the packed color for the slider fill, the preview, the text field and
        // the packet.
        return hsvToRgb(hue, saturation, value);
    }

    private void updateColorInputFromHSV() {
        // The field is written only when it exists and func_146206_l() is false, so a picker
        // change does not replace text that is being typed.
        if (colorInputField != null && !colorInputField.func_146206_l()) {
            colorInputField.func_146180_a(String.format("#%06X", getCurrentColorRGB()));
        }
    }

    /**
     * 解析用户输入的颜色字符串
     * 支持格式: #RGB, #RRGGBB, RGB, RRGGBB, R,G,B
     */
    private void parseColorInput(String text) {
        // Hex is tried first: text with a leading '#', or exactly 3 or 6 hex digits. Three digits
        // are doubled, so "#F80" becomes "FF8800"; after a '#', any other length is parsed as it
        // stands.
        text = text.trim();
        try {
            if (text.startsWith("#") || text.matches("^[0-9a-fA-F]{6}$") || text.matches("^[0-9a-fA-F]{3}$")) {
                // 十六进制格式
                if (text.startsWith("#")) {
                    text = text.substring(1);
                }
                if (text.length() == 3) {
                    // 扩展 3 位为 6 位
                    text = "" + text.charAt(0) + text.charAt(0)
                            + text.charAt(1) + text.charAt(1)
                            + text.charAt(2) + text.charAt(2);
                }
                // Text that is not valid hex, or is too large for an int, throws
                // NumberFormatException, and the catch below leaves the color unchanged.
                int rgb = Integer.parseInt(text, 16);
                setColorFromRGB(rgb);
            } else if (text.contains(",")) {
                // R,G,B 格式
                String[] parts = text.split(",");
                // The comma form needs exactly three decimal parts, each 0–255 after trimming;
                // "255, 128, 0" packs to 0xFF8000, while a fourth part or a 256 is ignored without
                // error.
                if (parts.length == 3) {
                    int r = Integer.parseInt(parts[0].trim());
                    int g = Integer.parseInt(parts[1].trim());
                    int b = Integer.parseInt(parts[2].trim());
                    if (r >= 0 && r <= 255 && g >= 0 && g <= 255 && b >= 0 && b <= 255) {
                        int rgb = (r << 16) | (g << 8) | b;
                        setColorFromRGB(rgb);
                    }
                }
            }
        } catch (NumberFormatException ignored) {
            // 无效输入，不处理
        }
    }

    private void setColorFromRGB(int rgb) {
        // Only the HSV fields change; lightLevel and the text field are left as they are.
        float[] hsv = rgbToHsv(rgb);
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];
    }

    // ==================== 工具方法 ====================

    private static float clamp01(float v) {
        return v < 0 ? 0 : (v > 1 ? 1 : v);
    }

    private static boolean inRect(int mx, int my, int x, int y, int w, int h) {
        // The bounds are half-open, so x + w and y + h lie outside and a 128-pixel square accepts
        // offsets 0–127, matching the 127-pixel scale in updateSV.
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    /**
     * 绘制边框
     */
    private void drawBorder(int x, int y, int w, int h, int color) {
        // The frame is one pixel wide and lies just outside the w by h rectangle, spanning x − 1
        // to x + w and y − 1 to y + h.
        func_73730_a(x - 1, x + w, y - 1, color);
        func_73730_a(x - 1, x + w, y + h, color);
        func_73728_b(x - 1, y - 1, y + h, color);
        func_73728_b(x + w, y - 1, y + h, color);
    }

    /**
     * 绘制圆形轮廓 (LINE_LOOP)
     */
    private static void drawCircleOutline(int cx, int cy, int radius, int color) {
        // Splits 0xAARRGGBB into 0–1 floats. The loop then places 32 points 11.25 degrees apart
        // and joins them into a closed line loop.
        float a = ((color >> 24) & 0xFF) / 255f;
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;

        GlStateManager.func_179131_c(r, g, b, a);
        GL11.glBegin(GL11.GL_LINE_LOOP);
        int segments = 32;
        for (int i = 0; i < segments; i++) {
            double angle = 2.0 * Math.PI * i / segments;
            GL11.glVertex2d(cx + Math.cos(angle) * radius, cy + Math.sin(angle) * radius);
        }
        GL11.glEnd();
    }

    // ==================== HSV ↔ RGB 转换 ====================

    /**
     * HSV → RGB 整数 (h: 0-360, s: 0-1, v: 0-1)
     */
    public static int hsvToRgb(float h, float s, float v) {
        // c is the chroma, hh selects one of six 60-degree sectors and x is the middle channel
        // before the offset. For h = 30, s = 1, v = 1: c = 1, hh = 0.5, x = 1 × (1 − |0.5 − 1|) =
        // 0.5, the first branch gives (1, 0.5, 0), m = 0, and the result is (255, 128, 0) =
        // 0xFF8000.
        float c = v * s;
        float hh = h / 60.0f;
        float x = c * (1 - Math.abs(hh % 2 - 1));
        float r, g, b;

        // An hh of 6 or more, as from hue 360, falls to the last branch; there hh % 2 is 0, so x
        // is 0 and 360 still yields red.
        if (hh < 1) { r = c; g = x; b = 0; }
        else if (hh < 2) { r = x; g = c; b = 0; }
        else if (hh < 3) { r = 0; g = c; b = x; }
        else if (hh < 4) { r = 0; g = x; b = c; }
        else if (hh < 5) { r = x; g = 0; b = c; }
        else { r = c; g = 0; b = x; }

        // m lifts all three channels so the largest equals v and the smallest equals v − c.
        float m = v - c;
        r += m; g += m; b += m;

        // Each channel is rounded and clamped to 0–255, so float error cannot spill into a
        // neighbouring byte.
        int ri = Math.min(255, Math.max(0, Math.round(r * 255)));
        int gi = Math.min(255, Math.max(0, Math.round(g * 255)));
        int bi = Math.min(255, Math.max(0, Math.round(b * 255)));
        return (ri << 16) | (gi << 8) | bi;
    }

    /**
     * RGB 整数 → HSV [h, s, v]  (h: 0-360, s: 0-1, v: 0-1)
     */
    public static float[] rgbToHsv(int rgb) {
        // Only the low 24 bits are read.
        float r = ((rgb >> 16) & 0xFF) / 255f;
        float g = ((rgb >> 8) & 0xFF) / 255f;
        float b = (rgb & 0xFF) / 255f;

        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float d = max - min;

        float v = max;
        // Black has max 0 and gets saturation 0 instead of a division by zero; greys have d = 0
        // and get hue 0.
        float s = (max == 0) ? 0 : d / max;
        float h;

        if (d == 0) {
            h = 0;
        } else if (max == r) {
            // Red-max sector: when g < b the quotient is negative, and adding 6 wraps it into
            // 300–360, so (1, 0, 0.5) gives (−0.5 + 6) × 60 = 330. For 0xFF8000 the result is
            // 0.502 × 60 ≈ 30.1, close to the 30 that produced that color.
            h = ((g - b) / d + (g < b ? 6 : 0)) * 60;
        } else if (max == g) {
            // Green and blue maxima are offset by 2 and 4 sectors, that is, 120 and 240 degrees.
            h = ((b - r) / d + 2) * 60;
        } else {
            h = ((r - g) / d + 4) * 60;
        }

        return new float[]{h, s, v};
    }
}
