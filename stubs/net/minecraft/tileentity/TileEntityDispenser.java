// Stand-in for Minecraft 1.7.10's TileEntityDispenser: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A dispenser: 9 slots ("Items") and "CustomName". */
public class TileEntityDispenser extends TileEntity {
    private final ItemStack[] items = new ItemStack[9];
    private String customName;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readItems(tag, items);
        customName = readCustomName(tag);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        writeItems(tag, items);
        writeCustomName(tag, customName);
    }
}
