/*
 * Edits a list of firework explosion compounds stored under one key of a given compound, working
 * on a copy and writing it back only when OK is pressed. The controls on the left build a pending
 * explosion from a shape type, trail, flicker and two colour lists. Add Style appends that
 * explosion to the list, and Edit loads the selected entry into the controls until Done writes
 * them back into that same compound. Three scroll boxes show the explosions and the two colour
 * lists, and each must be told of list changes through add() and remove() so its element count
 * matches its list. Buttons are enabled and disabled to follow these lists, so Add Style is off
 * while the colour list is empty.
 */
package person.mister.auw;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemFireworkCharge;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumChatFormatting;

public class GuiChooseFireworks extends GuiWithTextBoxes
{
	/**
	 * Screen shown again after OK.
	 */
	private GuiScreen parent;
	/**
	 * Working list that the boxes, Add Style, Delete Style and Edit act on, and that save() writes
	 * back.
	 */
	private NBTTagList explosions;
	private NBTTagCompound tags;
	private GuiScrollBox explosionsBox;
	// The explosion that Edit loaded into the controls, which Done writes back.
	private NBTTagCompound editing;
	private GuiScrollBox colorBox;
	private GuiScrollBox fadeColorBox;
	private GuiNamedTextField color;

	/**
	 * Set when a hex colour fails to parse or a style fails to build, and cleared by the next
	 * success; drawing shows FORMAT ERROR while it is set.
	 */
	private boolean formatError;

	private String tagName;
	/**
	 * Index into types for the pending explosion; the shape button cycles it through 0 to 5.
	 */
	private byte type;
	private boolean trail, flicker;
	/**
	 * Shared with colorBox, which draws and reorders this same list; fadeColors is shared with
	 * fadeColorBox the same way.
	 */
	private List<Integer> colors = new ArrayList<Integer>();
	private List<Integer> fadeColors = new ArrayList<Integer>();

	/**
	 * Top-left corner of a 320x240 layout centred on the screen, e.g. a 480x320 screen gives addX
	 * 80 and addY 40.
	 */
	private int addX, addY;

	static final String[] types = {"小型球状", "大型球状", "星形", "爬行者状", "爆裂状", "?"};

