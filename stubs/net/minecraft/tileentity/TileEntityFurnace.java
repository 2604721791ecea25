// Stand-in for Minecraft 1.7.10's TileEntityFurnace: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A furnace: 3 slots ("Items"), "BurnTime", "CookTime" and "CustomName". The stand-in has no fuel
 * table, so the burn time of the current fuel is unknown and the burn bar is scaled to 200 ticks.
 */
public class TileEntityFurnace extends TileEntity {
    private final ItemStack[] items = new ItemStack[3];
    private String customName;
    private int burnTime;
    private int cookTime;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readItems(tag, items);
        burnTime = tag.func_74765_d("BurnTime");
        cookTime = tag.func_74765_d("CookTime");
        customName = readCustomName(tag);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74777_a("BurnTime", (short) burnTime);
        tag.func_74777_a("CookTime", (short) cookTime);
        writeItems(tag, items);
        writeCustomName(tag, customName);
    }

    /** isBurning */
    public boolean func_145950_i() {
        return burnTime > 0;
    }

    /** getBurnTimeRemainingScaled */
    public int func_145955_e(int scale) {
        return burnTime * scale / 200;
    }

    /** getCookProgressScaled */
    public int func_145953_d(int scale) {
        return cookTime * scale / 200;
    }
}
