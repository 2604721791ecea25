/*
 * Carries a block change from client to server as five ints and a flag in a fixed order. Only
 * executeServer acts, and only after IPacket.mayChange has approved the player.
 */
package person.mister.auw.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Sets a block and its metadata at a position on the server; update also notifies the neighbours.
 */
public class PacketBlock implements IPacket {
	int x, y, z, id, metadata;
	boolean update;

	public PacketBlock() {}

	public PacketBlock(int x, int y, int z, int id, int metadata, boolean update) {
		this.x = x; this.y = y; this.z = z; this.id = id; this.metadata = metadata; this.update = update;
	}

	@Override
	public void readBytes(ByteBuf bytes) {
		// Reads in exactly the order writeBytes writes: 5 ints and a boolean, 21 bytes in all; a
		// mismatch would shift every later field.
		x = bytes.readInt();
		y = bytes.readInt();
		z = bytes.readInt();
		id = bytes.readInt();
		metadata = bytes.readInt();
		update = bytes.readBoolean();
	}

	@Override
	public void writeBytes(ByteBuf bytes) {
		bytes.writeInt(x);
		bytes.writeInt(y);
		bytes.writeInt(z);
		bytes.writeInt(id);
		bytes.writeInt(metadata);
		bytes.writeBoolean(update);
	}

	@Override
	public void executeClient(EntityPlayer player) {}

	@Override
	public void executeServer(EntityPlayer player) {
		if (!IPacket.mayChange(player, x, y, z)) return;
		// Flag 2 sends the change to clients; 3 adds bit 1, which also notifies the neighbouring
		// blocks.
		player.field_70170_p.func_147465_d(x, y, z, Block.func_149729_e(id), metadata, update ? 3 : 2);
	}
}
