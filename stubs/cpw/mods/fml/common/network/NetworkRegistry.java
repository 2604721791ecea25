// Stand-in for Forge/FML 1.7.10's NetworkRegistry: only what the mod and the stand-in use; no Forge code.
package cpw.mods.fml.common.network;

import cpw.mods.fml.relauncher.Side;
import io.netty.channel.ChannelHandler;
import io.netty.util.AttributeKey;
import net.minecraft.network.INetHandler;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public enum NetworkRegistry {
    INSTANCE;

    public static final AttributeKey<INetHandler> NET_HANDLER = AttributeKey.valueOf("fml:netHandler");
    public static final AttributeKey<String> FML_CHANNEL = AttributeKey.valueOf("fml:channelName");

    private final List<EnumMap<Side, FMLEmbeddedChannel>> channels = new ArrayList<EnumMap<Side, FMLEmbeddedChannel>>();
    private INetHandler clientHandler;
    private INetHandler serverHandler;

    /**
     * A client and a server channel with the given handlers after FMLOutboundHandler, joined in
     * memory as in single-player.
     */
    public EnumMap<Side, FMLEmbeddedChannel> newChannel(String name, ChannelHandler... handlers) {
        // Reusing a name adds a second pair here, while FML rejects a channel name that is already
        // registered.
        FMLEmbeddedChannel client = new FMLEmbeddedChannel(name, Side.CLIENT, handlers);
        FMLEmbeddedChannel server = new FMLEmbeddedChannel(name, Side.SERVER, handlers);
        client.peer = server;
        server.peer = client;
        client.attr(NET_HANDLER).set(clientHandler);
        server.attr(NET_HANDLER).set(serverHandler);
        EnumMap<Side, FMLEmbeddedChannel> pair = new EnumMap<Side, FMLEmbeddedChannel>(Side.class);
        pair.put(Side.CLIENT, client);
        pair.put(Side.SERVER, server);
        channels.add(pair);
        return pair;
    }

    /** Stand-in only: forgets every channel and net handler (Loader.loadMods starts with it). */
    public void reset() {
        channels.clear();
        clientHandler = null;
        serverHandler = null;
    }

    /** Stand-in only: joins the game: sets NET_HANDLER on every client and server channel, now and later. */
    public void setNetHandlers(INetHandler client, INetHandler server) {
        clientHandler = client;
        serverHandler = server;
        for (EnumMap<Side, FMLEmbeddedChannel> pair : channels) {
            pair.get(Side.CLIENT).attr(NET_HANDLER).set(client);
            pair.get(Side.SERVER).attr(NET_HANDLER).set(server);
        }
    }
}
