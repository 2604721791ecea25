/*
 * Abstract editor screen for one tile entity: subclasses supply the tile entity, block ID,
 * metadata and save step. In debug mode it adds a Favorites button that opens TileEntityFavorites
 * with this screen and its tile entity.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.tileentity.TileEntity;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiWithTextBoxes;

public abstract class GuiEditTileEntity extends GuiWithTextBoxes{

	public abstract void save();
	public abstract TileEntity getTileEntity();
	public abstract int getBlockID();
	public int getMetadata(){return 0;}
	
	protected int favoritesX = 215;
	protected int favoritesY = 218;
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public void func_146284_a(GuiButton b) {
		super.func_146284_a(b);
		if(b.field_146127_k == -32768)
		{
			field_146297_k.func_147108_a(new TileEntityFavorites(this,getTileEntity()));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void func_73866_w_() {
		super.func_73866_w_();
		
		if(BaseMod.debugMode)
		{
			// The default offsets place the button at x = width/2 - 160 + 215 = width/2 + 55 and y
			// = height/2 - 120 + 218 = height/2 + 98.
			field_146292_n.add(new GuiButton(-32768,field_146294_l/2 - 160+favoritesX,field_146295_m/2-120+favoritesY,55,20,"Favorites"));

		}
	}
}
