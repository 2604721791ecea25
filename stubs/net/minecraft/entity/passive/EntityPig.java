// Stand-in for Minecraft 1.7.10's EntityPig: only what the mod calls; no game code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A pig: "Saddle". */
public class EntityPig extends EntityLiving {
    private boolean saddle;

    public EntityPig(World world) {
        super(world);
    }

    @Override
    public float func_110138_aP() {
        return 10.0F;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74757_a("Saddle", saddle);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        saddle = tag.func_74767_n("Saddle");
    }
}
