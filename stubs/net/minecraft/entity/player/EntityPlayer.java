// Stand-in for Minecraft 1.7.10's EntityPlayer: only what the mod calls; no game code.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** A player: its profile, inventory and capabilities. (The game's class is abstract; the stand-in's client player is this class.) */
public class EntityPlayer extends EntityLivingBase {
    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** capabilities */
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final GameProfile profile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    /** getCommandSenderName: the profile's name. */
    @Override
    public String func_70005_c_() {
        return profile.getName();
    }
}
