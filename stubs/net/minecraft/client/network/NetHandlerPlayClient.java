// Stand-in for Minecraft 1.7.10's NetHandlerPlayClient: only what the mod and the stand-in use; no game code.
package net.minecraft.client.network;

import net.minecraft.network.INetHandler;

/** The client's connection to the integrated server. */
public class NetHandlerPlayClient implements INetHandler {
}
