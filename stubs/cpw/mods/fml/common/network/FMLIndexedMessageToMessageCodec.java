// Stand-in for Forge/FML 1.7.10's FMLIndexedMessageToMessageCodec: only what the mod and the stand-in use; no Forge code.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler.Sharable;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns messages into FMLProxyPackets and back: a discriminator byte for the message's class,
 * then what encodeInto writes.
 */
@Sharable
public abstract class FMLIndexedMessageToMessageCodec<A> extends MessageToMessageCodec<FMLProxyPacket, A> {
    private final Map<Byte, Class<? extends A>> types = new HashMap<Byte, Class<? extends A>>();
    private final Map<Class<?>, Byte> discriminators = new HashMap<Class<?>, Byte>();

    public FMLIndexedMessageToMessageCodec<A> addDiscriminator(int discriminator, Class<? extends A> type) {
        types.put((byte) discriminator, type);
        discriminators.put(type, (byte) discriminator);
        return this;
    }

    protected abstract void encodeInto(ChannelHandlerContext ctx, A msg, ByteBuf target) throws Exception;

    protected abstract void decodeInto(ChannelHandlerContext ctx, ByteBuf source, A msg);

    @Override
    protected void encode(ChannelHandlerContext ctx, A msg, List<Object> out) throws Exception {
        Byte discriminator = discriminators.get(msg.getClass());
        if (discriminator == null) {
            throw new IllegalStateException("No discriminator for " + msg.getClass().getName());
        }
        ByteBuf buffer = Unpooled.buffer();
        buffer.writeByte(discriminator);
        encodeInto(ctx, msg, buffer);
        out.add(new FMLProxyPacket(buffer, ctx.channel().attr(NetworkRegistry.FML_CHANNEL).get()));
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, FMLProxyPacket msg, List<Object> out) throws Exception {
        ByteBuf payload = msg.payload();
        byte discriminator = payload.readByte();
        Class<? extends A> type = types.get(discriminator);
        if (type == null) {
            throw new IllegalStateException("Unknown discriminator " + discriminator);
        }
        A message = type.newInstance();
        decodeInto(ctx, payload.slice(), message);
        out.add(message);
    }
}
