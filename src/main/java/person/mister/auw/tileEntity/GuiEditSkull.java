/*
 * Lets the player edit a skull block. The constructor reads the owner name, skull type and
 * rotation from the given tile entity. It takes block metadata from the world, or, when no tile
 * entity exists at those coordinates, from the face of the block under the cursor. Buttons cycle
 * type through 0–5, rotation through 0–15 and metadata through 0–7, and the name field is usable
 * only for type 3. The place button builds a new skull from these values, so getTileEntity and
 * getMetadata then report the edited state.
 */
package person.mister.auw.tileEntity;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;

public class GuiEditSkull extends GuiEditTileEntity
{

	private int addX;

	private int addY;

	private GuiScreen parent;

	private TileEntitySkull skull;

	private String name;

	private GuiNamedTextField nameField;

	private GuiButton typeButton;

	private int type;

	private String[] types =
	{ "骷髅头颅", "凋灵头颅", "僵尸头颅", "玩家头颅", "爬行者头颅", "骷髅头颅" };

	/**
	 * Sixteen labels indexed by rot, matching the 0–15 range of the rotation button and of
	 * getRotation.
	 */
	private String[] directions =
	{ "北", "东北偏北", "东北", "东北偏东", "东", "东南偏东", "东南", "东南偏南", "南", "西南偏南", "西南", "西南偏西", "西", "西北偏西", "西北", "西北偏北" };

	private GuiButton rotButton;

	private GuiButton dataButton;

	private int rot;

	private int metadata;

	private boolean rPress;

	private boolean click;

	public GuiEditSkull( GuiScreen parent, TileEntity skull )
	{
		this.skull = ( TileEntitySkull ) skull;
		this.parent = parent;
		if ( skull == null )
		{
			skull = this.skull = new TileEntitySkull();
		}
		// No tile entity here means the skull is new, so rotation and metadata come from the
		// cursor target; otherwise the existing block's metadata is kept.
		if ( Minecraft.func_71410_x().field_71441_e.func_147438_o( skull.field_145851_c, skull.field_145848_d, skull.field_145849_e ) == null )
		{
			if ( BaseMod.instance.getEntityMouseOver() != null && BaseMod.instance.getEntityMouseOver().field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK )
			{
				MovingObjectPosition block = BaseMod.instance.getEntityMouseOver();
				( ( TileEntitySkull ) skull ).func_145903_a( getRotation( block ) );
				metadata = block.field_72310_e;
			}
		}
		else
		{
			metadata = Minecraft.func_71410_x().field_71441_e.func_72805_g( skull.field_145851_c, skull.field_145848_d, skull.field_145849_e );
		}
		NBTTagCompound tags = new NBTTagCompound();
		skull.func_145841_b( tags );
		GameProfile gameprofile = null;
		// An Owner compound (tag type 10) wins over a plain SkullOwner string (tag type 8); an
		// empty string gives no profile and so a null name.
		if ( tags.func_150297_b( "Owner", 10 ) )
		{
			gameprofile = NBTUtil.func_152459_a( tags.func_74775_l( "Owner" ) );
		}
		else if ( tags.func_150297_b( "SkullOwner", 8 ) && tags.func_74779_i( "SkullOwner" ).length() > 0 )
		{
			gameprofile = new GameProfile( ( UUID ) null, tags.func_74779_i( "SkullOwner" ) );
		}
		if ( gameprofile != null )
		{
			name = gameprofile.getName();
		}
		else
		{
			name = null;
		}
		type = tags.func_74771_c( "SkullType" );
		rot = tags.func_74771_c( "Rot" );
	}

