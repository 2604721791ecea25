// Stand-in for Minecraft 1.7.10's EntityZombie: only what the mod calls; no game code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A zombie: "IsBaby", "IsVillager" and "CanBreakDoors". */
public class EntityZombie extends EntityLiving {
    private boolean baby;
    private boolean villager;
    private boolean canBreakDoors;

    public EntityZombie(World world) {
        super(world);
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        // The game omits these two when false.
        tag.func_74757_a("IsBaby", baby);
        tag.func_74757_a("IsVillager", villager);
        tag.func_74757_a("CanBreakDoors", canBreakDoors);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        baby = tag.func_74767_n("IsBaby");
        villager = tag.func_74767_n("IsVillager");
        canBreakDoors = tag.func_74767_n("CanBreakDoors");
    }
}
