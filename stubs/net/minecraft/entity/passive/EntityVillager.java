// Stand-in for Minecraft 1.7.10's EntityVillager: only what the mod calls; no game code.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A villager: "Profession", "Riches" and its trades, "Offers". */
public class EntityVillager extends EntityLiving {
    private int profession;
    private int riches;
    /** The trades as their "Offers" compound (a "Recipes" list), null when it has none. */
    private NBTTagCompound offers;

    public EntityVillager(World world) {
        super(world);
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("Profession", profession);
        tag.func_74768_a("Riches", riches);
        if (offers != null) {
            tag.func_74782_a("Offers", offers.func_74737_b());
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        profession = tag.func_74762_e("Profession");
        riches = tag.func_74762_e("Riches");
        offers = tag.func_150297_b("Offers", 10) ? (NBTTagCompound) tag.func_74775_l("Offers").func_74737_b() : null;
    }
}
