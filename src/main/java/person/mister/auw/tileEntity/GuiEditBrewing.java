/*
 * Edits a brewing stand's custom name, brew time and four item slots, drawing them over the
 * brewing stand texture. Every init, key press and click calls updateStand, which rebuilds the
 * stand from these fields so the drawn progress and getTileEntity reflect the latest input.
 * Hovering a slot highlights it and shows a tooltip. A click or the proxy key over a slot opens a
 * slot editor that writes its stack back into items. The place button rebuilds, calls save and
 * returns to the parent.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBrewingStand;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiModifySlot;
import person.mister.auw.GuiNamedTextField;

public class GuiEditBrewing extends GuiEditTileEntity {
	
	private int addX, addY, formatError = 0;
	private GuiScreen parent;
	private TileEntityBrewingStand stand;
	/**
	 * Four slots, indexed the same way as the slot positions in the draw method.
	 */
	private ItemStack[] items = new ItemStack[4];
	private String name;
	private GuiNamedTextField nameField;
	private short brewTime;
	private GuiNamedTextField brewTimeField;
	private boolean rPress, click;
	
	public GuiEditBrewing(GuiScreen parent, TileEntity stand) {
		this.stand = (TileEntityBrewingStand) stand;
		this.parent = parent;
		if (stand == null) stand = this.stand = new TileEntityBrewingStand();
		
		NBTTagCompound tags = new NBTTagCompound();
		stand.func_145841_b(tags);
		
		if (tags.func_74764_b("CustomName"))
			name = tags.func_74779_i("CustomName");
		if (tags.func_74764_b("BrewTime"))
			brewTime = tags.func_74765_d("BrewTime");
		
		// Type 10 selects compound entries; the Slot byte is masked to 0..255 so a negative byte
		// cannot give a negative index, and slots past 3 are ignored.
		NBTTagList itemList = tags.func_150295_c("Items", 10);
		for (int i = 0; i < itemList.func_74745_c(); ++i) {
			NBTTagCompound itemTag = itemList.func_150305_b(i);
			int slot = itemTag.func_74771_c("Slot") & 0xFF;
			if (slot >= 0 && slot < items.length)
				items[slot] = ItemStack.func_77949_a(itemTag);
		}
	}

	@Override
	public void func_73866_w_() {
		field_146292_n.clear();
		textFields.clear();
		super.func_73866_w_();
		addX = (field_146294_l / 2) - 160;
		addY = (field_146295_m / 2) - 120;
		rPress = false; click = false;
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置"));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消"));
		nameField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "酿造台名称");
		if (name != null) nameField.func_146180_a(name);
		textFields.add(nameField);
		brewTimeField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 40, addY + 55, 75, 10, "酿造时间");
		brewTimeField.func_146180_a(brewTime+"");
		textFields.add(brewTimeField);
		colorButton(addX + 220, addY + 25);
		// Rebuilding here makes the stand match the fields before the first frame is drawn.
		updateStand();
	}
	
	@Override
	public void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		if (button.field_146127_k == 0) {
			updateStand();
			save();
			field_146297_k.func_147108_a(parent);
		} else if (button.field_146127_k == 1) {
			field_146297_k.func_147108_a(parent);
		}
	}
	
	@Override
	public void func_73869_a(char key, int keyCode) {
		super.func_73869_a(key, keyCode);
		// An empty field becomes null, so updateStand leaves CustomName out.
		if (nameField.func_146179_b().isEmpty()) name = null;
		else name = nameField.func_146179_b();
		try {
			// Non-numeric text or a value outside the short range sets brewTime to 0 and flags an
			// error; the stack trace prints only on the first failure in a row.
			brewTime = Short.parseShort(brewTimeField.func_146179_b());
			formatError = 0;
		} catch (NumberFormatException e) {
			brewTime = 0;
			if (formatError == 0) e.printStackTrace();
			formatError = 1;
		}
		if (keyCode == BaseMod.proxy.keyCode) rPress = true;
		updateStand();
	}
	
	@Override
	public void func_73864_a(int x, int y, int button) {
		super.func_73864_a(x, y, button);
		if (button == 0) click = true;
		updateStand();
	}
	
	@Override
	public void func_73863_a(int x, int y, float partialTicks) {
		func_146276_q_();
		if (BaseMod.debugMode) func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x1A77FF97);
		
		super.func_73863_a(x, y, partialTicks);
		
		// The four positions line up with items by index.
		int xPoses[] = {addX + 131, addX + 154, addX + 177, addX + 154};
		int yPoses[] = {addY + 146, addY + 153, addY + 146, addY + 117};
		
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		
		field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("textures/gui/container/brewing_stand.png"));
		int guiX = addX + 75, guiY = addY + 100;
		// Draws the top 176 by 80 of the texture, then the 6-pixel strip at texture row 160
		// directly below it.
		func_73729_b(guiX, guiY, 0, 0, 176, 80);
		func_73729_b(guiX, guiY + 80, 0, 160, 176, 6);
		
		func_73732_a(field_146289_q, name, (field_146294_l / 2) + 3, addY + 105, -1);
		
		int brewing = stand.func_145935_i();

		if (brewing > 0) {
			// The arrow grows as brewing counts down from 400; e.g. brewing 200 gives 28 × 0.5 =
			// 14 pixels, and values near 400 give 0, which is skipped.
			int length = (int) (28f * (1f - brewing / 400f));
			if (length > 0) func_73729_b(guiX + 97, guiY + 16, 176, 0, 9, length);
			// The bubbles cycle through seven heights as brewing drops; e.g. brewing 10 gives step
			// 5 and a height of 6. They are bottom-aligned by shifting both the screen y and the
			// texture v by 29 minus the height.
			int step = (brewing / 2) % 7;
			switch (step) {
				case 0: length = 29; break;
				case 1: length = 24; break;
				case 2: length = 20; break;
				case 3: length = 16; break;
				case 4: length = 11; break;
				case 5: length = 6; break;
				case 6: length = 0; break;
			}
			if (length > 0) func_73729_b(guiX + 65, guiY + 14 + 29 - length, 185, 29 - length, 12, length);
		}
		
		for (int i = 0; i < items.length; i++)
			drawStack(items[i], xPoses[i], yPoses[i], x, y, false, false);

		// The hit test is strictly inside each 18-pixel square.
		int index = -1;
		for (int i = 0; i < 4; i++)
			if (x > xPoses[i] && x < xPoses[i] + 18 && y > yPoses[i] && y < yPoses[i] + 18) index = i;
		if (index >= 0) {
			// Lighting and depth test are switched off so the translucent highlight and the
			// tooltip draw over the item; the push and pop restore both.
			GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT);
			try {
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				func_73733_a(xPoses[index], yPoses[index], xPoses[index] + 16, yPoses[index] + 16,  0x80FFFFFF, 0x80FFFFFF);
				if (items[index] != null) renderTooltip(items[index],  x,  y);
				// Opens when the click flag is set and the left button is still held, or the key
				// flag is set and the key is held; the editor's save stores its stack at its slot
				// index.
				if ((click && Mouse.isButtonDown(0)) ||
					(rPress && Keyboard.isKeyDown(BaseMod.proxy.keyCode))) {
					Minecraft.func_71410_x().func_147108_a(new GuiModifySlot(this, items[index], index) {
						@Override
						public void save() {
							GuiEditBrewing.this.items[slotIndex] = stack;
						}
					});
				}
			} catch (Exception e) {
				func_73731_b(field_146289_q, "ERR", (index % 9) * 18 + addX + 80, (index / 9) * 18 + addY + 50, 0x00FF0000);
				func_73731_b(field_146289_q, "OR", (index % 9) * 18 + addX + 80, (index / 9) * 18 + addY + 59, 0x00FF0000);
			}
			GL11.glPopAttrib();
		}
		
		if (formatError > 0) func_73731_b(field_146289_q, "数字过大或格式错误", addX, addY, 0x00FF0000);
	}
	
	/**
	 * Replaces stand with a fresh instance built from NBT. The NBT holds the "Cauldron" id and the
	 * current coordinates, CustomName only when non-empty, and BrewTime as a short. It also holds
	 * an Items list with a Slot byte for each non-null stack, so empty slots are simply absent.
	 */
	public void updateStand() {
		NBTTagCompound tags = new NBTTagCompound();
		tags.func_74778_a("id", "Cauldron");
		tags.func_74768_a("x", stand.field_145851_c);
		tags.func_74768_a("y", stand.field_145848_d);
		tags.func_74768_a("z", stand.field_145849_e);
		if (name != null && !name.isEmpty()) tags.func_74778_a("CustomName", name);
		tags.func_74777_a("BrewTime", brewTime);
		
		NBTTagList itemList = new NBTTagList();
        for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a("Slot", (byte) i);
				items[i].func_77955_b(itemTag);
				itemList.func_74742_a(itemTag);
			}
		}
		tags.func_74782_a("Items", itemList);

		stand = new TileEntityBrewingStand();
		stand.func_145839_a(tags);
	}

	@Override
	public void save() {}

	@Override
	public TileEntity getTileEntity() {
		return stand;
	}

	@Override
	public int getBlockID() {
		return 117;
	}
}
