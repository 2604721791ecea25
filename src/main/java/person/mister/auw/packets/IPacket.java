package person.mister.auw.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

/**
 * A message of the mod's channel: written to bytes on one side, read back and run on the other.
 */
public interface IPacket {
	public void readBytes(ByteBuf bytes);
	public void writeBytes(ByteBuf bytes);
	public void executeClient(EntityPlayer player);
	public void executeServer(EntityPlayer player);

	/**
	 * Whether the server changes the block at x, y, z for the player: only in creative mode and
	 * with the block's centre within reach (under 8 blocks), as the game asks for its own packets.
	 */
	public static boolean mayChange(EntityPlayer player, int x, int y, int z) {
		// 64.0 is 8 squared, giving the 8-block reach of the comment above. The +0.5 aims at the
		// block's centre.
		return player.field_71075_bZ.field_75098_d && player.func_70092_e(x + 0.5, y + 0.5, z + 0.5) < 64.0;
	}
}
