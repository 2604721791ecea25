// Stand-in for Minecraft 1.7.10's EntityLivingBase: only what the mod calls; no game code.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A living thing: its health, written as "HealF" (float) and "Health" (short). */
public abstract class EntityLivingBase extends Entity {
    private float health;

    public EntityLivingBase(World world) {
        super(world);
        health = func_110138_aP();
    }

    /** getMaxHealth: 20 unless a type says otherwise. */
    public float func_110138_aP() {
        return 20.0F;
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        // The game also writes HurtTime, DeathTime, attributes and potion effects.
        tag.func_74776_a("HealF", health);
        tag.func_74777_a("Health", (short) Math.ceil(health));
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        if (tag.func_150297_b("HealF", 99)) {
            health = tag.func_74760_g("HealF");
        } else if (tag.func_150297_b("Health", 99)) {
            health = tag.func_74760_g("Health");
        }
        health = Math.max(0.0F, Math.min(func_110138_aP(), health));
    }
}
