// Stand-in for Minecraft 1.7.10's EntityPlayerMP: only what the mod calls; no game code.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

/** The server's player (the game's constructor also takes the server and an item-in-world manager). */
public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }
}
