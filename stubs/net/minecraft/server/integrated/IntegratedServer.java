// Stand-in for Minecraft 1.7.10's IntegratedServer: only what the mod and the stand-in use; no game code.
package net.minecraft.server.integrated;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/** The single-player server: its own world and its own copy of the player. */
public class IntegratedServer {
    /** Stand-in only: the server's world. */
    public final World world;
    /** Stand-in only: the server's player. */
    public final EntityPlayerMP player;

    public IntegratedServer(GameProfile profile) {
        this.world = new World();
        this.player = new EntityPlayerMP(world, profile);
    }
}
