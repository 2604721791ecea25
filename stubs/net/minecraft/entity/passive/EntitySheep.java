// Stand-in for Minecraft 1.7.10's EntitySheep: only what the mod calls; no game code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A sheep: "Sheared" and its wool "Color" (0 to 15). */
public class EntitySheep extends EntityLiving {
    private boolean sheared;
    private byte color;

    public EntitySheep(World world) {
        super(world);
    }

    @Override
    public float func_110138_aP() {
        return 8.0F;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74757_a("Sheared", sheared);
        tag.func_74774_a("Color", color);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        sheared = tag.func_74767_n("Sheared");
        color = (byte) (tag.func_74771_c("Color") & 15);
    }
}
