// Stand-in for Minecraft 1.7.10's EntityCreeper: only what the mod calls; no game code.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A creeper: "powered", "Fuse" and "ExplosionRadius". */
public class EntityCreeper extends EntityLiving {
    private boolean powered;
    private short fuse = 30;
    private byte explosionRadius = 3;

    public EntityCreeper(World world) {
        super(world);
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        // This stub writes "powered" even when false, whereas the game's creeper writes the key
        // only when it is powered.
        tag.func_74757_a("powered", powered);
        tag.func_74777_a("Fuse", fuse);
        tag.func_74774_a("ExplosionRadius", explosionRadius);
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        powered = tag.func_74767_n("powered");
        if (tag.func_150297_b("Fuse", 99)) {
            fuse = tag.func_74765_d("Fuse");
        }
        if (tag.func_150297_b("ExplosionRadius", 99)) {
            explosionRadius = tag.func_74771_c("ExplosionRadius");
        }
    }
}
