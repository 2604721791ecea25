/*
 * Registers the two packet types under fixed discriminators and lets FML's indexed codec frame
 * them, so encoding only has to hand the buffer to the packet's own writeBytes. On receipt the
 * codec builds the class for the discriminator it read, and decodeInto fills that packet with
 * readBytes and runs it at once with the player of the receiving side.
 */
package person.mister.auw.packets;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.FMLIndexedMessageToMessageCodec;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * Writes each packet behind its discriminator and, on the receiving side, reads it back and runs
 * it with that side's player.
 */
public class ChannelHandler extends FMLIndexedMessageToMessageCodec<IPacket> {

	/**
	 * Both sides build this handler, so each class is paired with the same discriminator on both
	 * ends of the channel.
	 */
	public ChannelHandler() {
		addDiscriminator(0, PacketTileE.class);
		addDiscriminator(1, PacketBlock.class);
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, IPacket packet, ByteBuf target) throws Exception {
		packet.writeBytes(target);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf source, IPacket packet) {
		packet.readBytes(source);
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
			packet.executeServer(((NetHandlerPlayServer) ctx.channel().attr(NetworkRegistry.NET_HANDLER).get()).field_147369_b);
		} else {
			packet.executeClient(Minecraft.func_71410_x().field_71439_g);
		}
	}
}
