// Stand-in for Forge/FML 1.7.10's FMLEmbeddedChannel: only what the mod and the stand-in use; no Forge code.
package cpw.mods.fml.common.network;

import cpw.mods.fml.relauncher.Side;
import io.netty.channel.ChannelHandler;
import io.netty.channel.embedded.EmbeddedChannel;

/**
 * One side of a mod channel: FMLOutboundHandler first in the pipeline, then the mod's handlers.
 * NetworkRegistry joins a client and a server channel; packets written out on one are read in on
 * the other.
 */
public class FMLEmbeddedChannel extends EmbeddedChannel {
    final Side side;
    FMLEmbeddedChannel peer;

    public FMLEmbeddedChannel(String channelName, Side side, ChannelHandler... handlers) {
        super(handlers);
        this.side = side;
        attr(NetworkRegistry.FML_CHANNEL).set(channelName);
        pipeline().addFirst("fml:outbound", new FMLOutboundHandler());
    }
}
