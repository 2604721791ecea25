/*
 * Lets the player edit a jukebox. The constructor copies the stored record stack and the Record
 * number out of the given tile entity. The screen shows a clickable record slot and a number
 * field. The place button rebuilds the jukebox from those values and returns to the parent screen.
 * Each key press re-parses the number field, which keeps itemID and formatError current for
 * drawing, and the slot editor's save writes the chosen stack back into item.
 */
package person.mister.auw.tileEntity;

import net.minecraft.block.BlockJukebox;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiModifySlot;
import person.mister.auw.GuiNamedTextField;

public class GuiEditRecordPlayer extends GuiEditTileEntity
{
	private int addX;

	private int addY;

	private GuiScreen parent;

	/**
	 * Stays 0 while the number field parses or is blank and becomes 1 on a bad parse; while it is
	 * 1 the error line is drawn, and repeat failures print no further stack trace.
	 */
	private int formatError;

	public BlockJukebox.TileEntityJukebox jukebox;

	private ItemStack item;

	private int itemID;

	private GuiNamedTextField itemIDField;

	/**
	 * Set by a press of the proxy key or a left click and cleared only when the screen is
	 * initialised again; the slot editor opens only while one of these is set and its key or
	 * button is still held.
	 */
	private boolean rPress;
	private boolean click;

	public GuiEditRecordPlayer( GuiScreen parent, TileEntity jukebox )
	{
		this.jukebox = ( BlockJukebox.TileEntityJukebox ) jukebox;
		this.parent = parent;
		// The cast runs first, so a null argument passes through and a fresh jukebox then gives
		// the tag read below something to write.
		if ( jukebox == null )
		{
			jukebox = this.jukebox = new BlockJukebox.TileEntityJukebox();
		}
		NBTTagCompound tags = new NBTTagCompound();
		jukebox.func_145841_b( tags );
		if ( tags.func_74764_b( "RecordItem" ) )
		{
			item = ItemStack.func_77949_a( tags.func_74775_l( "RecordItem" ) );
		}
		// A missing Record tag reads as 0, which the number field shows as blank.
		itemID = tags.func_74762_e( "Record" );
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.clear();
		textFields.clear();
		super.func_73866_w_();
		addX = field_146294_l / 2 - 160;
		addY = field_146295_m / 2 - 120;
		rPress = false;
		click = false;

		field_146292_n.add( new GuiButton( 0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置" ) );
		field_146292_n.add( new GuiButton( 1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消" ) );

		itemIDField = new GuiNamedTextField( field_146289_q, field_146294_l / 2 - 25, addY + 100, 50, 10, "物品ID" );
		itemIDField.func_146180_a( itemID != 0 ? itemID + "" : "" );
		textFields.add( itemIDField );
	}

	@Override
	public void func_146284_a( GuiButton button )
	{
		super.func_146284_a( button );
		if ( button.field_146127_k == 0 )
		{
			// The jukebox is rebuilt before save, so getTileEntity already returns the edited
			// object.
			updateRecord();
			save();
			field_146297_k.func_147108_a( parent );
		}
		else if ( button.field_146127_k == 1 )
		{
			field_146297_k.func_147108_a( parent );
		}
	}

	@Override
	public void func_73869_a( char key, int keyCode )
	{
		super.func_73869_a( key, keyCode );
		if ( !itemIDField.func_146179_b().isEmpty() )
		{
			try
			{
				itemID = Integer.parseInt( itemIDField.func_146179_b() );
				formatError = 0;
			}
			catch ( NumberFormatException e )
			{
				if ( formatError == 0 )
				{
					e.printStackTrace();
				}
				formatError = 1;
			}
		}
		else
		{
			itemID = 0;
			formatError = 0;
		}
		if ( keyCode == BaseMod.proxy.keyCode )
		{
			rPress = true;
		}
	}
	@Override
	public void func_73864_a( int x, int y, int button )
	{
		super.func_73864_a( x, y, button );
		if ( button == 0 )
		{
			click = true;
		}
	}

	@Override
	public void func_73863_a( int x, int y, float partialTicks )
	{
		func_146276_q_();
		if ( BaseMod.debugMode )
		{
			func_73734_a( addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877ff44 );
		}
		super.func_73863_a( x, y, partialTicks );
		drawStack( item, addX + 150, addY + 50, x, y, true, true );
		// Hovering over the record slot
		if ( x > addX + 150 && x < addX + 168 && y > addY + 50 && y < addY + 68 )
		{
			try
			{
				// An empty slot gets a translucent white fill; lighting and depth test are
				// switched off so the fill draws over the slot, and the pushed attributes are
				// restored after.
				if ( item == null )
				{
					GL11.glPushAttrib( GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT );
					GL11.glDisable( GL11.GL_LIGHTING );
					GL11.glDisable( GL11.GL_DEPTH_TEST );
					func_73733_a( addX + 150, addY + 50, addX + 166, addY + 66, 0x80ffffff, 0x80ffffff );
					GL11.glPopAttrib();
				}
				// && binds tighter than ||, so the editor opens on a recent click with the left
				// button still down, or on a recent key press with that key still held.
				if ( click && Mouse.isButtonDown( 0 ) || rPress && Keyboard.isKeyDown( BaseMod.proxy.keyCode ) )
				{
					// The editor gets this screen and the current stack, and its save copies its
					// stack back here; updateRecord later stores that stack as RecordItem.
					Minecraft.func_71410_x().func_147108_a( new GuiModifySlot( this, item, 0 )
					{
						@Override
						public void save()
						{
							GuiEditRecordPlayer.this.item = stack;
						}
					} );
				}
			}
			catch ( Exception e )
			{
				func_73731_b( field_146289_q, "ERR", addX + 50, addY + 50, 0xff0000 );
				func_73731_b( field_146289_q, "OR", addX + 50, addY + 50, 0xff0000 );
			}
		}
		if ( formatError > 0 )
		{
			func_73731_b( field_146289_q, "One of the numbers is formatted wrong", addX, addY, 0xff0000 );
		}
	}

	/**
	 * Rebuilds the tile entity from a compound and replaces jukebox with the new instance. The
	 * coordinates carry over, and getTileEntity then returns the rebuilt object.
	 */
	public void updateRecord()
	{
		NBTTagCompound tags = new NBTTagCompound();
		tags.func_74778_a( "id", "RecordPlayer" );
		tags.func_74768_a( "x", jukebox.field_145851_c );
		tags.func_74768_a( "y", jukebox.field_145848_d );
		tags.func_74768_a( "z", jukebox.field_145849_e );
		if ( item != null )
		{
			tags.func_74782_a( "RecordItem", item.func_77955_b( new NBTTagCompound() ) );
		}
		// A blank field writes no Record tag, and a bad number also leaves it out while setting
		// formatError.
		if ( !itemIDField.func_146179_b().isEmpty() )
		{
			try
			{
				tags.func_74768_a( "Record", Integer.parseInt( itemIDField.func_146179_b() ) );
				formatError = 0;
			}
			catch ( NumberFormatException e )
			{
				if ( formatError == 0 )
				{
					e.printStackTrace();
				}
				formatError = 1;
			}
		}
		else
		{
			itemID = 0;
			formatError = 0;
		}
		jukebox = new BlockJukebox.TileEntityJukebox();
		jukebox.func_145839_a( tags );
	}

	@Override
	public void save()
	{
	}

	@Override
	public TileEntity getTileEntity()
	{
		return jukebox;
	}

	@Override
	public int getBlockID()
	{
		return 84;
	}
}
