// Stand-in for Forge/FML 1.7.10's FMLOutboundHandler: only what the mod and the stand-in use; no Forge code.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import io.netty.util.AttributeKey;

/**
 * Sends a channel's outgoing FMLProxyPacket to the joined channel of the other side, as the
 * channel's FML_MESSAGETARGET says: TOSERVER from the client, PLAYER or ALL from the server (the
 * one player of the single-player game). The other side handles it at once, with the effective
 * side set to its own side meanwhile.
 */
public class FMLOutboundHandler extends ChannelOutboundHandlerAdapter {
    public static final AttributeKey<OutboundTarget> FML_MESSAGETARGET = AttributeKey.valueOf("fml:outboundTarget");

    public enum OutboundTarget {
        TOSERVER, PLAYER, ALL
    }

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        if (!(msg instanceof FMLProxyPacket)) {
            ctx.write(msg, promise);
            return;
        }
        FMLEmbeddedChannel channel = (FMLEmbeddedChannel) ctx.channel();
        OutboundTarget target = channel.attr(FML_MESSAGETARGET).get();
        boolean allowed = channel.side == Side.CLIENT ? target == OutboundTarget.TOSERVER
                : target == OutboundTarget.PLAYER || target == OutboundTarget.ALL;
        if (!allowed) {
            throw new IllegalStateException("Packet not dispatched: target " + target + " on side " + channel.side);
        }
        Side old = FMLCommonHandler.instance().setEffectiveSide(channel.peer.side);
        try {
            channel.peer.writeInbound(msg);
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(old);
        }
        promise.setSuccess();
    }
}