	public GuiChooseFireworks(NBTTagCompound tags, String tagName, GuiScreen parent)
	{
		this.parent = parent;
		this.tags = tags;
		this.tagName = tagName;
		// Starting with one colour, the one at dye index 1, lets Add Style be enabled on the first
		// init.
		this.colors.add(ItemDye.field_150922_c[1]);
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		this.textFields.clear();

		this.addX = this.field_146294_l / 2 - 160;
		this.addY = this.field_146295_m / 2 - 120;

		// The list is worked on as a copy, so the caller's compound stays unchanged until OK runs
		// save(). It is made on the first init only, so a repeated init keeps the edits made so far.
		if(this.explosionsBox == null && this.tags != null && this.tags.func_74764_b(this.tagName))
			this.explosions = (NBTTagList)this.tags.func_150295_c(this.tagName, 10).func_74737_b();//COPY
		else if(this.explosionsBox == null)
			this.explosions = new NBTTagList();

		this.field_146292_n.add(new GuiButton(7200, this.addX + 180, this.field_146295_m - 20 - this.addY, 100, 20, "确定"));

		this.explosionsBox = new GuiScrollBox(this.addX + 210, this.addY + 54, 110, 160, this.explosions.func_74745_c(), 85, 25)
			{
				public void drawElement(int index, int xOffset, int yOffset)
				{
					try
					{
						List list = new ArrayList();
						// The call fills list with text lines for the explosion; the first line is
						// the header, and the rest are joined on a second row. Any failure, such
						// as an empty list, draws ERROR in red instead.
						ItemFireworkCharge.func_150902_a(explosions.func_150305_b(index), list);
						func_73731_b(field_146289_q, list.get(0).toString(), xPosition + xOffset + 2, yPosition + yOffset + 2, 16777215);

						String restString = "";
						for(int i = 1; i < list.size(); i++)
						{
							restString += list.get(i) + " ";
						}
						func_73731_b(field_146289_q, restString, xPosition + xOffset + 10, yPosition + yOffset + 13, 16777215);
					}
					catch (Exception e)
					{
						func_73731_b(field_146289_q, "ERROR", xPosition + xOffset + 2, yPosition + yOffset + 2, 16711680);
					}
				}
				// NBTTagList has no insert, so the list is rotated by re-appending entries
				public void moveElement(int from, int to)
				{
					NBTBase temp = explosions.func_150305_b(from);
					explosions.func_74744_a(from);
					explosions.func_74742_a(temp);
					// Entries from position to onward are rotated to the end, leaving the moved
					// one at to. E.g. [A,B,C,D] moving 3 to 1 gives [A,B,C,D] after the first
					// append, then [A,C,D,B] and [A,D,B,C].
					for(int i = to; i < explosions.func_74745_c() - 1; i++)
					{
						temp = explosions.func_150305_b(to);
						explosions.func_74744_a(to);
						explosions.func_74742_a(temp);
					}
				}
			};
			this.explosionsBox.selected = 0;

			this.colorBox = new ColorBox(this.field_146289_q, this.colors, this.addX + 5, this.addY + 10);
			this.colorBox.selected = 0;

			this.fadeColorBox = new ColorBox(this.field_146289_q, this.fadeColors, this.addX + 80, this.addY + 10);
			this.fadeColorBox.selected = 0;

			color = new GuiNamedTextField(this.field_146289_q, addX + 15, this.field_146295_m - addY - 13, 50, 10, "颜色代码");

			this.textFields.add(color);

			this.color.func_146180_a("0");

			type = 0;
			trail = false;
			flicker = false;

			this.field_146292_n.add(new GuiButton(7203, addX + 155, addY + 0, 55, 20, "小型球状"));
			this.field_146292_n.add(new GuiButton(7205, addX + 155, addY + 21, 60, 20, "不闪烁"));
			this.field_146292_n.add(new GuiButton(7204, addX + 155, addY + 42, 55, 20, "没有踪迹"));

			this.field_146292_n.add(new GuiButton(7210, addX + 75, addY + 140, 55, 20, "添加颜色"));
			this.field_146292_n.add(new GuiButton(7211, addX + 75, addY + 165, 82, 20, "添加褪色后的颜色"));
			this.field_146292_n.add(new GuiButton(7212, addX + 75, addY + 190, 75, 20, "删除颜色"));
			this.field_146292_n.add(new GuiButton(7213, addX + 75, addY + 215, 100, 20, "删除褪色后的颜色"));

			// Fade colours start empty, so deleting one is disabled until one is added; a repeated
			// init keeps the colour lists, so both delete buttons follow them.
			this.getButtonFromId(7212).field_146124_l = !this.colors.isEmpty();
			this.getButtonFromId(7213).field_146124_l = !this.fadeColors.isEmpty();

			this.field_146292_n.add(new GuiButton(7201, addX + 225, addY + 0, 78, 20, "添加样式"));
			this.field_146292_n.add(new GuiButton(7202, addX + 225, addY + 21, 93, 20, "删除样式"));
			this.field_146292_n.add(new GuiButton(7206, addX + 175, addY + 70, 30, 20, "编辑"));

			this.getButtonFromId(7202).field_146124_l = this.explosions.func_74745_c() != 0;
			this.getButtonFromId(7206).field_146124_l = this.explosions.func_74745_c() != 0;
			// A style needs a colour, as when the last colour is deleted.
			this.getButtonFromId(7201).field_146124_l = !this.colors.isEmpty();

			super.func_73866_w_();
	}

