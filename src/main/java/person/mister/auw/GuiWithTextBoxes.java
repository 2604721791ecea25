/*
 * A screen base that passes each key press, click, draw and tick to every field in textFields, and
 * adds helpers that draw an item and its tooltip. The button with id 9016 types a section sign
 * into the first focused field. func_146284_a then sets func_146205_d false on that field and
 * saves its cursor. After the text fields have handled the same click, the end of func_73864_a
 * sets it back to true and puts the cursor back.
 */
package person.mister.auw;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiWithTextBoxes extends GuiScreen{

	protected List<GuiTextField> textFields = new ArrayList<GuiTextField>();
	/**
	 * Non-null only while a colour-code click is in progress: func_146284_a sets it, and the end
	 * of func_73864_a applies it and clears it.
	 */
	private GuiTextField keepFocusField = null;
	private int keepFocusIndex = 0;

	/**
	 * Adds the button whose id 9016 func_146284_a recognises: 15 wide, labelled with the section
	 * sign it inserts.
	 */
	public void colorButton(int x, int y) {
		this.field_146292_n.add(new GuiButton(9016, x, y, 15, 20,"\u00a7"));
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Repeat events let a held key keep typing; func_146281_b turns them off again.
		Keyboard.enableRepeatEvents(true);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		// Every field is offered every key before the base screen handles it.
		for (GuiTextField box : textFields) {
			box.func_146201_a(typedChar, keyCode);
		}

		super.func_73869_a(typedChar, keyCode);
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		// Only the first field for which func_146206_l is true gets the sign, and its cursor
		// position after the insert is saved for the click pass.
		if (button.field_146127_k == 9016) {
			for (GuiTextField textField : textFields) {
				if (textField.func_146206_l()) {
					textField.func_146201_a('\u00a7', 0xa7);
					textField.func_146205_d(false);
					keepFocusIndex = textField.func_146198_h();
					keepFocusField = textField;
					break;
				}

			}
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {

		// Only the first button under the mouse fires, with a click sound; the break stops
		// overlapping buttons from both firing.
		for (int i = 0; i < this.field_146292_n.size(); ++i) {
			GuiButton guibutton = (GuiButton) this.field_146292_n.get(i);

			if (guibutton.func_146116_c(field_146297_k, mouseX, mouseY)) {
				this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation("random.click")));

				this.func_146284_a(guibutton);
				break;
			}
		}
		// The fields get the click even when a button has already taken it.
		for (GuiTextField box : textFields)
			box.func_146192_a(mouseX, mouseY, mouseButton);

		// restore focus and cursor on the field that received the color code
		if (keepFocusField!=null){
			keepFocusField.func_146205_d(true);
			keepFocusField.func_146190_e(keepFocusIndex);
			System.out.println(keepFocusIndex);
			keepFocusField=null;
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiTextField box : textFields)
			box.func_146194_f();

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public void func_73876_c() {
		for (GuiTextField box : textFields)
			box.func_146178_a();
		super.func_73876_c();
	}

	@Override
	public void func_146281_b() {
		Keyboard.enableRepeatEvents(false);
		super.func_146281_b();
	}

	/**
	 * Returns the first button with the given id, or null when none matches.
	 */
	protected GuiButton getButtonFromId(int id) {
		for (Object button : this.field_146292_n.toArray())
			if (((GuiButton) button).field_146127_k == id)
				return (GuiButton) button;

		return null;
	}

	/**
	 * Draws an item at z-level 200, optionally over a slot frame, and with tooltip set adds a
	 * highlight and the tooltip while the mouse is over it. Z-levels, lighting and colour are
	 * reset afterwards even if drawing throws.
	 */
	protected void drawStack(ItemStack stack, int x, int y, int mouseX, int mouseY,
			boolean slot, boolean tooltip) {
		GL11.glColor3f(1, 1, 1);
		RenderItem itemRenderer = new RenderItem();
		try {
			GL11.glPushAttrib(11606);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glDepthFunc(GL11.GL_LEQUAL);
			if (slot) {
				ResourceLocation tex = new ResourceLocation(
						"textures/gui/container/stats_icons.png");
				this.field_146297_k.func_110434_K().func_110577_a(tex);
				// The frame is drawn at half scale, so its numbers are doubled: x*2-2 lands at x-1
				// and 36 texels become 18 pixels, a 1-pixel border around the 16-pixel item.
				GL11.glScalef(.5f, .5f, .5f);
				this.func_73729_b(x * 2 - 2, y * 2 - 2, 0, 0, 18 * 2, 18 * 2);
				GL11.glScalef(2, 2, 2);
			}

			RenderHelper.func_74520_c();
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
			this.field_73735_i = 200;
			itemRenderer.field_77023_b = 200;
			itemRenderer.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(), stack, x, y);
			itemRenderer.func_94148_a(this.field_146289_q, this.field_146297_k.func_110434_K(), stack, x, y, null);
			// For x=10, mouseX from 11 to 26 counts as over the item, and the same holds for y.
			if (tooltip && x > mouseX - 17 && x < mouseX && y > mouseY - 17 && y < mouseY
					&& stack != null) {
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				this.field_73735_i = 0;
				this.func_73733_a(x, y, x + 16, y + 16, 0x80ffffff, 0x80ffffff);
				this.renderTooltip(stack, mouseX, mouseY);
				this.field_73735_i = 0;
				GL11.glEnable(GL11.GL_DEPTH_TEST);
			}
			GL11.glPopAttrib();
		} catch (Exception e) {
			GL11.glPopAttrib();
		}
		this.field_73735_i = 0;
		itemRenderer.field_77023_b = 0;
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glColor4f(1, 1, 1, 1);

	}

	/**
	 * Builds and colours the stack's tooltip lines, then draws them boxed beside the mouse at z
	 * 300, above items at 200.
	 */
	protected void renderTooltip(ItemStack stack, int mouseX, int mouseY) {
		RenderItem itemRenderer = new RenderItem();

		@SuppressWarnings("unchecked")
		List<String> list = stack.func_82840_a(this.field_146297_k.field_71439_g,
				this.field_146297_k.field_71474_y.field_82882_x);

		for (int k = 0; k < list.size(); ++k) {
			if (k == 0) {
				// The title gets the section sign plus the hex ordinal of
				// func_77953_t().field_77937_e, which makes a formatting code; the other lines get
				// gray.
				list.set(k, "§" + Integer.toHexString(stack.func_77953_t().field_77937_e.ordinal())
						+ list.get(k));
			} else {
				list.set(k, EnumChatFormatting.GRAY + list.get(k));
			}
		}

		if (!list.isEmpty()) {
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			int maxWidth = 0;
			Iterator iterator = list.iterator();

			while (iterator.hasNext()) {
				String s = (String) iterator.next();
				int lineWidth = this.field_146289_q.func_78256_a(s);

				if (lineWidth > maxWidth) {
					maxWidth = lineWidth;
				}
			}

			int tooltipX = mouseX + 12;
			int tooltipY = mouseY - 12;
			int tooltipHeight = 8;

			// Height is 8 for one line, plus 10 for each further line and 2 for the gap under the
			// title: 3 lines give 8+2+20 = 30.
			if (list.size() > 1) {
				tooltipHeight += 2 + (list.size() - 1) * 10;
			}

			// A box that would pass the right edge flips to the left of the mouse, starting at
			// mouseX-16-maxWidth.
			if (tooltipX + maxWidth > this.field_146294_l) {
				tooltipX -= 28 + maxWidth;
			}

			if (tooltipY + tooltipHeight + 6 > this.field_146295_m) {
				tooltipY = this.field_146295_m - tooltipHeight - 6;
			}

			this.field_73735_i = 300.0F;
			itemRenderer.field_77023_b = 300.0F;
			int backgroundColor = -267386864;
			this.func_73733_a(tooltipX - 3, tooltipY - 4, tooltipX + maxWidth + 3, tooltipY - 3, backgroundColor, backgroundColor);
			this.func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 4, backgroundColor, backgroundColor);
			this.func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
			this.func_73733_a(tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
			this.func_73733_a(tooltipX + maxWidth + 3, tooltipY - 3, tooltipX + maxWidth + 4, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
			int borderColorStart = 1347420415;
			// The end colour halves each RGB channel and keeps the alpha byte, so the side borders
			// blend from the start colour to a darker one.
			int borderColorEnd = (borderColorStart & 16711422) >> 1 | borderColorStart & -16777216;
			this.func_73733_a(tooltipX - 3, tooltipY - 3 + 1, tooltipX - 3 + 1, tooltipY + tooltipHeight + 3 - 1, borderColorStart, borderColorEnd);
			this.func_73733_a(tooltipX + maxWidth + 2, tooltipY - 3 + 1, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3 - 1, borderColorStart, borderColorEnd);
			this.func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY - 3 + 1, borderColorStart, borderColorStart);
			this.func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 2, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, borderColorEnd, borderColorEnd);

			for (int k2 = 0; k2 < list.size(); ++k2) {
				String s1 = list.get(k2);
				this.field_146289_q.func_78261_a(s1, tooltipX, tooltipY, -1);

				if (k2 == 0) {
					// The 2 extra pixels after the title match the 2 added to the height.
					tooltipY += 2;
				}

				tooltipY += 10;
			}

			this.field_73735_i = 0.0F;
			itemRenderer.field_77023_b = 0.0F;
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			RenderHelper.func_74519_b();
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		}
	}
}
