// Stand-in for Minecraft 1.7.10's EntityCow: only what the mod calls; no game code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** A cow. */
public class EntityCow extends EntityLiving {
    public EntityCow(World world) {
        super(world);
    }

    @Override
    public float func_110138_aP() {
        return 10.0F;
    }
}
