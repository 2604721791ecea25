/*
 * Keeps a list of favorite tile entities in a static list of pages that every instance of this
 * screen shares, and lets the user add, rename, reorder, remove and reuse them. Opening the screen
 * builds a scroll box over the current page, a name field and Back, Add, Remove and Use buttons.
 * The scroll box's callbacks draw each entry as a small rotated block and keep the Remove and Use
 * buttons and the name field in step with the selection. Typing or clicking copies the name field
 * back into the selected entry. Use opens the editor that matches the stored tile entity's type,
 * and that editor's save goes to this screen's parent editor.
 */
package person.mister.auw.tileEntity;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockJukebox;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.tileentity.TileEntityBrewingStand;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityCommandBlock;
import net.minecraft.tileentity.TileEntityComparator;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.tileentity.TileEntityDropper;
import net.minecraft.tileentity.TileEntityEnchantmentTable;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.tileentity.TileEntityNote;
import net.minecraft.tileentity.TileEntityPiston;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;
import person.mister.auw.GuiScrollBox;
import person.mister.auw.GuiWithTextBoxes;

public class TileEntityFavorites extends GuiWithTextBoxes
{
	private int addX;
	private int addY;
	/**
	 * Screen that Back returns to. Add and each editor's save cast it to GuiEditTileEntity.
	 */
	private GuiScreen parent;
	private TileEntity tileEntity;
	/**
	 * Static, so the favorites outlive any one screen and every instance sees the same pages. Each
	 * inner list is one page.
	 */
	public static ArrayList<ArrayList<TileEntityFavorite>> favorites = new ArrayList<ArrayList<TileEntityFavorite>>();
	/**
	 * Index into favorites of the page being shown. It starts at 0, and the layout method makes
	 * sure page 0 exists.
	 */
	private int page;
	private GuiScrollBox favBox;
	/**
	 * Shared renderer and tessellator. drawElement repoints the renderer's world view before each
	 * block is drawn.
	 */
	private RenderBlocks renderBlocks = RenderBlocks.getInstance();
	private Tessellator tessellator = Tessellator.field_78398_a;
	
	private GuiNamedTextField nameField;
	
	/**
	 * Only stores its arguments. favBox, nameField and the buttons do not exist until the layout
	 * method below runs.
	 */
	public TileEntityFavorites(GuiScreen parent, TileEntity tileEntity)
	{
		this.parent = parent;
		this.tileEntity = tileEntity;
	}
	
