// Stand-in for Minecraft 1.7.10's TileEntityBeacon: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/** A beacon: "Primary" and "Secondary" potion ids and "Levels". */
public class TileEntityBeacon extends TileEntity {
    private int primary;
    private int secondary;
    private int levels = -1;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        primary = tag.func_74762_e("Primary");
        secondary = tag.func_74762_e("Secondary");
        levels = tag.func_74762_e("Levels");
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("Primary", primary);
        tag.func_74768_a("Secondary", secondary);
        tag.func_74768_a("Levels", levels);
    }
}