	protected void func_146284_a(GuiButton button)
	{
		if(button.field_146124_l)
		{
			if(button.field_146127_k == 7200)
			{
				save();
				// After saving, control returns to the screen that opened this one.
				this.field_146297_k.func_147108_a(parent);
			}
			else if(button.field_146127_k == 7201)
			{
				try
				{
					NBTTagCompound newExp = new NBTTagCompound();

					// The pending controls become a new compound; the colour lists are copied into
					// int arrays, since the compound stores arrays and not lists.
					newExp.func_74774_a("Type", type);
					newExp.func_74757_a("Trail", trail);
					newExp.func_74757_a("Flicker", flicker);

					int[] colorArray 	 = new int[this.colors.size()];
					int[] fadeColorArray = new int[this.fadeColors.size()];

					for(int i = 0; i < colors.size(); i++)
						colorArray[i] = colors.get(i);

					for(int i = 0; i < fadeColors.size(); i++)
						fadeColorArray[i] = fadeColors.get(i);

					newExp.func_74783_a("Colors",	  colorArray);
					newExp.func_74783_a("FadeColors", fadeColorArray);

					explosions.func_74742_a(newExp);

					// Keeps the box's element count in step with the list it draws.
					explosionsBox.add();

					formatError = false;
				}
				catch(Exception e)
				{
					e.printStackTrace();
					formatError = true;
				}
				this.getButtonFromId(7202).field_146124_l = true;
				this.getButtonFromId(7206).field_146124_l = true;
			}
			else if(button.field_146127_k == 7202)
			{
				explosions.func_74744_a(explosionsBox.selected);
				// If the deleted entry was the last one, selection falls back to 0; e.g. with 3
				// entries and selected 2, the count becomes 2 and selected becomes 0.
				if(explosions.func_74745_c() < explosionsBox.selected + 1)
					explosionsBox.selected = 0;
				if(explosions.func_74745_c() == 0)
				{
					button.field_146124_l = false;
					this.getButtonFromId(7206).field_146124_l = false;
				}
				explosionsBox.remove();
			}
			else if(button.field_146127_k == 7203)
			{
				type++;
				// Wraps past the last of the six labels, so type always indexes types.
				if(type > 5) type = 0;
				button.field_146126_j = types[type];
			}
			else if(button.field_146127_k == 7204)
			{
				trail = !trail;
				button.field_146126_j = trail ? "Trail" : "没有踪迹";
			}
			else if(button.field_146127_k == 7205)
			{
				flicker = !flicker;
				button.field_146126_j = flicker ? "Flicker" : "不闪烁";
			}
			else if(button.field_146127_k == 7206)
			{
				if(button.field_146126_j.equals("编辑"))
				{
					button.field_146126_j = "完成";
					// Keeps the reference, not a copy, so Done can change this entry even after
					// the selection moves.
					editing = explosions.func_150305_b(explosionsBox.selected);

					type = explosions.func_150305_b(explosionsBox.selected).func_74771_c("Type");
					this.getButtonFromId(7203).field_146126_j = types[type];

					trail = explosions.func_150305_b(explosionsBox.selected).func_74767_n("Trail");
					this.getButtonFromId(7204).field_146126_j = trail ? "Trail" : "没有踪迹";

					flicker = explosions.func_150305_b(explosionsBox.selected).func_74767_n("Flicker");
					this.getButtonFromId(7205).field_146126_j = flicker ? "Flicker" : "不闪烁";

					int[] colorArray = explosions.func_150305_b(explosionsBox.selected).func_74759_k("Colors");
					int[] fadeColorArray = explosions.func_150305_b(explosionsBox.selected).func_74759_k("FadeColors");

					colors.clear();
					fadeColors.clear();

					// Both lists were just cleared, so the counts are zeroed and then raised by
					// one add() per loaded colour.
					colorBox.numElements = 0;
					fadeColorBox.numElements = 0;

					for(int i = 0; i < colorArray.length; i++)
					{
						colors.add(colorArray[i]);
						colorBox.add();
					}

					for(int i = 0; i < fadeColorArray.length; i++)
					{
						fadeColors.add(fadeColorArray[i]);
						fadeColorBox.add();
					}

					// The delete buttons and add-style follow the loaded lists, as they do after an
					// add or a delete, so an empty list cannot be deleted from.
					this.getButtonFromId(7212).field_146124_l = !colors.isEmpty();
					this.getButtonFromId(7201).field_146124_l = !colors.isEmpty();
					this.getButtonFromId(7213).field_146124_l = !fadeColors.isEmpty();
				}
				else
				{
					button.field_146126_j = "编辑";

					// The control values are written into the compound held by the list itself, the
					// one Edit loaded even if another is selected now, so no re-append is needed.
					NBTTagCompound explosion = editing;

					explosion.func_74774_a("Type", type);
					explosion.func_74757_a("Trail", trail);
					explosion.func_74757_a("Flicker", flicker);

					int[] colorArray 	 = new int[this.colors.size()];
					int[] fadeColorArray = new int[this.fadeColors.size()];

					for(int i = 0; i < colors.size(); i++)
						colorArray[i] = colors.get(i);

					for(int i = 0; i < fadeColors.size(); i++)
						fadeColorArray[i] = fadeColors.get(i);

					explosion.func_74783_a("Colors",	  colorArray);
					explosion.func_74783_a("FadeColors", fadeColorArray);
				}
			}
			else if(button.field_146127_k == 7210)
			{
				try
				{
					// The field is read as hex, so "ff0000" gives 16711680. Empty or non-hex text,
					// or a value above 7fffffff, throws and sets formatError without changing the
					// list.
					colors.add(Integer.parseInt(color.func_146179_b(), 16));
					colorBox.add();
					this.getButtonFromId(7212).field_146124_l = true;
					this.getButtonFromId(7201).field_146124_l = true;
					// Done is re-enabled only while an edit is open, since deleting the last
					// colour disables it.
					if(this.getButtonFromId(7206).field_146126_j.equals("完成"))
						this.getButtonFromId(7206).field_146124_l = true;
					formatError = false;
				}
				catch(Exception e)
				{
					formatError = true;
				}
			}
			else if(button.field_146127_k == 7211)
			{
				try
				{
					fadeColors.add(Integer.parseInt(color.func_146179_b(), 16));
					fadeColorBox.add();
					this.getButtonFromId(7213).field_146124_l = true;
					formatError = false;
				}
				catch(Exception e)
				{
					formatError = true;
				}
			}
			else if(button.field_146127_k == 7212)
			{
				try
				{
					colors.remove(colorBox.selected);
					colorBox.remove();
					// Emptying the colour list disables deleting, Add Style and an open Done
					// together.
					if(colorBox.numElements == 0)
					{
						button.field_146124_l = false;
						this.getButtonFromId(7201).field_146124_l = false;
						if(this.getButtonFromId(7206).field_146126_j.equals("完成"))
							this.getButtonFromId(7206).field_146124_l = false;
					}
				}
				catch(Exception e)
				{

				}
			}
			else if(button.field_146127_k == 7213)
			{
				fadeColors.remove(fadeColorBox.selected);
				fadeColorBox.remove();
				// Fade colours may be empty, so only this delete button is disabled.
				if(fadeColorBox.numElements == 0)
					button.field_146124_l = false;
			}
		}


		super.func_146284_a(button);
	}

