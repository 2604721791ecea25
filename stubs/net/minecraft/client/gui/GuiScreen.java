// Stand-in for Minecraft 1.7.10's GuiScreen: only what the mod and the stand-in game call; draws
// nothing. No game code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    /** mc */
    public Minecraft field_146297_k;
    /** width */
    public int field_146294_l;
    /** height */
    public int field_146295_m;
    /** buttonList */
    protected List field_146292_n = new ArrayList();
    /** fontRendererObj */
    protected FontRenderer field_146289_q;

    /** drawScreen: draws the buttons. */
    public void func_73863_a(int x, int y, float partialTicks) {
        for (int i = 0; i < field_146292_n.size(); i++) {
            ((GuiButton) field_146292_n.get(i)).func_146112_a(field_146297_k, x, y);
        }
    }

    /** keyTyped: Esc closes the screen. */
    protected void func_73869_a(char c, int key) {
        if (key == 1) {
            field_146297_k.func_147108_a(null);
            field_146297_k.func_71381_h();
        }
    }

    /** mouseClicked: a left click on a button plays its sound and performs its action. */
    protected void func_73864_a(int x, int y, int button) {
        if (button == 0) {
            for (int i = 0; i < field_146292_n.size(); i++) {
                GuiButton guiButton = (GuiButton) field_146292_n.get(i);
                if (guiButton.func_146116_c(field_146297_k, x, y)) {
                    guiButton.func_146113_a(field_146297_k.func_147118_V());
                    func_146284_a(guiButton);
                }
            }
        }
    }

    /** mouseReleased */
    protected void func_146286_b(int x, int y, int button) {
    }

    /** actionPerformed */
    protected void func_146284_a(GuiButton button) {
    }

    /** setWorldAndResolution: takes the game and the size, clears the buttons and calls initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** handleInput: every queued mouse event, then every queued keyboard event. */
    public void func_146269_k() {
        while (Mouse.next()) {
            func_146274_d();
        }
        while (Keyboard.next()) {
            func_146282_l();
        }
    }

    /** handleMouseInput: a button event at the event's point, scaled from window to screen. */
    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            func_73864_a(x, y, button);
        } else if (button != -1) {
            func_146286_b(x, y, button);
        }
    }

    /** handleKeyboardInput: a key going down is typed. */
    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) {
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    /** updateScreen */
    public void func_73876_c() {
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** drawDefaultBackground */
    public void func_146276_q_() {
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f() {
        return true;
    }
}