	/**
	 * Rebuilds every widget from scratch, so the button and text-field lists are cleared first to
	 * avoid duplicates when the layout is redone.
	 */
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_146292_n.clear();
		this.textFields.clear();
		// Centres a 320 by 240 area. For example, a width of 480 gives addX 80, so the buttons at
		// width - addX - 55 land at x 345, 55 pixels inside the area's right edge at 400.
		this.addX = this.field_146294_l / 2 - 160;
		this.addY = this.field_146295_m / 2 - 120;
		// Guarantees favorites.get(page) below has a page to return the first time any screen
		// opens.
		if (this.favorites.isEmpty()) {
			favorites.add(new ArrayList());
		}
		// The entry count is taken once here. Add and Remove later call favBox.add() and
		// favBox.remove() to keep the box in step with the list.
		this.favBox = new GuiScrollBox(this.addX + 5, this.addY + 5, 245, 200, this.favorites.get(this.page).size(), 55, 55)
		{
			public void drawElement(int index, int xOffset, int yOffset)
			{
				TileEntityFavorites.this.func_73731_b(TileEntityFavorites.this.field_146289_q, TileEntityFavorites.this.favorites.get(TileEntityFavorites.this.page).get(index).name, xOffset + this.xPosition + 4, yOffset + this.yPosition + 45, 16777215);
				// Points the shared renderer's world view at a BlockAccess holding this entry's
				// block and metadata, so the render reads that metadata wherever it looks.
				TileEntityFavorites.this.renderBlocks.field_147845_a = new TileEntityFavorites.BlockAccess(TileEntityFavorites.this.favorites.get(TileEntityFavorites.this.page).get(index).block, TileEntityFavorites.this.favorites.get(TileEntityFavorites.this.page).get(index).metadata);
				TileEntityFavorites.this.renderBlock(TileEntityFavorites.this.favorites.get(TileEntityFavorites.this.page).get(index).block, xOffset + this.xPosition + 15, yOffset + this.yPosition + 36, 30.0F, 45.0F);
			}
			
			public void moveElement(int from, int to)
			{
				// Removes and then reinserts, so to counts positions after the removal. For
				// example, [A, B, C] moved from 0 to 2 becomes [B, C] and then [B, C, A].
				TileEntityFavorites.TileEntityFavorite temp = TileEntityFavorites.this.favorites.get(TileEntityFavorites.this.page).get(from);
				TileEntityFavorites.this.favorites.get(TileEntityFavorites.this.page).remove(from);
				TileEntityFavorites.this.favorites.get(TileEntityFavorites.this.page).add(to, temp);
			}
			
			public void selectElement()
			{
				// When the page is empty, Remove and Use are disabled and the name field is
				// blanked. Otherwise both are enabled and the field shows the selected entry's
				// name.
				if (TileEntityFavorites.this.favorites.get(TileEntityFavorites.this.page).isEmpty())
				{
					TileEntityFavorites.this.getButtonFromId(2).field_146124_l = false;
					TileEntityFavorites.this.getButtonFromId(3).field_146124_l = false;
					TileEntityFavorites.this.nameField.func_146180_a("");
				}
				else
				{
					TileEntityFavorites.this.getButtonFromId(2).field_146124_l = true;
					TileEntityFavorites.this.getButtonFromId(3).field_146124_l = true;
					TileEntityFavorites.this.nameField.func_146180_a(TileEntityFavorites.this.favorites.get(TileEntityFavorites.this.page).get(TileEntityFavorites.this.favBox.selected).name);
				}
			}
		};
		// The name field and the buttons sit in a column at the right side of the centred area.
		this.nameField = new GuiNamedTextField(this.field_146289_q, this.field_146294_l - this.addX - 55, this.addY + 110, 50, 10, "Name");
		this.textFields.add(this.nameField);
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l - this.addX - 55, this.addY + 0, 50, 20, "Back"));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l - this.addX - 55, this.addY + 25, 50, 20, "Add"));
		this.field_146292_n.add(new GuiButton(2, this.field_146294_l - this.addX - 55, this.addY + 50, 50, 20, "Remove"));
		this.field_146292_n.add(new GuiButton(3, this.field_146294_l - this.addX - 55, this.addY + 75, 50, 20, "Use"));
		// Sets the starting state. With no selection (-1) or an empty page, Remove and Use start
		// disabled, because both index the list with favBox.selected.
		if ((this.favorites.get(this.page).isEmpty()) || (this.favBox.selected == -1)) {
			getButtonFromId(2).field_146124_l = false;
			getButtonFromId(3).field_146124_l = false;
			this.nameField.func_146180_a("");
		} else {
			this.nameField.func_146180_a(this.favorites.get(this.page).get(this.favBox.selected).name);
		}
	}
	
	public void func_73863_a(int x, int y, float partialTicks)
	{
		// Draws in this order: background, the debug outline of the centred area, the inherited
		// widgets, then the scroll box. After drawing, the box is updated with the mouse position.
		func_146276_q_();
		if (BaseMod.debugMode) {
			func_73734_a(this.addX, this.addY, this.field_146294_l - this.addX, this.field_146295_m - this.addY, -2005401788);
		}
		super.func_73863_a(x, y, partialTicks);
		this.favBox.draw(x, y);
		this.favBox.update(x, y);
	}
	
	public void func_73864_a(int x, int y, int button)
	{
		super.func_73864_a(x, y, button);
		// Saves the field text into the selected entry before the scroll box handles the click,
		// which may change the selection, while selected still points at the entry the text
		// belongs to.
		if (this.favBox.selected >= 0) {
			this.favorites.get(this.page).get(this.favBox.selected).name = this.nameField.func_146179_b();
		}
		this.favBox.mouseClick(x, y);
	}
	
	public void func_73869_a(char key, int keyCode)
	{
		// Runs after the inherited key handling has updated the text, so the selected entry's name
		// follows every keystroke.
		super.func_73869_a(key, keyCode);
		if (this.favBox.selected >= 0) {
			this.favorites.get(this.page).get(this.favBox.selected).name = this.nameField.func_146179_b();
		}
	}
	
	public void func_146284_a(GuiButton b)
	{
		super.func_146284_a(b);
		// The cases are the button ids assigned in the layout method: 0 Back, 1 Add, 2 Remove, 3
		// Use.
		switch (b.field_146127_k)
		{
		case 0: 
			this.field_146297_k.func_147108_a(this.parent);
			break;
		case 1: 
			// This requires the parent to be a GuiEditTileEntity. The favorite stores a copy of
			// this screen's tile entity together with the parent's current block id and
			// metadata. The block is looked up by id twice.
			NBTTagCompound copy = new NBTTagCompound();
			this.tileEntity.func_145841_b(copy);
			this.favorites.get(this.page).add(new TileEntityFavorite(TileEntity.func_145827_c(copy), Block.func_149729_e(((GuiEditTileEntity)this.parent).getBlockID()), ((GuiEditTileEntity)this.parent).getMetadata(), Block.func_149729_e(((GuiEditTileEntity)this.parent).getBlockID()).func_149732_F()));
			// Must come after the list add so the box's count matches the page size.
			this.favBox.add();
			// The new entry's name is put into the field only when it ended up selected.
			// Otherwise the field keeps showing the selected entry's name.
			if (this.favBox.selected == this.favorites.get(this.page).size() - 1) {
				this.nameField.func_146180_a(this.favorites.get(this.page).get(this.favBox.selected).name);
			}
			// With at least one entry now on the page, Remove and Use are enabled.
			getButtonFromId(2).field_146124_l = true;
			getButtonFromId(3).field_146124_l = true;
			
			break;
		case 2: 
			// Removes from the list first and then from the box. The button state and name field
			// are then recomputed from whatever selection the box is left with.
			this.favorites.get(this.page).remove(this.favBox.selected);
			this.favBox.remove();
			if ((this.favorites.get(this.page).isEmpty()) || (this.favBox.selected == -1))
			{
				getButtonFromId(2).field_146124_l = false;
				getButtonFromId(3).field_146124_l = false;
				this.nameField.func_146180_a("");
			}
			else
			{
				this.nameField.func_146180_a(this.favorites.get(this.page).get(this.favBox.selected).name);
			}
			break;
		case 3: 
			// The type checks below pick the editor. The first match wins, and a type that matches
			// nothing leaves this screen showing.
			TileEntity selected = this.favorites.get(this.page).get(this.favBox.selected).tileEntity;
			if ((selected instanceof TileEntityMobSpawner))
			{
				// Each editor gets a null parent and the favorite's tile entity. Its save is
				// overridden to call this screen's parent editor's save.
				Minecraft.func_71410_x().func_147108_a(new GuiEditSpawner(null, selected)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
				// Runs after the screen switch, so the current screen is the new spawner editor.
				// The favorite's NBT is then handed to it.
				NBTTagCompound tags = new NBTTagCompound();
				selected.func_145841_b(tags);
				((GuiEditSpawner)Minecraft.func_71410_x().field_71462_r).updateTileEntity(tags);
			}
			else if ((selected instanceof TileEntityChest))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditChest(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityFurnace))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditFurnace(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof BlockJukebox.TileEntityJukebox))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditRecordPlayer(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityDispenser) && !(selected instanceof TileEntityDropper))
			{
				// The branch condition excludes droppers, since TileEntityDropper extends
				// TileEntityDispenser. Without that, droppers would open this dispenser editor
				// instead of the dropper branch below.
				Minecraft.func_71410_x().func_147108_a(new GuiEditDispenser(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityDropper))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditDropper(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntitySign))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiFullyEditSign(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityNote))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditNote(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityPiston))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditPiston(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityBrewingStand))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditBrewing(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityEnchantmentTable))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditEnchantmentTable(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityCommandBlock))
			{
				// Debug mode picks GuiEditCommandNew for command blocks. Otherwise GuiEditCommand
				// is used.
				if (BaseMod.debugMode)
				{
					Minecraft.func_71410_x().func_147108_a(new GuiEditCommandNew(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
					{
						public void save()
						{
							((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
						}
					});
				}
				else
				{
					Minecraft.func_71410_x().func_147108_a(new GuiEditCommand(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
					{
						public void save()
						{
							((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
						}
					});
				}
			}
			else if ((selected instanceof TileEntityBeacon))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditBeacon(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntitySkull))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditSkull(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityHopper))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditHopper(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityComparator))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditComparator(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			else if ((selected instanceof TileEntityFlowerPot))
			{
				Minecraft.func_71410_x().func_147108_a(new GuiEditFlowerPot(null, this.favorites.get(this.page).get(this.favBox.selected).tileEntity)
				{
					public void save()
					{
						((GuiEditTileEntity)TileEntityFavorites.this.parent).save();
					}
				});
			}
			break;
		}
	}
	
	/**
	 * Draws the block as a 3D model at GUI position x, y. scale gives pixels per block unit, and
	 * rotation is the yaw in degrees. A null block draws nothing.
	 */
	public void renderBlock(Block block, int x, int y, float scale, float rotation)
	{
		if (block != null)
		{
			GL11.glPushMatrix();
			GL11.glPushAttrib(11606);
			this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
			// Moves to the GUI position with depth 25. The negative y scale flips the model
			// upright, because GUI y grows downward.
			GL11.glTranslatef(x, y, 25.0F);
			GL11.glScalef(scale, -scale, scale);
			// Translating by half a block on each side of the two rotations turns the model about
			// its own centre instead of its corner. It tilts 25 degrees about x and turns
			// -rotation about y.
			GL11.glTranslatef(0.5F, 0.0F, 0.5F);
			GL11.glRotatef(25.0F, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(-rotation, 0.0F, 1.0F, 0.0F);
			GL11.glTranslatef(-0.5F, 0.0F, -0.5F);
			block.func_149683_g();
			this.tessellator.func_78382_b();
			// The render below places the block at world coordinates (x, y, 0). This offset
			// cancels that. For example, x = 100 puts vertices at 100 - 100 = 0, so the model
			// starts at the translated origin and is scaled to 30 pixels per unit.
			this.tessellator.func_78373_b(-x, -y, 0.0D);
			if (block != null) {
				this.renderBlocks.func_147769_a(block, x, y, 0);
			}
			// The offset goes back to zero so later tessellator users are unaffected.
			this.tessellator.func_78373_b(0.0D, 0.0D, 0.0D);
			// The tessellator batch is drawn by the call inside this string expression, whose
			// result is printed at screen position 300, 50. Removing the line would also remove
			// the draw.
			func_73731_b(this.field_146289_q, "" + this.tessellator.func_78381_a(), 300, 50, 16777215);
			this.renderBlocks.func_147771_a();
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			// Popping the attributes and the matrix restores the GL state pushed at the start.
			GL11.glPopAttrib();
			GL11.glPopMatrix();
		}
	}
	
	// Minimal world view used to render a single favorite block in the list
	private class BlockAccess
		implements IBlockAccess
	{
		/**
		 * Returned for every position's tile entity, through a fresh tile entity made on each
		 * lookup.
		 */
		public Block block;
		/**
		 * Reported as the metadata at every position.
		 */
		public int metadata;
		
		public BlockAccess(Block block, int metadata)
		{
			this.block = block;
			this.metadata = metadata;
		}
		
		public Block func_147439_a(int x, int y, int z)
		{
			// Every position reports the same fixed block from Blocks, so neighbour checks see the
			// same thing on all sides.
			return Blocks.field_150350_a;
		}
		
		public TileEntity func_147438_o(int x, int y, int z)
		{
			// Builds a new tile entity on each call in the client world. Nothing is cached between
			// calls.
			return this.block.createTileEntity(TileEntityFavorites.this.field_146297_k.field_71441_e, this.metadata);
		}
		
		public int func_72802_i(int x, int y, int z, int lightType)
		{
			// Returns 15 for every position and light type.
			return 15;
		}
		
		public int func_72805_g(int x, int y, int z)
		{
			return this.metadata;
		}
		
		public boolean func_147437_c(int x, int y, int z)
		{
			return false;
		}
		
		public BiomeGenBase func_72807_a(int x, int z)
		{
			return null;
		}
		
		public int func_72800_K()
		{
			return 100;
		}
		
		public boolean func_72806_N()
		{
			return false;
		}
		
		public int func_72879_k(int x, int y, int z, int side)
		{
			return 0;
		}

		public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default)
		{
			// Every side of every position reports solid.
			return true;
		}
	}
	
	/**
	 * Inner, non-static class, so each favorite is bound to the screen instance that created it.
	 * name is shown under the block and can be edited through the name field.
	 */
	public class TileEntityFavorite
	{
		public TileEntity tileEntity;
		public int metadata;
		public Block block;
		public String name;
		public TileEntityFavorite(TileEntity tileEntity, Block block, int metadata, String name)
		{
			this.tileEntity = tileEntity;
			this.block = block;
			this.metadata = metadata;
			this.name = name;
		}
	}
}