	protected void func_73864_a(int x, int y, int mouseButton)
	{
		super.func_73864_a(x, y, mouseButton);

		this.explosionsBox.mouseClick(x, y);
		this.colorBox.mouseClick(x, y);
		this.fadeColorBox.mouseClick(x, y);
		// click inside the 4x4 dye palette picks that dye's colour
		if(x < addX + 70 && x > addX + 10 && y < addY + 210 && y > addY + 150)
		{
			// Each palette cell is 15 pixels wide, giving column plus row times 4; e.g. a click at
			// addX+41, addY+170 is column 2, row 1, dye index 6. The strict bounds keep both
			// within 0 to 3.
			color.func_146180_a(Integer.toHexString(ItemDye.field_150922_c[(x - (addX + 10)) / 15  + ((y - (addY + 150)) / 15 * 4)]));
		}
	}

	protected void func_73869_a(char key, int code)
	{
		super.func_73869_a(key, code);
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();

		func_73732_a(this.field_146289_q, "烟花样式", 265 + this.addX, 42 + this.addY, 16777215);
		func_73732_a(this.field_146289_q, "褪色后的颜色", 115 + this.addX, 1 + this.addY, 16777215);
		func_73732_a(this.field_146289_q, "Colors", 40 + this.addX, 1 + this.addY, 16777215);
		func_73732_a(this.field_146289_q, "选择颜色:", 40 + this.addX, 140 + this.addY, 16777215);

		for(int i = 0; i < 16; i++)
		{
			// Same 4x4 grid and 15-pixel cells as the hit test in the click handler. Subtracting
			// 0x1000000 from a 24-bit colour sets its alpha byte to FF, so each swatch is opaque.
			func_73734_a(addX + 10 + 15 * (i % 4), addY + 150 + 15 * (i / 4),
						 addX + 25 + 15 * (i % 4), addY + 165 + 15 * (i / 4),
						 ItemDye.field_150922_c[i] - 0x1000000);
		}
		try
		{
			// Preview of the typed colour, made opaque by the OR. Text that does not parse draws
			// no preview.
			func_73734_a(addX + 9, addY + 225, addX + 71, addY + 239, Integer.parseInt(color.func_146179_b(), 16) | 0xFF000000);
		}
		catch(Exception e)
		{

		}
		if(formatError)
		{
			func_73732_a(this.field_146289_q, "FORMAT", this.field_146294_l / 2 + 15, this.field_146295_m - this.addY - 110, 16755370);
			func_73732_a(this.field_146289_q, "ERROR", this.field_146294_l / 2 + 15, this.field_146295_m - this.addY - 100, 16755370);
		}

		super.func_73863_a(mouseX, mouseY, partialTicks);

		// Each box is drawn and then updated every frame, after the buttons and text fields.
		this.explosionsBox.draw(mouseX, mouseY);
		this.explosionsBox.update(mouseX, mouseY);

		this.colorBox.draw(mouseX, mouseY);
		this.colorBox.update(mouseX, mouseY);

		this.fadeColorBox.draw(mouseX, mouseY);
		this.fadeColorBox.update(mouseX, mouseY);
	}

