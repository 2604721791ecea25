/*
 * Provides an editing screen for a note block's pitch value, using both a text field and a drawn
 * keyboard covering values 0 to 24. The constructor reads the note byte from the given block's
 * tags. Typing parses the field into that byte, and clicking a key in the draw method sets the
 * byte and rewrites the field. When the draw method sees the byte change during a frame, it plays
 * a preview sound chosen from the block beneath. Button 0 runs updateNote to build a new note
 * block carrying the value, then calls save and returns to the parent screen.
 */
package person.mister.auw.tileEntity;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityNote;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;

public class GuiEditNote extends GuiEditTileEntity {
	private int addX;
	private int addY;

	/**
	 * Set to 1 while the field text fails to parse, so only the first failure in a row prints a
	 * stack trace; while it is set, the draw method shows an error line.
	 */
	private int formatError;

	private GuiScreen parent;
	private TileEntityNote note;

	private GuiNamedTextField noteField;
	private byte noteByte;

	private boolean rPress;
	private boolean click;

	public GuiEditNote(GuiScreen parent, TileEntity note) {
		// The field keeps the cast argument, or the null substitute, which also feeds default tags.
		this.note = (TileEntityNote) note;
		this.parent = parent;
		if (note == null) {
			note = this.note = new TileEntityNote();
		}
		NBTTagCompound tags = new NBTTagCompound();
		note.func_145841_b(tags);
		this.noteByte = tags.func_74771_c("note");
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

		this.field_146292_n.add(new GuiButton(0, (field_146294_l / 2) - 52, (this.field_146295_m - this.addY) - 22, 50, 20, "放置"));
		this.field_146292_n.add(new GuiButton(1, (field_146294_l / 2) + 2, (this.field_146295_m - this.addY) - 22, 50, 20, "取消"));
		noteField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "节点数");
		noteField.func_146180_a(""+this.noteByte);
		this.textFields.add(noteField);
	}

	@Override
	public void func_146284_a(GuiButton button) {
		super.func_146284_a(button);
		if (button.field_146127_k == 0) {
			this.updateNote();
			this.save();
			field_146297_k.func_147108_a(parent);
		} else if (button.field_146127_k == 1) {
			field_146297_k.func_147108_a(parent);
		}
	}

	@Override
	public void func_73869_a(char key, int keyCode) {
		super.func_73869_a(key, keyCode);
		try {
			// Byte.parseByte rejects values outside -128 to 127, so text such as 200 keeps the
			// previous note and raises the error flag.
			this.noteByte = Byte.parseByte(noteField.func_146179_b());
			formatError = 0;
		} catch (Exception e) {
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
		// The note is captured before the keys are checked, so only a click during this frame
		// triggers the sound. A value set by typing is already in place before the frame and plays
		// nothing, and holding the mouse on one key plays it once.
		byte prevNote=this.noteByte;
		boolean play=false;
		// white keys: key i maps to the note value skipping the semitones covered by black keys
		for (int i = 0; i < 15; ++i) {
			this.func_73734_a(addX + 50 + i * 15, addY + 50, addX + 50 + (i + 1) * 15, addY + 100, 0xffff0000);
			this.func_73734_a(addX + 51 + i * 15, addY + 51, addX + 49 + (i + 1) * 15, addY + 99, 0xffffffff);
			// Worked values: i = 0 gives 0, i = 3 gives 6 - 0 - 1 = 5, i = 7 gives 14 - 1 - 1 = 12
			// and i = 14 gives 24, so the white keys skip the values that belong to black keys.
			if ((byte) (2 * i - i / 7 - (i + 4) / 7) == this.noteByte) {
				this.func_73734_a(addX + 50 + i * 15, addY + 50, addX + 50 + (i + 1) * 15, addY + 100, 0x3300FF00);
			}
			if (Mouse.isButtonDown(0) && x > addX + 50 + i * 15 && x < addX + 50 + (i + 1) * 15 && y > addY + 50 && y < addY + 100) {
				this.noteByte = (byte) (2 * i - i / 7 - (i + 4) / 7);
				noteField.func_146180_a(""+this.noteByte);
			}
		}
		// black keys: positioned between white keys, leaving the gaps of a piano layout
		for (int i = 0; i < 10; ++i) {
			// The column index skips one place after the second and fifth black key of each
			// octave. For example, i = 0 lands at column 0 (x offset 60 to 70, straddling white
			// keys 0 and 1) and i = 2 lands at column 3.
			this.func_73734_a(addX + 60 + (i + i / 5 + (i + 3) / 5) * 15, addY + 50, addX + 70
					+ (i + i / 5 + (i + 3) / 5) * 15, addY + 80, 0xff000000);
			// Black key notes: i = 0 gives 1, i = 2 gives 1 + 4 + 0 + 1 = 6 and i = 5 gives 11 + 1
			// + 1 = 13, filling the gaps left by the white keys.
			if ((byte) (1 + 2 * i + i / 5 + (i + 3) / 5) == this.noteByte) {
				this.func_73734_a(addX + 60 + (i + i / 5 + (i + 3) / 5) * 15, addY + 50, addX + 70
						+ (i + i / 5 + (i + 3) / 5) * 15, addY + 80, 0x5555FF56);
			}
			if (Mouse.isButtonDown(0) && x > addX + 60 + (i + i / 5 + (i + 3) / 5) * 15 && x < addX + 70
					+ (i + i / 5 + (i + 3) / 5) * 15 && y > addY + 50 && y < addY + 80) {
				this.noteByte = (byte) (1 + 2 * i + i / 5 + (i + 3) / 5);
				noteField.func_146180_a(""+this.noteByte);
			}
		}
		if(this.noteByte!=prevNote){
			// The instrument depends on the material of the block directly below the note block's
			// stored coordinates in the client world; four materials select indices 1 to 4, and
			// any other material keeps the harp.
			Material material = field_146297_k.field_71441_e.func_147439_a(this.note.field_145851_c,this.note.field_145848_d-1,this.note.field_145849_e).func_149688_o();
			byte instrumentIndex=0;
			String instrument = "harp";
			if (material == Material.field_151576_e) instrumentIndex=1;
			if (material == Material.field_151595_p) instrumentIndex=2;
			if (material == Material.field_151592_s) instrumentIndex=3;
			if (material == Material.field_151575_d) instrumentIndex=4;
			switch(instrumentIndex){
			case 1:
				instrument="bd";
				break;
			case 2:
				instrument="snare";
				break;
			case 3:
				instrument="hat";
				break;
			case 4:
				instrument="bassattack";
				break;
			}
			// The pitch is 2 to the power (note - 12) / 12, so note 0 plays at 0.5, note 12 at 1.0
			// and note 24 at 2.0.
			Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("note." + instrument), (float) Math.pow(2.0D, (this.noteByte-12) / 12.0D)));
		}
		if (formatError > 0) {
			this.func_73731_b(this.field_146289_q, "数字过大或格式错误", addX, addY, 0xff0000);
		}
	}

	/**
	 * Replaces the note field with a new note block built from tags holding the old coordinates
	 * and the current note byte; getTileEntity then returns this new object.
	 */
	public void updateNote() {
		NBTTagCompound tags=new NBTTagCompound();
		tags.func_74778_a("id", "Chest");
		tags.func_74768_a("x", this.note.field_145851_c);
		tags.func_74768_a("y", this.note.field_145848_d);
		tags.func_74768_a("z", this.note.field_145849_e);
		tags.func_74774_a("note", this.noteByte);
		this.note=new TileEntityNote();
		this.note.func_145839_a(tags);
	}

	@Override
	public TileEntity getTileEntity(){
		return this.note;
	}
	@Override
	public void save() {
	}

	@Override
	public int getBlockID() {
		return 25;
	}
}
