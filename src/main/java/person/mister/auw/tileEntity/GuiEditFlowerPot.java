/*
 * Edits a flower pot's item id and data value and previews the result as a slowly spinning 3D pot.
 * The constructor reads both numbers from the given tile entity's tags. Each key press reparses
 * the two text fields and calls updateFlowerPot, which rebuilds flowerPot from fresh tags. Drawing
 * goes through a private IBlockAccess that reports the same block everywhere and hands back the
 * current flowerPot, so RenderBlocks draws the pot with its contents. The Place button rebuilds
 * the pot and calls save before returning to the parent screen; Cancel only returns.
 */
package person.mister.auw.tileEntity;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;

public class GuiEditFlowerPot extends GuiEditTileEntity {
	/**
	 * Left and top edge of a 320 by 240 area centred on the screen, set on each layout; every
	 * widget is placed relative to them.
	 */
	private int addX;
	private int addY;

	private GuiScreen parent;
	private TileEntityFlowerPot flowerPot;

	/**
	 * Item id and data value as last parsed; they fill the text fields on layout and feed the tags
	 * and the preview.
	 */
	private int item;
	private GuiNamedTextField itemField;
	private int data;
	private GuiNamedTextField dataField;

	/**
	 * Set by the configured key and by a left click, and cleared each time the screen is laid out.
	 */
	private boolean rPress;
	private boolean click;
	
	private int formatError;

	/**
	 * A fake single-block world, so RenderBlocks can ask about neighbours, light and the tile
	 * entity at any coordinate without a real world.
	 */
	private class BlockAccess implements IBlockAccess {

		@Override
		public Block func_147439_a(int x, int y, int z) {
			return Blocks.field_150457_bL;
		}

		@Override
		public TileEntity func_147438_o(int x, int y, int z) {
			// Reads the field on each call, so the renderer sees the new pot that updateFlowerPot puts
			// in place.
			return flowerPot;
		}

		@Override
		public int func_72802_i(int x, int y, int z, int lightType) {
			// Every position and light type gets the same value 15, so the preview's lighting does
			// not depend on where it is drawn.
			return 15;
		}

		@Override
		public int func_72805_g(int x, int y, int z) {
			return 0;
		}

		@Override
		public boolean func_147437_c(int x, int y, int z) {
			return false;
		}

		@Override
		public BiomeGenBase func_72807_a(int x, int z) {
			return null;
		}

		@Override
		public int func_72800_K() {
			return 100;
		}

		@Override
		public boolean func_72806_N() {
			return false;
		}

		@Override
		public int func_72879_k(int x, int y, int z, int side) {
			return 0;
		}