	private void save()
	{
		// Replaces whatever list was stored under tagName with the working copy.
		this.tags.func_74782_a(tagName, explosions);
	}

	/**
	 * A 70x128 box listing the colours in a list as swatches with their hex channels; moving an
	 * element moves it in the list. GuiChooseFireworkStar uses it too.
	 */
	static class ColorBox extends GuiScrollBox
	{
		private final FontRenderer font;
		private final List<Integer> colors;

		ColorBox(FontRenderer font, List<Integer> colors, int x, int y)
		{
			// The element count is taken from the list as it is now, so later list changes must be
			// matched by add() or remove().
			super(x, y, 70, 128, colors.size(), 45, 15);
			this.font = font;
			this.colors = colors;
		}

		public void drawElement(int index, int xOffset, int yOffset)
		{
			try
			{
				// The swatch leaves 21 pixels on the right. Subtracting 0x1000000 gives the colour
				// an opaque alpha.
				func_73734_a(xPosition + xOffset + 1, yPosition + yOffset - 1, xPosition + xOffset + xWidth - 21, yPosition + yOffset + this.elementHeight + 1, colors.get(index) - 0x1000000);
				// Shows the red, green and blue bytes in hex, each in its own colour; e.g.
				// 0xFF8000 reads "ff 80 0", since a zero byte prints as one digit.
				func_73731_b(font, EnumChatFormatting.DARK_RED.toString() + Integer.toHexString((colors.get(index) & 0xFF0000) >> 16) + " " + EnumChatFormatting.DARK_GREEN.toString() + Integer.toHexString((colors.get(index) & 0xFF00) >> 8) + EnumChatFormatting.DARK_BLUE.toString() + " " + Integer.toHexString(colors.get(index) & 255), xPosition + xOffset + 2, yPosition + yOffset + 3, -1);
			}
			catch(Exception e)
			{
				func_73731_b(font, "ERROR", xPosition + xOffset + 2, yPosition + yOffset + 2, 16711680);
			}
		}
		public void moveElement(int from, int to)
		{
			Integer temp = colors.get(from);
			colors.remove(from);
			// The list is the one the screen holds, so the new order is used by the next Add Style
			// or Done.
			colors.add(to, temp);
		}
	}
}
