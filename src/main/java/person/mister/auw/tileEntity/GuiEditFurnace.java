/*
 * Edits a furnace's custom name, burn time, cook time and three item slots, drawn over the furnace
 * GUI texture. The constructor copies these values from the given tile entity's tags into fields.
 * Key presses and clicks reparse the text fields and call updateFurnace, which rebuilds furnace
 * from tags, so the drawn burn and cook bars follow the typed numbers. Hovering a slot highlights
 * it and shows a tooltip; a left click or the configured key opens GuiModifySlot, whose save
 * writes the chosen stack back into items. The Place button rebuilds and calls save before
 * returning to the parent; Cancel only returns.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiModifySlot;
import person.mister.auw.GuiNamedTextField;

public class GuiEditFurnace extends GuiEditTileEntity {
	private int addX;
	private int addY;
	/**
	 * 0 means both numbers parsed; 1 means the cook time failed last and 2 means the burn time
	 * did. Any nonzero value shows the error text.
	 */
	private int formatError;

	private GuiScreen parent;
	private TileEntityFurnace furnace;

	/**
	 * Three slots, indexed by each tag's Slot byte.
	 */
	private ItemStack[] items;
	private String name;
	private GuiNamedTextField nameField;
	private short burnTime;
	private short cookTime;
	private GuiNamedTextField burnTimeField;
	private GuiNamedTextField cookTimeField;

	private boolean rPress;
	private boolean click;

	public GuiEditFurnace(GuiScreen parent, TileEntity furnace) {
		formatError = 0;
		items = new ItemStack[3];
		
		// The cast comes first because a null furnace casts to null and is replaced just below.
		this.furnace = (TileEntityFurnace) furnace;

		this.parent = parent;

		if (furnace == null) {
			furnace = this.furnace = new TileEntityFurnace();
		}

		NBTTagCompound tags = new NBTTagCompound();
		furnace.func_145841_b(tags);

		// Each key is read only if present, so a furnace without them keeps a null name and zero
		// times.
		if (tags.func_74764_b("CustomName")) {
			name = tags.func_74779_i("CustomName");
		}

		if (tags.func_74764_b("BurnTime")) {
			burnTime = tags.func_74765_d("BurnTime");
		}

		if (tags.func_74764_b("CookTime")) {
			cookTime = tags.func_74765_d("CookTime");
		}

		NBTTagList itemList = tags.func_150295_c("Items", 10);
		for (int i = 0; i < itemList.func_74745_c(); i++) {
			NBTTagCompound slotTag = itemList.func_150305_b(i);

			// Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255, which fails the
			// length check and is dropped.
			int slot = slotTag.func_74771_c("Slot") & 0xff;
			if (slot >= 0 && slot < items.length) {
				items[slot] = ItemStack.func_77949_a(slotTag);
			}
		}
	}

	public void func_73866_w_() {
		// Layout runs again on every resize and on return from the slot editor, so old widgets are
		// dropped first.
		field_146292_n.clear();
		textFields.clear();
		super.func_73866_w_();

		addX = field_146294_l / 2 - 160;
		addY = field_146295_m / 2 - 120;

		rPress = false;
		click = false;

		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置"));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消"));

		nameField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "熔炉名称");
		if (name != null) {
			nameField.func_146180_a(name);
		}
		textFields.add(nameField);

		burnTimeField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 80, addY + 55, 75, 10, "燃烧时间");
		burnTimeField.func_146180_a(burnTime + "");
		textFields.add(burnTimeField);

		cookTimeField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 + 10, addY + 55, 75, 10, "锻造速度");
		cookTimeField.func_146180_a(cookTime + "");
		textFields.add(cookTimeField);

		colorButton(addX + 220, addY + 25);

		// Rebuilds at layout so the drawn bars match the fields from the first frame.
		updateFurnace();
	}

	public void func_146284_a(GuiButton button) {
		super.func_146284_a(button);

		if (button.field_146127_k == 0) {
			updateFurnace();
			save();

			field_146297_k.func_147108_a(parent);
		} else if (button.field_146127_k == 1) {
			field_146297_k.func_147108_a(parent);
		}
	}

	public void func_73869_a(char key, int keyCode) {
		super.func_73869_a(key, keyCode);

		// Empty text becomes null, so updateFurnace leaves out CustomName.
		if (nameField.func_146179_b().isEmpty()) {
			name = null;
		} else {
			name = nameField.func_146179_b();
		}

		try {
			cookTime = Short.parseShort(cookTimeField.func_146179_b());

			// A success clears the flag only if this same field set it. E.g. cook fails (1), then
			// burn parses: the flag stays 1. If both fail, burn sees 1, prints no trace and sets
			// 2.
			if (formatError == 1) {
				formatError = 0;
			}
		} catch (NumberFormatException e) {
			// An invalid number counts as 0.
			cookTime = 0;

			if (formatError == 0) {
				e.printStackTrace();
			}

			formatError = 1;
		}

		try {
			burnTime = Short.parseShort(burnTimeField.func_146179_b());

			if (formatError == 2) {
				formatError = 0;
			}
		} catch (NumberFormatException e) {
			burnTime = 0;

			if (formatError == 0) {
				e.printStackTrace();
			}

			formatError = 2;
		}

		if (keyCode == BaseMod.proxy.keyCode) {
			rPress = true;
		}

		updateFurnace();
	}

	public void func_73864_a(int x, int y, int button) {
		super.func_73864_a(x, y, button);

		if (button == 0) {
			click = true;
		}

		// Also rebuilt on clicks, which may have changed a field's text or focus.
		updateFurnace();
	}

	@Override
	public void func_73863_a(int x, int y, float partialTicks) {
		func_146276_q_();

		if (BaseMod.debugMode) {
			func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877FF44);
		}

		super.func_73863_a(x, y, partialTicks);

		// Screen position of slot i is (xPoses[i], yPoses[i]), offset from the centred area.
		int[] xPoses = { 0x83 + addX, 0x83 + addX, 0xbe + addX };
		int[] yPoses = { 0x75 + addY, 0x99 + addY, 0x87 + addY };

		GL11.glColor4f(1, 1, 1, 1);

		field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("textures/gui/container/furnace.png"));

		int guiX = addX + 75;
		int guiY = addY + 100;
		// Copies the top 80 texture rows, then a 6-row strip from row 160 directly below, giving
		// an 86-pixel-tall panel.
		func_73729_b(guiX, guiY, 0, 0, 176, 80);
		func_73729_b(guiX, guiY + 80, 0, 160, 176, 6);
		func_73732_a(field_146289_q, name, field_146294_l / 2 + 3, addY + 105, ~0);

		if (furnace.func_145950_i()) {
			// The bar grows upward from a fixed bottom: with burn 12 it starts at guiY + 36, reads
			// from texture row 0 and is 14 rows tall; with burn 0 it is 2 rows at guiY + 48.
			int burn = furnace.func_145955_e(12);
			func_73729_b(guiX + 56, guiY + 36 + 12 - burn, 0xb0, 12 - burn, 14, burn + 2);
		}

		int cook = furnace.func_145953_d(24);
		// Width cook + 1, so the bar is 1 to 25 pixels wide for a scaled value of 0 to 24.
		func_73729_b(guiX + 79, guiY + 34, 0xb0, 14, cook + 1, 16);

		for (int i = 0; i < items.length; i++) {
			drawStack(items[i], xPoses[i], yPoses[i], x, y, false, false);
		}

		int index = -1;

		// Strict 18-pixel hit boxes; the slots do not overlap, so at most one index matches.
		for (int i = 0; i < 3; i++) {
			if (x > xPoses[i] && x < xPoses[i] + 18 && y > yPoses[i] && y < yPoses[i] + 18) {
				index = i;
			}
		}

		if (index >= 0) {
			// Lighting and depth test are switched off for the highlight and restored by the pop
			// below.
			GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT);
			try {
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				func_73733_a(xPoses[index], yPoses[index], xPoses[index] + 16, yPoses[index] + 16, 0x80ffffff,
						0x80ffffff);

				if (items[index] != null) {
					renderTooltip(items[index], x, y);
				}

				// Needs both a recorded click or key press and the button or key still held, so
				// hovering alone never opens the editor. The flags stay set until this screen is
				// laid out again.
				if ((click && Mouse.isButtonDown(0)) || (rPress && Keyboard.isKeyDown(BaseMod.proxy.keyCode))) {
					Minecraft.func_71410_x().func_147108_a(new GuiModifySlot(this, items[index], index) {
						public void save() {
							// Writes the editor's stack into the hovered slot; the next
							// updateFurnace puts it into the tags.
							GuiEditFurnace.this.items[slotIndex] = stack;
						}
					});
				}
			} catch (Exception e) {
				// For slot indexes 0 to 2 this puts the text at x = addX + 80 + 18 * index, y =
				// addY + 50 and addY + 59.
				func_73731_b(field_146289_q, "ERR", index % 9 * 18 + addX + 80, index / 9 * 18 + addY + 50,
						0xff0000);
				func_73731_b(field_146289_q, "OR", index % 9 * 18 + addX + 80, index / 9 * 18 + addY + 59,
						0xff0000);
			}

			GL11.glPopAttrib();
		}

		if (formatError > 0) {
			func_73731_b(field_146289_q, "数字过大或格式错误", addX, addY, 0xff0000);
		}
	}

	/**
	 * Builds a new furnace from tags rather than editing the old one, keeping its position.
	 * CustomName is written only when non-empty, and each non-null slot is stored with its array
	 * index as the Slot byte.
	 */
	public void updateFurnace() {
		NBTTagCompound tags = new NBTTagCompound();

		tags.func_74778_a("id", "Furnace");
		tags.func_74768_a("x", furnace.field_145851_c);
		tags.func_74768_a("y", furnace.field_145848_d);
		tags.func_74768_a("z", furnace.field_145849_e);

		if (name != null && !name.isEmpty()) {
			tags.func_74778_a("CustomName", name);
		}

		tags.func_74777_a("BurnTime", burnTime);
		tags.func_74777_a("CookTime", cookTime);

		NBTTagList itemList = new NBTTagList();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				NBTTagCompound slotTag = new NBTTagCompound();
				slotTag.func_74774_a("Slot", (byte) i);
				items[i].func_77955_b(slotTag);
				itemList.func_74742_a(slotTag);
			}
		}

		tags.func_74782_a("Items", itemList);

		furnace = new TileEntityFurnace();
		furnace.func_145839_a(tags);
	}

	@Override
	public void save() {
	}

	@Override
	public TileEntity getTileEntity() {
		return furnace;
	}

	@Override
	public int getBlockID() {
		return 61;
	}
}
