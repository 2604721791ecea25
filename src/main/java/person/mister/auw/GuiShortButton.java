/*
 * Draws the button by stitching four quads, each half its width and height, from the button
 * texture bound from field_146122_a. The left quads start at u 0 and the right ones end at u 200.
 * The top quads start at the hover row's top edge and the bottom ones end at its bottom edge, 20
 * pixels lower, so a short button still shows all four borders. The label is then centred and
 * coloured by enabled and hover state.
 */
package person.mister.auw;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class GuiShortButton extends GuiButton{

	public GuiShortButton(int id, int x, int y, int width, int height,
			String text) {
		super(id, x, y, width, height, text);
	}

	public GuiShortButton(int id, int x, int y, String text) {
		super(id, x, y, text);
	}

	/**
	 * Draws this button to the screen.
	 */
	public void func_146112_a(Minecraft minecraft, int mouseX, int mouseY) {
		if (this.field_146125_m) {
			FontRenderer fontrenderer = minecraft.field_71466_p;
			minecraft.func_110434_K().func_110577_a(field_146122_a);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Hover is recomputed on every draw from the mouse and the button rectangle, with the
			// right and bottom edges excluded, before func_146114_a turns it into the 20-pixel
			// texture row.
			this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
					&& mouseX < this.field_146128_h + this.field_146120_f
					&& mouseY < this.field_146129_i + this.field_146121_g;
			int hoverState = this.func_146114_a(this.field_146123_n);
			func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + hoverState * 20, this.field_146120_f / 2, this.field_146121_g/2);

			// Bottom half is read from the strip's lower edge: height 16 gives v from 46+hoverState*20+12,
			// width 100 gives left u 0..50 and right u 150..200.
			func_73729_b(this.field_146128_h, this.field_146129_i+this.field_146121_g/2, 0, 46 + hoverState * 20 +20 - this.field_146121_g / 2, this.field_146120_f / 2,
					this.field_146121_g/2);

			func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + hoverState * 20,
					this.field_146120_f / 2, this.field_146121_g / 2);
			
			func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i+this.field_146121_g/2, 200 - this.field_146120_f / 2, 46 + hoverState * 20+20-this.field_146121_g/2,
					this.field_146120_f / 2, this.field_146121_g / 2);
			
			this.func_146119_b(minecraft, mouseX, mouseY);
			int textColor = 14737632;

			// The disabled check comes first, so a disabled button keeps its colour even under the
			// mouse.
			if (!this.field_146124_l) {
				textColor = -6250336;
			} else if (this.field_146123_n) {
				textColor = 16777120;
			}

			// The y offset centres an 8-pixel text line, so height 16 gives y+4.
			this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, textColor);
		}
	}

}
