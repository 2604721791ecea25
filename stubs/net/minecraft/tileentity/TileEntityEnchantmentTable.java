// Stand-in for Minecraft 1.7.10's TileEntityEnchantmentTable: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/** An enchanting table: "CustomName". */
public class TileEntityEnchantmentTable extends TileEntity {
    private String customName;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        customName = readCustomName(tag);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        writeCustomName(tag, customName);
    }
}
