/*
 * Screen for choosing a block and metadata for the world position x, y, z, with a spinning preview
 * of the choice and a grid of registered blocks. The constructor reads the block and metadata
 * already at that position and collects every non-null block from ids 0 to 255. The id and meta
 * fields and grid clicks change block and metadata, and each frame copies them into blockAccess
 * before the preview renders. update is toggled by button 6999; place block calls save, which does
 * nothing here, and then func_71381_h.
 */
package person.mister.auw;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiPickBlock extends GuiWithTextBoxes {
	private RenderItem renderItem = new RenderItem();
	
	private RenderBlocks renderBlocks;
	private Tessellator tessellator = Tessellator.field_78398_a;
	
	private BlockAccessForRenderBlocks blockAccess = new BlockAccessForRenderBlocks();
	
	private int panelHeight = 252;
	private int panelWidth = 416;
	private int addX;
	private int addY;
	
	private GuiScreen parent;
	private NBTTagCompound settings;
	private World world;
	public Block block;
	public int metadata;
	public boolean update = false;
	public int x;
	public int y;
	public int z;
	private GuiNamedTextField id;
	private GuiNamedTextField meta;
	
	private float rotation;
	
	private ArrayList<Block> blocks = new ArrayList<>();
	
	public GuiPickBlock(GuiScreen parent, World world, int x, int y, int z) {
		this.parent = parent;
		this.x = x;
		this.y = y;
		this.z = z;
		this.world = world;
		
		this.block = world.func_147439_a(x, y, z);
		metadata = world.func_72805_g(x, y, z);
		
		this.rotation = 0;
		
		while(Mouse.next());
		
		this.renderBlocks = new RenderBlocks(this.blockAccess);
		
		// Ids with no block are skipped, so list positions can differ from block ids; the id field
		// is therefore filled with func_149682_b of the block, not with its position.
		for(int i = 0; i < 256; i++) {
			if(Block.func_149729_e(i) != null) {
				this.blocks.add(Block.func_149729_e(i));
			}
		}
	}
	
	public void func_73866_w_() {
		super.func_73866_w_();
		
		this.textFields.clear();
		
		addX = this.field_146294_l / 2 - panelWidth/2;
		addY = this.field_146295_m / 2 - panelHeight/2;
		
		// (252-15)/11 is 21 in integer division, so the two button rows sit 231 and 210 units
		// below addY.
		this.field_146292_n.add(new GuiButton(6997, 0 + addX, (panelHeight - 15)/11*11 + addY, 95, 20, "back"));
		this.field_146292_n.add(new GuiButton(6998, panelWidth/4 + addX, (panelHeight - 15)/11*11 + addY, 195, 20, "place block"));
		this.field_146292_n.add(new GuiButton(6999, 0 + addX, (panelHeight - 15)/11*10 + addY, 95, 20, this.update ? "update" : "no update"));
		
		id = new GuiNamedTextField(this.field_146289_q, panelWidth/4 + addX, (panelHeight - 15)/11*10 + addY, 95, 10, "block id");
		meta = new GuiNamedTextField(this.field_146289_q, panelWidth/2 + addX, (panelHeight - 15)/11*10 + addY, 95, 10, "metadata");
		
		id.func_146180_a(""+Block.func_149682_b(this.block));
		meta.func_146180_a(""+this.metadata);
		
		this.textFields.add(id);
		this.textFields.add(meta);
	}
	
	public void func_146284_a(GuiButton button) {
		if(button.field_146127_k == 6997) {
			this.field_146297_k.func_147108_a(this.parent);
		}
		if(button.field_146127_k == 6998) {
			this.save();
			this.field_146297_k.func_71381_h();
		}
		if(button.field_146127_k == 6999) {
			if(!this.update) {
				button.field_146126_j = "update";
				this.update = true;
			} else {
				button.field_146126_j = "no update";
				this.update = false;
			}
		}
		super.func_146284_a(button);
	}
	
	public void func_73869_a(char key, int keyCode) {
		super.func_73869_a(key, keyCode);
		
		if(this.id.func_146206_l()) {
			try {
				// The block changes only when the typed id resolves to a block or is 0, in which
				// case block may become null and renderBlock skips the preview; a parse failure
				// leaves block as it was.
				if(Block.func_149729_e(Integer.parseInt(this.id.func_146179_b())) != null || Integer.parseInt(this.id.func_146179_b()) == 0) {
					this.block = Block.func_149729_e(Integer.parseInt(this.id.func_146179_b()));
				}
			} catch (Exception e) {}
		} else if(this.meta.func_146206_l()) {
			try {
				// An unparsable value leaves metadata and blockAccess unchanged.
				this.metadata = Integer.parseInt(this.meta.func_146179_b());
				
				this.blockAccess.metadata = this.metadata;
			} catch (Exception e) {}
		}
	}
	
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		// blockAccess is refreshed every frame before rendering, so field edits and grid picks
		// show at once.
		this.blockAccess.block = this.block;
		this.blockAccess.metadata = this.metadata;
		this.blockAccess.world = this.world;
		this.blockAccess.x = this.x;
		this.blockAccess.y = this.y;
		this.blockAccess.z = this.z;
		
		// Advances one degree per frame and wraps at 360.
		this.rotation += 1;
		this.rotation %= 360;
		
		this.renderBlock(this.block, 300 + this.addX, 100 + this.addY, 50, this.rotation);
	}
	
	public void renderBlock(Block block, int x, int y, float scale, float rotation) {
		if(block != null) {
			GL11.glPushMatrix();
			GL11.glPushAttrib(11606);
			this.field_146297_k.func_110434_K().func_110577_a(TextureMap.field_110575_b);
			GL11.glTranslatef(x, y, 25F);
			// The y scale is negated to flip the model upright; the rotations pivot around the
			// block's centre by shifting half a block, tilting 25 degrees, then spinning by
			// -rotation.
			GL11.glScalef(scale, -scale, scale);
			GL11.glTranslatef(0.5F, 0, 0.5F);
			GL11.glRotatef(25, 1, 0, 0);
			GL11.glRotatef(-rotation, 0, 1, 0);
			GL11.glTranslatef(-0.5F, 0, -0.5F);
			
			block.func_149683_g();
			
			this.tessellator.func_78382_b();
			this.tessellator.func_78373_b(-x, -y, -10);
			
			if(block != null) {
				// renderBlocks gets the screen's world coordinates this.x, this.y and this.z, not
				// the x and y parameters.
				this.renderBlocks.func_147769_a(block, this.x, this.y, this.z);
			}
			
			this.tessellator.func_78373_b(0, 0, 0);
			this.func_73731_b(this.field_146289_q, this.tessellator.func_78381_a()+"", 300, 50, 0xffffff);
			this.renderBlocks.func_147771_a();
			
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);

			GL11.glPopAttrib();
			GL11.glPopMatrix();
		}
	}
	
	public void func_73863_a(int x, int y, float partialTicks) {
		
		if(BaseMod.debugMode) {
			this.func_73734_a(this.addX, this.addY, this.field_146294_l-this.addX, this.field_146295_m-this.addY, 0x8877ff44);
		}
		
		this.func_146276_q_();
		
		this.drawGuiContainerBackgroundLayer(partialTicks, x, y);
		
		super.func_73863_a(x, y, partialTicks);
		
		for(int i = 0; i < this.blocks.size() + 5; i++) {
			GL11.glPushAttrib(GL11.GL_LIGHTING_BIT);
			GL11.glDisable(GL11.GL_LIGHTING);
			
			// Simplifies to 160 + i%12 - 12*(i/12): i from 0 to 11 gives 160 to 171, and each
			// further 12 steps drop by 12, so i 13 gives 149, drawn at column 149/12 = 12, row
			// 149%12 = 5. Only indices 1 to 171 that are below blocks.size() are drawn.
			int index = 175-(11-(i%12)+(i/12)*12)-4;
			
			if(index < this.blocks.size() && index > 0) {
				this.renderBlock(this.blocks.get(index), ((index)/12)*16+this.addX+2, ((index)%12)*16+this.addY+11, 10, 45);
			}
			
			GL11.glPopAttrib();
		}
	}
	
	public void func_73864_a(int x, int y, int button) {
		super.func_73864_a(x, y, button);
		
		// Inverse of the grid layout: 15 columns by 12 rows. A click at addX+20, addY+40 gives
		// column 1, row 2, so index is 14.
		if(x > this.addX && y > this.addY && x < this.addX+240 && y < this.addY+192) {
			int index = ((x-this.addX)/16)*12 + (y-this.addY)/16%12;
			
			// Grid cells past the end of the list do nothing.
			if(index < this.blocks.size()) {
				this.id.func_146180_a(""+Block.func_149682_b(this.blocks.get(index)));
				this.block = this.blocks.get(index);
			}
		}
	}
	
	/**
	 * Does nothing in this class, so pressing place block only has the effect of the call after
	 * it.
	 */
	public void save() {};
}
