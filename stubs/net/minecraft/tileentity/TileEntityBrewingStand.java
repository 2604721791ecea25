// Stand-in for Minecraft 1.7.10's TileEntityBrewingStand: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A brewing stand: 4 slots ("Items"), "BrewTime" and "CustomName". */
public class TileEntityBrewingStand extends TileEntity {
    private final ItemStack[] items = new ItemStack[4];
    private String customName;
    private int brewTime;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readItems(tag, items);
        brewTime = tag.func_74765_d("BrewTime");
        customName = readCustomName(tag);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74777_a("BrewTime", (short) brewTime);
        writeItems(tag, items);
        writeCustomName(tag, customName);
    }

    /** getBrewTime */
    public int func_145935_i() {
        return brewTime;
    }
}
