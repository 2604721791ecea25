package person.mister.auw;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemDye;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Screen that edits the one explosion of a firework star, held in star itself. The result is
 * written back only when OK is pressed, and then the parent screen is shown.
 */
public class GuiChooseFireworkStar extends GuiWithTextBoxes
{
	private GuiScreen parent;
	private NBTTagCompound star;
	private GuiScrollBox colorBox;
	private GuiScrollBox fadeColorBox;
	private GuiNamedTextField color;

	private boolean formatError;

	private byte type;
	private boolean trail, flicker;
	private List<Integer> colors = new ArrayList<Integer>();
	private List<Integer> fadeColors = new ArrayList<Integer>();

	private int addX, addY;

	public GuiChooseFireworkStar(NBTTagCompound star, GuiScreen parent)
	{
		this.parent = parent;
		this.star = star;

		// Read once here, so a repeated init keeps the edits made so far.
		type = star.func_74771_c("Type");
		trail = star.func_74767_n("Trail");
		flicker = star.func_74767_n("Flicker");
		for(int c : star.func_74759_k("Colors"))
			colors.add(c);
		for(int c : star.func_74759_k("FadeColors"))
			fadeColors.add(c);
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		this.textFields.clear();

		// Origin of a 320x240 layout centred on the screen, as in GuiChooseFireworks.
		this.addX = this.field_146294_l / 2 - 160;
		this.addY = this.field_146295_m / 2 - 120;

		this.field_146292_n.add(new GuiButton(7200, this.addX + 180, this.field_146295_m - 20 - this.addY, 100, 20, "确定"));

		this.colorBox = new GuiChooseFireworks.ColorBox(this.field_146289_q, this.colors, this.addX + 5, this.addY + 10);
		this.colorBox.selected = 0;

		this.fadeColorBox = new GuiChooseFireworks.ColorBox(this.field_146289_q, this.fadeColors, this.addX + 80, this.addY + 10);
		this.fadeColorBox.selected = 0;

		color = new GuiNamedTextField(this.field_146289_q, addX + 15, this.field_146295_m - addY - 13, 50, 10, "颜色代码");
		this.textFields.add(color);
		this.color.func_146180_a("0");

		this.field_146292_n.add(new GuiButton(7203, addX + 155, addY + 0, 55, 20, typeName()));
		this.field_146292_n.add(new GuiButton(7205, addX + 155, addY + 21, 60, 20, flicker ? "Flicker" : "不闪烁"));
		this.field_146292_n.add(new GuiButton(7204, addX + 155, addY + 42, 55, 20, trail ? "Trail" : "没有踪迹"));

		this.field_146292_n.add(new GuiButton(7210, addX + 75, addY + 140, 55, 20, "添加颜色"));
		this.field_146292_n.add(new GuiButton(7211, addX + 75, addY + 165, 82, 20, "添加褪色后的颜色"));
		this.field_146292_n.add(new GuiButton(7212, addX + 75, addY + 190, 75, 20, "删除颜色"));
		this.field_146292_n.add(new GuiButton(7213, addX + 75, addY + 215, 100, 20, "删除褪色后的颜色"));

		// Deleting needs an entry, so each delete button is disabled while its list is empty.
		this.getButtonFromId(7212).field_146124_l = !colors.isEmpty();
		this.getButtonFromId(7213).field_146124_l = !fadeColors.isEmpty();
	}

