/*
 * Provides an editing screen for a hopper's name, transfer cooldown and five item slots. The
 * constructor reads those values from the given hopper's tags, and the layout method fills the
 * text fields from them. Key presses parse the fields back. The draw method shows the slots and
 * opens a slot editor whose save writes into the shared items array. Button 0 runs update, which
 * builds a new hopper from the edited values, then calls save and returns to the parent screen;
 * getTileEntity hands out that rebuilt hopper.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityHopper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiModifySlot;
import person.mister.auw.GuiNamedTextField;

public class GuiEditHopper extends GuiEditTileEntity {
	/**
	 * Top-left corner of a 320 by 240 panel centred on the screen, recomputed on each layout;
	 * every widget and slot position is an offset from it.
	 */
	private int addX;
	private int addY;
	private GuiScreen parent;
	private TileEntityHopper hopper;

	private ItemStack[] items;
	private String name;
	private GuiNamedTextField nameField;
	private int cooldown;
	private GuiNamedTextField cooldownField;
	
	/**
	 * Set by a left click or by the configured key and read by the draw method to open the slot
	 * editor; both are cleared on every layout so a press made before the latest layout does not
	 * carry over.
	 */
	private boolean rPress;
	private boolean click;

	/**
	 * Set to 1 after a failed cooldown parse, so the stack trace is printed only for the first
	 * failure in a row.
	 */
	private int formatError = 0;

	public GuiEditHopper(GuiScreen parent, TileEntity hopper) {
		this.items=new ItemStack[5];
		this.hopper = (TileEntityHopper) hopper;
		this.parent = parent;
		// A null hopper is replaced with a default one so that its tags still supply the starting
		// values.
		if (hopper == null) {
			hopper = this.hopper = new TileEntityHopper();
		}
		NBTTagCompound tags = new NBTTagCompound();
		hopper.func_145841_b(tags);
		if(tags.func_74764_b("CustomName"))
		this.name = tags.func_74779_i("CustomName");
		this.cooldown = tags.func_74762_e("TransferCooldown");
		NBTTagList itemList = tags.func_150295_c("Items", 10);
		for (int i = 0; i < itemList.func_74745_c(); ++i) {
			NBTTagCompound itemTag = itemList.func_150305_b(i);
			// Masking turns the stored byte into 0 to 255, so a negative slot byte such as -1
			// becomes 255 and, like any slot above 4, is dropped.
			int slot = itemTag.func_74771_c("Slot") & 255;
			if (slot >= 0 && slot < this.items.length) {
				this.items[slot] = ItemStack.func_77949_a(itemTag);
			}
		}
	}

	@Override
	public void func_73866_w_() {
		this.field_146292_n.clear();
		this.textFields.clear();
		super.func_73866_w_();
		this.addX = field_146294_l / 2 - 160;
		this.addY = field_146295_m / 2 - 120;

		this.rPress=false;
		this.click=false;

		// Both buttons sit 22 pixels above the panel's bottom edge; with a screen height of 480,
		// addY is 120 and the buttons start at y 338.
		this.field_146292_n.add(new GuiButton(0, (field_146294_l / 2) - 52, (this.field_146295_m - this.addY) - 22, 50, 20, "放置"));
		this.field_146292_n.add(new GuiButton(1, (field_146294_l / 2) + 2, (this.field_146295_m - this.addY) - 22, 50, 20, "取消"));
		nameField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "漏斗名称");
		if(this.name!=null)nameField.func_146180_a(name);
		this.textFields.add(nameField);
		cooldownField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 85, 100, 10, "传输冷却时间");
		cooldownField.func_146180_a(""+this.cooldown);
		this.textFields.add(cooldownField);
		colorButton(addX + 220, addY + 25);
	}

	@Override
	public void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		if (button.field_146127_k == 0) {
			update();
			save();
			field_146297_k.func_147108_a(parent);
		} else if (button.field_146127_k == 1) {
			field_146297_k.func_147108_a(parent);
		}
	}

	@Override
	public void func_73869_a(char key, int keyCode) {
		super.func_73869_a(key, keyCode);
		// An empty name field clears the name, so update leaves CustomName out.
		if(this.nameField.func_146179_b().isEmpty())this.name=null;
		else this.name = this.nameField.func_146179_b();
		try {
			// Parsing as a short limits the cooldown to -32768 to 32767, and any text that fails
			// to parse resets it to 0.
			this.cooldown = Short.parseShort(cooldownField.func_146179_b());
			if (formatError == 1) {
				formatError = 0;
			}
		} catch (NumberFormatException e) {
			this.cooldown=0;
			if (formatError == 0) {
				e.printStackTrace();
			}
			formatError = 1;
		}
		if (keyCode == BaseMod.proxy.keyCode) {
			this.rPress = true;
		}
	}

	@Override
	public void func_73864_a(int x, int y, int button) {
		super.func_73864_a(x, y, button);
		if (button == 0) {
			this.click=true;
		}
	}

	@Override
	public void func_73863_a(int x, int y, float partialTicks) {
		this.func_146276_q_();
		if (BaseMod.debugMode) {
			this.func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877FF44);
		}
		super.func_73863_a(x, y, partialTicks);
		for (int i = 0; i < this.items.length; ++i) {
			drawStack(this.items[i], i * 18 + addX + 115, addY + 50, x, y, true, false);
		}
		// The hover region covers the five 18-pixel slots from 115 to 205 past addX; a mouse at
		// addX + 150 gives index 35 / 18 = 1.
		if (x > addX + 115 && x < addX + 205 && y > addY + 50 && y < addY + 68) {
			int index = (x - addX - 115) / 18;
			// Lighting and depth testing are turned off for the highlight and tooltip, and the pop
			// after the try block restores them even when an exception is caught.
			GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT);
			try {
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				func_73733_a(index * 18 + addX + 115, addY + 50, index * 18 + addX + 131, addY + 66, 0x80ffffff, 0x80ffffff);
				if (this.items[index] != null) {
					renderTooltip(items[index], x, y);
				}
				// The editor opens only while the triggering button or key is still held down; its
				// save callback writes the edited stack back into items at the slot it was opened
				// for.
				if ((this.click && Mouse.isButtonDown(0))||(this.rPress&&Keyboard.isKeyDown(BaseMod.proxy.keyCode))) {
					Minecraft.func_71410_x().func_147108_a(new GuiModifySlot(this, this.items[index], index) {
						@Override
						public void save() {
							items[this.slotIndex] = this.stack;
						}
					});
				}
			} catch (Exception e) {
				this.func_73731_b(field_146289_q, "ERR", index * 18 + addX+115, addY + 50, 0xff0000);
				this.func_73731_b(field_146289_q, "OR", index * 18 + addX+115, addY + 59, 0xff0000);
			}
			GL11.glPopAttrib();
		}
	}

	/**
	 * Builds a fresh hopper rather than changing the original. It keeps the old coordinates and
	 * writes a name only when it is non-empty. It stores each non-null slot with its index, so
	 * empty slots are left out of the Items list.
	 */
	public void update() {
		NBTTagCompound tags=new NBTTagCompound();
		tags.func_74778_a("id", "Trap");
		tags.func_74768_a("x", this.hopper.field_145851_c);
		tags.func_74768_a("y", this.hopper.field_145848_d);
		tags.func_74768_a("z", this.hopper.field_145849_e);
		if(name!=null&&!name.isEmpty())tags.func_74778_a("CustomName", this.name);
		tags.func_74768_a("TransferCooldown", this.cooldown);
		NBTTagList itemList = new NBTTagList();
		for (int i = 0; i < this.items.length; i++) {
			if (this.items[i] != null) {
				NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a("Slot", (byte) i);
				this.items[i].func_77955_b(itemTag);
				itemList.func_74742_a(itemTag);
            }
        }
		tags.func_74782_a("Items", itemList);
		this.hopper=new TileEntityHopper();
		this.hopper.func_145839_a(tags);
	}

	@Override
	public TileEntity getTileEntity(){
		return this.hopper;
	}
	@Override
	public void save() {
	}

	@Override
	public int getBlockID() {
		return 154;
	}
}
