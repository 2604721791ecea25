// Stand-in for Forge/FML 1.7.10's FMLProxyPacket: only what the mod and the stand-in use; no Forge code.
package cpw.mods.fml.common.network.internal;

import io.netty.buffer.ByteBuf;

/** A channel's raw packet: the channel name and the payload bytes. */
public class FMLProxyPacket {
    private final ByteBuf payload;
    private final String channel;

    public FMLProxyPacket(ByteBuf payload, String channel) {
        this.payload = payload;
        this.channel = channel;
    }

    public ByteBuf payload() {
        return payload;
    }

    public String channel() {
        return channel;
    }
}