	protected void func_146284_a(GuiButton button)
	{
		// Disabled buttons are ignored here but still passed to the superclass.
		if(button.field_146124_l)
		{
			if(button.field_146127_k == 7200)
			{
				save();
				this.field_146297_k.func_147108_a(parent);
			}
			else if(button.field_146127_k == 7203)
			{
				type++;
				if(type > 5) type = 0;
				button.field_146126_j = typeName();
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
			else if(button.field_146127_k == 7210 || button.field_146127_k == 7211)
			{
				try
				{
					// The text is read as hex. Bad input sets formatError and leaves the lists
					// unchanged.
					int c = Integer.parseInt(color.func_146179_b(), 16);
					if(button.field_146127_k == 7210)
					{
						colors.add(c);
						colorBox.add();
						this.getButtonFromId(7212).field_146124_l = true;
					}
					else
					{
						fadeColors.add(c);
						fadeColorBox.add();
						this.getButtonFromId(7213).field_146124_l = true;
					}
					formatError = false;
				}
				catch(Exception e)
				{
					formatError = true;
				}
			}
			else if(button.field_146127_k == 7212)
			{
				colors.remove(colorBox.selected);
				// The selection falls back to 0 when it would point past the end.
				if(colors.size() < colorBox.selected + 1)
					colorBox.selected = 0;
				colorBox.remove();
				if(colors.isEmpty())
					button.field_146124_l = false;
			}
			else if(button.field_146127_k == 7213)
			{
				fadeColors.remove(fadeColorBox.selected);
				if(fadeColors.size() < fadeColorBox.selected + 1)
					fadeColorBox.selected = 0;
				fadeColorBox.remove();
				if(fadeColors.isEmpty())
					button.field_146124_l = false;
			}
		}

		super.func_146284_a(button);
	}

	protected void func_73864_a(int x, int y, int mouseButton)
	{
		super.func_73864_a(x, y, mouseButton);

		this.colorBox.mouseClick(x, y);
		this.fadeColorBox.mouseClick(x, y);
		// click inside the 4x4 dye palette picks that dye's colour, as in GuiChooseFireworks
		if(x < addX + 70 && x > addX + 10 && y < addY + 210 && y > addY + 150)
		{
			color.func_146180_a(Integer.toHexString(ItemDye.field_150922_c[(x - (addX + 10)) / 15  + ((y - (addY + 150)) / 15 * 4)]));
		}
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();

		func_73732_a(this.field_146289_q, "褪色后的颜色", 115 + this.addX, 1 + this.addY, 16777215);
		func_73732_a(this.field_146289_q, "Colors", 40 + this.addX, 1 + this.addY, 16777215);
		func_73732_a(this.field_146289_q, "选择颜色:", 40 + this.addX, 140 + this.addY, 16777215);

		for(int i = 0; i < 16; i++)
		{
			func_73734_a(addX + 10 + 15 * (i % 4), addY + 150 + 15 * (i / 4),
						 addX + 25 + 15 * (i % 4), addY + 165 + 15 * (i / 4),
						 ItemDye.field_150922_c[i] - 0x1000000);
		}
		try
		{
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

		this.colorBox.draw(mouseX, mouseY);
		this.colorBox.update(mouseX, mouseY);

		this.fadeColorBox.draw(mouseX, mouseY);
		this.fadeColorBox.update(mouseX, mouseY);
	}

	/**
	 * The shape's label, or "?" for a Type outside the known shapes.
	 */
	private String typeName()
	{
		return type >= 0 && type < GuiChooseFireworks.types.length ? GuiChooseFireworks.types[type] : "?";
	}

	private void save()
	{
		int[] colorArray 	 = new int[this.colors.size()];
		int[] fadeColorArray = new int[this.fadeColors.size()];

		for(int i = 0; i < colors.size(); i++)
			colorArray[i] = colors.get(i);

		for(int i = 0; i < fadeColors.size(); i++)
			fadeColorArray[i] = fadeColors.get(i);

		star.func_74774_a("Type", type);
		star.func_74757_a("Flicker", flicker);
		star.func_74757_a("Trail", trail);
		// Without colours Colors is left out, so GuiModifySlot gives the star no Explosion.
		if(colorArray.length > 0)
			star.func_74783_a("Colors", colorArray);
		else
			star.func_82580_o("Colors");
		star.func_74783_a("FadeColors", fadeColorArray);
	}
}
