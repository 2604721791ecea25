/*
 * Carries a block id, metadata and, optionally, a tile entity serialized as NBT, in the order id,
 * metadata, then the NBT. Encoding also changes the local client world: it places the block and
 * reinstalls the tile entity at the tile entity's coordinates. On the server the packet is checked
 * with IPacket.mayChange. If allowed, it places the block and loads the NBT into the tile entity
 * the world created there. Client execution does nothing.
 */
package person.mister.auw.packets;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class PacketTileE implements IPacket {
	/**
	 * id is turned into a block by Block.func_149729_e whenever the block is placed, and metadata
	 * goes with it; tileE is null when the packet was built without a tile entity.
	 */
	int id, metadata;
	TileEntity tileE;
	
	public PacketTileE() {}
	
	public PacketTileE(int id, NBTTagCompound tags) {
		this(id, tags, 0);
	}
	
	
	public PacketTileE(int id, NBTTagCompound tags, int metadata) {
		this(id, TileEntity.func_145827_c(tags), metadata);
	}
	
	public PacketTileE(int id, TileEntity tileE) {
		this(id, tileE, 0);
	}
	
	public PacketTileE(int id, int metadata) {
		this(id, (TileEntity) null, metadata);
	}
		
	
	public PacketTileE(int id, TileEntity tileE, int metadata) {
		this.id = id; this.tileE = tileE; this.metadata = metadata;
	}

	@Override
	public void readBytes(ByteBuf bytes) {
		PacketBuffer buffer = new PacketBuffer(bytes);
		// Reads in the order writeBytes writes; the NBT compound is read only if bytes remain, so
		// a packet without a tile entity, or a failed NBT read, leaves tileE null.
		id = buffer.readInt();
		metadata = buffer.readInt();
		try {
			tileE = bytes.isReadable() ? TileEntity.func_145827_c(buffer.func_150793_b()) : null;
		} catch (IOException e) {
			tileE = null;
		}
	}
	@Override
	public void writeBytes(ByteBuf bytes) {
		PacketBuffer buffer = new PacketBuffer(bytes);
		buffer.writeInt(id);
		buffer.writeInt(metadata);
		if (tileE != null) {
			// Before the NBT is written, the block is set in the local client world at the tile
			// entity's coordinates with flag 2; afterwards the tile entity is put back at that
			// position and the position is refreshed.
			Minecraft.func_71410_x().field_71441_e.func_147465_d(tileE.field_145851_c, tileE.field_145848_d, tileE.field_145849_e, Block.func_149729_e(id), metadata, 2);
			NBTTagCompound tags = new NBTTagCompound();
			tileE.func_145841_b(tags);
			try {
				buffer.func_150786_a(tags);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Minecraft.func_71410_x().field_71441_e.func_147455_a(tileE.field_145851_c, tileE.field_145848_d, tileE.field_145849_e, tileE);
			Minecraft.func_71410_x().field_71441_e.func_147471_g(tileE.field_145851_c, tileE.field_145848_d, tileE.field_145849_e);
		}
	}

	@Override
	public void executeClient(EntityPlayer player) {}

	@Override
	public void executeServer(EntityPlayer player) {
		try {
			World world = player.field_70170_p;
			NBTTagCompound tag = new NBTTagCompound();
			tileE.func_145841_b(tag);
			// Coordinates come from the tile entity's own saved NBT; if mayChange refuses, the
			// world is left untouched.
			int x = tag.func_74762_e("x"), y = tag.func_74762_e("y"), z = tag.func_74762_e("z");
			if (!IPacket.mayChange(player, x, y, z)) return;
			world.func_147465_d(x, y, z, Block.func_149729_e(id), metadata, 2);
			// The tile entity created by the placement above receives the NBT, rather than tileE
			// itself being inserted; any exception is printed and the edit is dropped.
			TileEntity placed = world.func_147438_o(x, y, z);
			placed.func_145839_a(tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
