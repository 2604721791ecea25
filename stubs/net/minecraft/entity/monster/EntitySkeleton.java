// Stand-in for Minecraft 1.7.10's EntitySkeleton: only what the mod calls; no game code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A skeleton: "SkeletonType" (0 skeleton, 1 wither skeleton). */
public class EntitySkeleton extends EntityLiving {
    private byte skeletonType;

    public EntitySkeleton(World world) {
        super(world);
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74774_a("SkeletonType", skeletonType);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_150297_b("SkeletonType", 99)) {
            skeletonType = tag.func_74771_c("SkeletonType");
        }
    }
}
