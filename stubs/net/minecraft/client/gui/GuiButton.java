// Stand-in for Minecraft 1.7.10's GuiButton: only what the mod calls; draws nothing. No game code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui {
    /** buttonTextures */
    protected static final ResourceLocation field_146122_a = new ResourceLocation("textures/gui/widgets.png");
    /** width */
    protected int field_146120_f;
    /** height */
    protected int field_146121_g;
    /** xPosition */
    public int field_146128_h;
    /** yPosition */
    public int field_146129_i;
    /** displayString */
    public String field_146126_j;
    /** id */
    public int field_146127_k;
    /** enabled */
    public boolean field_146124_l = true;
    /** visible */
    public boolean field_146125_m = true;
    /** hovered */
    protected boolean field_146123_n;

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
        this.field_146126_j = text;
    }

    private boolean isUnder(int x, int y) {
        return x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f
                && y < field_146129_i + field_146121_g;
    }

    /** getHoverState: 0 disabled, 1 normal, 2 under the mouse. */
    public int func_146114_a(boolean hovered) {
        return !field_146124_l ? 0 : hovered ? 2 : 1;
    }

    /** drawButton: notes whether the mouse is over it and draws its label. */
    public void func_146112_a(Minecraft mc, int x, int y) {
        if (field_146125_m) {
            field_146123_n = isUnder(x, y);
            func_146119_b(mc, x, y);
            // The label colour is always 14737632 here; the game uses 10526880 when disabled and
            // 16777120 when hovered.
            func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2,
                    field_146129_i + (field_146121_g - 8) / 2, 14737632);
        }
    }

    /** mouseDragged */
    protected void func_146119_b(Minecraft mc, int x, int y) {
    }

    /** mousePressed: true when enabled, visible and under the point. */
    public boolean func_146116_c(Minecraft mc, int x, int y) {
        return field_146124_l && field_146125_m && isUnder(x, y);
    }

    /** playPressSound */
    public void func_146113_a(SoundHandler soundHandler) {
        soundHandler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
    }
}