		@Override
		public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default) {
			return true;
		}

	}

	public GuiEditFlowerPot(GuiScreen parent, TileEntity tileEntity) {
		// The cast comes first because a null tileEntity casts to null and is replaced just below.
		flowerPot = (TileEntityFlowerPot) tileEntity;

		this.parent = parent;

		// The fresh pot supplies default tag values for item and data, and flowerPot holds it.
		if (tileEntity == null) {
			tileEntity = flowerPot = new TileEntityFlowerPot();
		}

		NBTTagCompound tags = new NBTTagCompound();
		tileEntity.func_145841_b(tags);

		// Same keys as updateFlowerPot writes, so a value survives the round trip.
		item = tags.func_74762_e("Item");
		data = tags.func_74762_e("Data");
		
		this.renderBlocks = RenderBlocks.getInstance();
		// blockAccess is already set here because field initializers run before the constructor
		// body.
		this.renderBlocks.field_147845_a = blockAccess;
	}

	public void func_73866_w_() {
		// Layout runs again on every resize, so old buttons and fields are dropped first or they
		// would pile up.
		field_146292_n.clear();
		textFields.clear();
		super.func_73866_w_();

		// With a screen 427 wide, addX is 213 - 160 = 53.
		addX = field_146294_l / 2 - 160;
		addY = field_146295_m / 2 - 120;

		rPress = false;
		click = false;

		// Both buttons sit 22 pixels above the bottom edge of the centred area; id 0 is Place and
		// id 1 is Cancel.
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置"));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消"));

		itemField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "物品ID");
		itemField.func_146180_a(item + "");
		textFields.add(itemField);

		dataField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 55, 100, 10, "附加值");
		dataField.func_146180_a(data + "");
		textFields.add(dataField);
	}

	public void func_146284_a(GuiButton button) {
		super.func_146284_a(button);

		if (button.field_146127_k == 0) {
			updateFlowerPot();
			save();

			field_146297_k.func_147108_a(parent);
		} else if (button.field_146127_k == 1) {
			field_146297_k.func_147108_a(parent);
		}
	}

	public void func_73869_a(char key, int keyCode) {
		super.func_73869_a(key, keyCode);
		
		// Both values are parsed as short, so text outside -32768..32767 or non-numeric text
		// fails; one bad field resets both, e.g. data "abc" gives item 1 and data 0.
		try {
			item = Short.parseShort(itemField.func_146179_b());
			data = Short.parseShort(dataField.func_146179_b());
			
			if (formatError == 1) {
				formatError = 0;
			}
		} catch (NumberFormatException e) {
			item = 1;
			data = 0;

			// The stack trace is printed only on the first failure after a good parse, not on
			// every key.
			if (formatError == 0) {
				e.printStackTrace();
			}
			
			formatError = 1;
		}

		if (keyCode == BaseMod.proxy.keyCode) {
			rPress = true;
		}
		
		// Runs after every key, even one that changed nothing, so flowerPot always follows the
		// fields.
		updateFlowerPot();
	}

	public void func_73864_a(int x, int y, int button) {
		super.func_73864_a(x, y, button);

		if (button == 0) {
			click = true;
		}
	}
	
	/**
	 * Grows one degree per frame and wraps at 360.
	 */
	private float rotation = 0;
	private Tessellator tessellator = Tessellator.field_78398_a;
	private IBlockAccess blockAccess = new BlockAccess();
	private RenderBlocks renderBlocks;

	public void func_73863_a(int x, int y, float partialTicks) {
		func_146276_q_();

		if (BaseMod.debugMode) {
			func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877FF44);
		}

		super.func_73863_a(x, y, partialTicks);
		func_73732_a(field_146289_q,
				"您可以使用以下数字ID作为花盆盆栽 6, 30, 31, 32, 37, 38, 39, 40 还有 81", field_146294_l / 2, addY + 70, ~0);
		
		rotation++;
		rotation %= 360;
		
		try {
			// Only blocks with render type 1 or 13 are drawn inside the pot; any other id draws as
			// id 0. The typed item is put back afterwards so updateFlowerPot keeps it.
			int id = 0;
			if (Block.func_149729_e(item).func_149645_b() == 1 || Block.func_149729_e(item).func_149645_b() == 13) {
				id = item;
			}
			
			flowerPot.func_145964_a(Item.func_150899_d(id), data);
			
			renderBlock(Blocks.field_150457_bL, field_146294_l / 2 - 37, field_146295_m / 2 + 50, 80, rotation);
			flowerPot.func_145964_a(Item.func_150899_d(item), data);
		} catch (Exception e) {
			try {
				tessellator.func_78381_a();
			} catch (IllegalStateException f) {
			}
		}
	}
	
	/**
	 * Draws the block at screen point (x, y): Y is flipped since screen y grows downward, then the
	 * block is tilted 25 degrees and spun about its centre by pivoting at (0.5, 0, 0.5).
	 */
	public void renderBlock(Block block, int x, int y, float scale, float rotation) {
		if (block != null) {
			GL11.glPushMatrix();
			GL11.glPushAttrib(11606);

			field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
			
			GL11.glTranslatef(x, y, 25);
			GL11.glScalef(scale, -scale, scale);
			
			GL11.glTranslatef(0.5F, 0, 0.5F);
			GL11.glRotatef(25, 1, 0, 0);
			GL11.glRotatef(-rotation, 0, 1, 0);
			GL11.glTranslatef(-0.5F, 0, -0.5F);
			
			block.func_149683_g();
			
			tessellator.func_78382_b();
			// renderBlocks is given x and y as block coordinates, so this offset cancels them and
			// the vertices land at the matrix origin.
			tessellator.func_78373_b(-x, -y, 0);
			
			if (block != null) {
				renderBlocks.func_147769_a(block, x, y, 0);
			}

			// Reset so later tessellations are not shifted.
			tessellator.func_78373_b(0, 0, 0);
			// Ends the tessellation and prints the value it returns at the fixed point (300, 50).
			func_73731_b(field_146289_q, tessellator.func_78381_a() + "", 300, 50, 0xffffff);

			renderBlocks.func_147771_a();
			
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			GL11.glPopAttrib();
			GL11.glPopMatrix();
		}
	}

	/**
	 * A new pot is read from tags instead of the old one being edited; its position is copied from
	 * the old pot, and since BlockAccess and getTileEntity read the field, both see the
	 * replacement.
	 */
	public void updateFlowerPot() {
		NBTTagCompound tags = new NBTTagCompound();

		tags.func_74778_a("id", "FlowerPot");
		tags.func_74768_a("x", flowerPot.field_145851_c);
		tags.func_74768_a("y", flowerPot.field_145848_d);
		tags.func_74768_a("z", flowerPot.field_145849_e);
		tags.func_74768_a("Item", item);
		tags.func_74768_a("Data", data);

		flowerPot = new TileEntityFlowerPot();
		flowerPot.func_145839_a(tags);
	}

	@Override
	public TileEntity getTileEntity() {
		return flowerPot;
	}

	@Override
	public int getBlockID() {
		return 140;
	}

	@Override
	public void save() {
	}
}
