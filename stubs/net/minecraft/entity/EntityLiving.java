// Stand-in for Minecraft 1.7.10's EntityLiving: only what the mod calls; no game code.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A mob: its "CustomName" (its name when set) and "CustomNameVisible". */
public abstract class EntityLiving extends EntityLivingBase {
    private String customName = "";
    private boolean customNameVisible;

    public EntityLiving(World world) {
        super(world);
    }

    @Override
    public String func_70005_c_() {
        return customName.isEmpty() ? super.func_70005_c_() : customName;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        // The game's EntityLiving also writes Equipment, DropChances and leash tags.
        tag.func_74778_a("CustomName", customName);
        tag.func_74757_a("CustomNameVisible", customNameVisible);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_150297_b("CustomName", 8)) {
            customName = tag.func_74779_i("CustomName");
        }
        customNameVisible = tag.func_74767_n("CustomNameVisible");
    }
}
