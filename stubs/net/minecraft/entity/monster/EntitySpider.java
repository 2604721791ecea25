// Stand-in for Minecraft 1.7.10's EntitySpider: only what the mod calls; no game code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** A spider. */
public class EntitySpider extends EntityLiving {
    public EntitySpider(World world) {
        super(world);
    }

    @Override
    public float func_110138_aP() {
        return 16.0F;
    }
}
