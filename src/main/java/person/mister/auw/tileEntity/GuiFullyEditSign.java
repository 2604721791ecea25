/*
 * Sign editor screen that holds four lines of text, a floor or wall choice and a direction for the
 * sign. The constructor reads the text from the sign's NBT and picks starting directions from the
 * world and the player. Typing copies the field contents back into text1 to text4, so
 * reinitialising the screen keeps what was typed. Pressing the place button rebuilds the sign from
 * those strings before returning to the parent screen.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.MathHelper;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;

public class GuiFullyEditSign extends GuiEditTileEntity{

	private int addX;
	private int addY;
	private GuiScreen parent;
	private net.minecraft.tileentity.TileEntitySign sign;
	private boolean isFloorSign = true;
	private GuiNamedTextField text1Field;
	private String text1;
	private GuiNamedTextField text2Field;
	private String text2;
	private GuiNamedTextField text3Field;
	private String text3;
	private GuiNamedTextField text4Field;
	private String text4;
	private GuiButton wallSign;
	private GuiButton direction;
	
	private int dirWall;
	private int dirFloor;
	
	/**
	 * Labels shown for floor rotations, indexed by dirFloor from 0 to 15.
	 */
	private String[] directions = new String[]{
		"南",
		"西南偏南",
		"西南",
		"西南偏西",
		"西",
		"西北偏西",
		"西北",
		"西北偏北",
		"北",
		"东北偏北",
		"东北",
		"东北偏东",
		"东",
		"东南偏东",
		"东南",
		"东南偏南",
	};
	/**
	 * Labels shown for wall values, indexed by dirWall from 0 to 7.
	 */
	private String[] directionWall = new String[]{
		"?",
		"?",
		"北",
		"南",
		"西",
		"东",
		"?",
		"?"
	};

	
	/**
	 * isFloorSign selects both the block ID and the direction field in use: dirFloor when true, dirWall
	 * when false. Both fields are always set, so toggling always shows a valid value.
	 */
	public GuiFullyEditSign(GuiScreen parent,TileEntity sign)
	{
		super();
		this.sign = (TileEntitySign) sign;
		this.parent = parent;
		
		// A null argument is replaced with a fresh sign, so the coordinate and NBT reads below
		// work on that sign.
		if(sign == null)
			sign = this.sign = new TileEntitySign();
		
		// When the block at the sign's position is Blocks.field_150444_as, the sign starts as a
		// wall sign and its block metadata becomes dirWall.
		if(Minecraft.func_71410_x().field_71441_e.func_147439_a(sign.field_145851_c, sign.field_145848_d, sign.field_145849_e) == Blocks.field_150444_as)
		{
			isFloorSign = false;
			dirWall = Minecraft.func_71410_x().field_71441_e.func_72805_g(sign.field_145851_c, sign.field_145848_d, sign.field_145849_e);
			// Maps the player angle to 0-15: (angle + 180) * 16 / 360 + 0.5, floored. An angle of
			// 90 gives 12.5, floored to 12, and an angle of 180 gives 16.5, floored to 16, which &
			// 15 wraps to 0.
			dirFloor = MathHelper.func_76128_c((Minecraft.func_71410_x().field_71439_g.field_70177_z + 180F) * 16F / 360F + 0.5D) & 15;
		}
		else
		{
			if(Minecraft.func_71410_x().field_71441_e.func_147439_a(sign.field_145851_c, sign.field_145848_d, sign.field_145849_e) == Blocks.field_150472_an)
			{
				isFloorSign = true;
				dirFloor = Minecraft.func_71410_x().field_71441_e.func_72805_g(sign.field_145851_c, sign.field_145848_d, sign.field_145849_e);
				dirWall = BaseMod.instance.getEntityMouseOver().field_72310_e;
			}
			else
			{
				// For any other block, the sign starts on the floor only when field_72310_e of
				// getEntityMouseOver() equals 1.
				isFloorSign = BaseMod.instance.getEntityMouseOver().field_72310_e == 1;
				dirFloor = MathHelper.func_76128_c((Minecraft.func_71410_x().field_71439_g.field_70177_z + 180F) * 16F / 360F + 0.5D) & 15;
				dirWall = BaseMod.instance.getEntityMouseOver().field_72310_e;
			}
		}
		
		NBTTagCompound tags = new NBTTagCompound();
		// Writes the sign into a new compound so the four lines can be read back by their NBT
		// keys.
		sign.func_145841_b(tags);
		
		text1 = tags.func_74779_i("Text1");
		text2 = tags.func_74779_i("Text2");
		text3 = tags.func_74779_i("Text3");
		text4 = tags.func_74779_i("Text4");
		
		if(text1 == null)
			text1 = "";
		if(text2 == null)
			text2 = "";
		if(text3 == null)
			text3 = "";
		if(text4 == null)
			text4 = "";
	}

	@Override
	public void func_73866_w_() {
		// Clearing both lists before super prevents duplicate buttons and fields when the screen
		// is initialised again, for example after a resize.
		field_146292_n.clear();
		textFields.clear();
		
		super.func_73866_w_();
		addX = field_146294_l/2 - 160;
		addY = field_146295_m/2 - 120;
		// Both flags reset on every init, so any press or click recorded earlier is dropped.
		rPress = false;
		click = false;
		
		
		
		field_146292_n.add(new GuiButton(0, field_146294_l/2 - 52, field_146295_m - addY - 22, 50, 20, "放置"));
		field_146292_n.add(new GuiButton(1, field_146294_l/2 + 2, field_146295_m - addY - 22, 50, 20, "取消"));
		
		text1Field = new GuiNamedTextField(field_146289_q,field_146294_l/2 - 50,addY + 30,100,10,"第一行");
		text2Field = new GuiNamedTextField(field_146289_q,field_146294_l/2 - 50,addY + 55,100,10,"第二行");
		text3Field = new GuiNamedTextField(field_146289_q,field_146294_l/2 - 50,addY + 80,100,10,"第三行");
		text4Field = new GuiNamedTextField(field_146289_q,field_146294_l/2 - 50,addY + 105,100,10,"第四行");
		
		text1Field.func_146180_a(text1);
		text2Field.func_146180_a(text2);
		text3Field.func_146180_a(text3);
		text4Field.func_146180_a(text4);
		
		textFields.add(text1Field);
		textFields.add(text2Field);
		textFields.add(text3Field);
		textFields.add(text4Field);
		
		wallSign = new GuiButton(2, field_146294_l/2 - 60, addY + 130,120,20,isFloorSign?"放置在地板上":"放置在墙上");
		field_146292_n.add(wallSign);
		
		direction = new GuiButton(3, field_146294_l/2 - 60, addY + 155,120,20,isFloorSign?directions[dirFloor]+" ("+dirFloor+")":directionWall[dirWall] + " (" + dirWall + ")");
		field_146292_n.add(direction);
		
		colorButton(addX + 220,addY + 25);
	}
	
	private boolean rPress;
	private boolean click;

	@Override
	public void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		if(button.field_146127_k == 0)
		{
			// updateSign must run before save so that the rebuilt sign is the one getTileEntity
			// returns.
			updateSign();
			save();
			field_146297_k.func_147108_a(parent);
		}
		else if(button.field_146127_k == 1)
		{
			field_146297_k.func_147108_a(parent);
		}
		else if(button.field_146127_k == 2)
		{
			isFloorSign = !isFloorSign;
			wallSign.field_146126_j = isFloorSign ? "放置在地板上" : "放置在墙上";
			// Relabel with the direction field that applies to the new isFloorSign state.
			direction.field_146126_j = isFloorSign?directions[dirFloor]+" ("+dirFloor+")":directionWall[dirWall] + " (" + dirWall + ")";
		}
		else if(button.field_146127_k == 3)
		{
			if(isFloorSign)
			{
				// Cycles the value, wrapping 15 back to 0 and leaving dirWall unchanged.
				dirFloor++;
				if(dirFloor>15)dirFloor=0;
				direction.field_146126_j = directions[dirFloor]+" ("+dirFloor+")";
			}
			else
			{
				// Wall values wrap at 7, so pressing at 7 gives 0.
				dirWall++;
				if(dirWall>7)dirWall=0;
				direction.field_146126_j = directionWall[dirWall] + " (" + dirWall + ")";
			}
		}
	}

	@Override
	public void func_73869_a(char key, int keyCode) {
		super.func_73869_a(key, keyCode);
		// The strings are refreshed after every key so that updateSign and a later init see the
		// current text.
		text1 = text1Field.func_146179_b();
		text2 = text2Field.func_146179_b();
		text3 = text3Field.func_146179_b();
		text4 = text4Field.func_146179_b();
		
		if(keyCode == BaseMod.proxy.keyCode)
		{
			rPress = true;
		}
	}

	@Override
	public void func_73864_a(int x, int y, int button) {
		super.func_73864_a(x, y, button);
		if(button == 0)
		{
			click = true;
		}
	}

	@Override
	public void func_73863_a(int x, int y, float partialTicks) {
		func_146276_q_();
		if(BaseMod.debugMode)
		{
			// Tints the 320x240 frame centred on the screen, since addX = width/2 - 160 gives a
			// box of width - 2*addX = 320.
			func_73734_a(addX, addY, field_146294_l-addX, field_146295_m-addY, 0x1A77FF77);
		}
		super.func_73863_a(x, y, partialTicks);
	}

	/**
	 * Replaces sign with a new instance loaded from NBT. The coordinates are taken from the old
	 * sign and the text comes from text1 to text4, so any other data on the old sign is not
	 * carried over.
	 */
	public void updateSign()
	{
		NBTTagCompound tags = new NBTTagCompound();
		tags.func_74778_a("id", "Trap");
		tags.func_74768_a("x", sign.field_145851_c);
		tags.func_74768_a("y", sign.field_145848_d);
		tags.func_74768_a("z", sign.field_145849_e);
		tags.func_74778_a("Text1", text1);
		tags.func_74778_a("Text2", text2);
		tags.func_74778_a("Text3", text3);
		tags.func_74778_a("Text4", text4);
		
		sign = new TileEntitySign();
		sign.func_145839_a(tags);
	}
	
	@Override
	public TileEntity getTileEntity(){
		return sign;
	}

	@Override
	public void save() {}

	@Override
	public int getBlockID() {
		// The floor and wall choice selects between the two block IDs, 63 for floor and 68 for
		// wall.
		return isFloorSign?63:68;
	}
	
	@Override
	public int getMetadata() {
		return isFloorSign?dirFloor:dirWall;
	}
}
