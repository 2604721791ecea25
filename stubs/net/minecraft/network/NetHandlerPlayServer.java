// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer: only what the mod and the stand-in use; no game code.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/** The integrated server's connection to the player. */
public class NetHandlerPlayServer implements INetHandler {
    /** playerEntity */
    public EntityPlayerMP field_147369_b;

    /**
     * Unlike the game's constructor, this does not link the player back to this handler.
     */
    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }
}