	private int getRotation( MovingObjectPosition block )
	{
		// Steps the hit coordinates one block out of the struck face: side 1 raises y, sides 2 and
		// 3 lower and raise z, sides 4 and 5 lower and raise x.
		if ( block.field_72310_e == 1 )
		{
			block.field_72312_c++;
		}
		if ( block.field_72310_e == 2 )
		{
			block.field_72309_d--;
		}
		if ( block.field_72310_e == 3 )
		{
			block.field_72309_d++;
		}
		if ( block.field_72310_e == 4 )
		{
			block.field_72311_b--;
		}
		if ( block.field_72310_e == 5 )
		{
			block.field_72311_b++;
		}
		int rotation = 0;
		// Only a skull placed on top of a block follows the player's yaw
		if ( block.field_72310_e == 1 )
		{
			// Yaw is scaled to sixteenths of a turn and rounded. Yaw 90 gives 4.5, floored to 4,
			// the 东 label. Yaw -90 gives -3.5, floored to -4, which & 15 maps to 12.
			rotation = MathHelper.func_76128_c( Minecraft.func_71410_x().field_71439_g.field_70177_z * 16.0F / 360.0F + 0.5 ) & 15;
		}
		return rotation;
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.clear();
		textFields.clear();
		super.func_73866_w_();
		// Centres a 320 by 240 area; on a 480 by 270 screen addX is 80 and addY is 15, and the two
		// bottom buttons sit at y 270 - 15 - 22 = 233.
		addX = field_146294_l / 2 - 160;
		addY = field_146295_m / 2 - 120;
		rPress = false;
		click = false;

		field_146292_n.add( new GuiButton( 0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置" ) );
		field_146292_n.add( new GuiButton( 1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消" ) );

		nameField = new GuiNamedTextField( field_146289_q, field_146294_l / 2 - 60, addY + 30, 120, 10, "玩家名称" );
		if ( name != null )
		{
			nameField.func_146180_a( name );
		}
		textFields.add( nameField );
		nameField.func_146184_c( type == 3 );

		typeButton = new GuiButton( 2, field_146294_l / 2 - 60, addY + 55, 120, 20, types[type] + " (" + type + ")" );
		rotButton = new GuiButton( 3, field_146294_l / 2 - 60, addY + 80, 120, 20, directions[rot] + " (" + rot + ")" );
		dataButton = new GuiButton( 4, field_146294_l / 2 - 60, addY + 105, 120, 20, "附加值: " + metadata );
		field_146292_n.add( typeButton );
		field_146292_n.add( rotButton );
		field_146292_n.add( dataButton );

		colorButton( addX + 225, addY + 25 );
	}

	@Override
	public void func_146284_a( GuiButton button )
	{
		super.func_146284_a( button );
		if ( button.field_146127_k == 0 )
		{
			updateSkull();
			save();
			field_146297_k.func_147108_a( parent );
		}
		else if ( button.field_146127_k == 1 )
		{
			field_146297_k.func_147108_a( parent );
		}
		else if ( button.field_146127_k == 2 )
		{
			// Wraps from 5 back to 0; leaving type 3 disables the name field but keeps its text,
			// so name still holds it.
			type++;
			if ( type >= 6 )
			{
				type = 0;
			}
			nameField.func_146184_c( type == 3 );
			typeButton.field_146126_j = types[type] + " (" + type + ")";
		}
		else if ( button.field_146127_k == 3 )
		{
			rot++;
			if ( rot > 15 )
			{
				rot = 0;
			}
			rotButton.field_146126_j = directions[rot] + " (" + rot + ")";
		}
		else if ( button.field_146127_k == 4 )
		{
			metadata++;
			if ( metadata > 7 )
			{
				metadata = 0;
			}
			dataButton.field_146126_j = "附加值: " + metadata;
		}
	}

	@Override
	public void func_73869_a( char key, int keyCode )
	{
		super.func_73869_a( key, keyCode );
		// name tracks the field text on every key, with blank mapped to null so updateSkull writes
		// no name.
		if ( nameField.func_146179_b().isEmpty() )
		{
			name = null;
		}
		else
		{
			name = nameField.func_146179_b();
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
		// Drops focus from the name field while it is disabled, so a click cannot leave it focused
		// for a type other than 3.
		if ( !nameField.getEnabled() )
		{
			nameField.func_146195_b( false );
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
	}

	public void updateSkull()
	{
		NBTTagCompound tags = new NBTTagCompound();
		tags.func_74778_a( "id", "EnchantTable" );
		tags.func_74768_a( "x", skull.field_145851_c );
		tags.func_74768_a( "y", skull.field_145848_d );
		tags.func_74768_a( "z", skull.field_145849_e );
		// Null or blank names add no name tag; type and rot go in as bytes, which hold every value
		// the buttons produce.
		if ( name != null && !name.isEmpty() )
		{
			tags.func_74778_a( "ExtraType", name );
		}
		tags.func_74774_a( "SkullType", ( byte ) type );
		tags.func_74774_a( "Rot", ( byte ) rot );
		skull = new TileEntitySkull();
		skull.func_145839_a( tags );
	}

	@Override
	public TileEntity getTileEntity()
	{
		return skull;
	}

	@Override
	public void save()
	{
	}

	@Override
	public int getBlockID()
	{
		return 144;
	}

	/**
	 * Returns the metadata picked in the constructor or by the button, since updateSkull stores
	 * none in the skull's tags.
	 */
	@Override
	public int getMetadata()
	{
		return metadata;
	}
}
