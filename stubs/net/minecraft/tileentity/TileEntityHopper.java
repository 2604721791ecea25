// Stand-in for Minecraft 1.7.10's TileEntityHopper: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A hopper: 5 slots ("Items"), "TransferCooldown" and "CustomName". */
public class TileEntityHopper extends TileEntity {
    private final ItemStack[] items = new ItemStack[5];
    private String customName;
    private int transferCooldown = -1;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readItems(tag, items);
        customName = readCustomName(tag);
        transferCooldown = tag.func_74762_e("TransferCooldown");
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        writeItems(tag, items);
        tag.func_74768_a("TransferCooldown", transferCooldown);
        writeCustomName(tag, customName);
    }
}
