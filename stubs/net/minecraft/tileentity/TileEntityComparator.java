// Stand-in for Minecraft 1.7.10's TileEntityComparator: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/** A comparator: its "OutputSignal". */
public class TileEntityComparator extends TileEntity {
    private int outputSignal;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        outputSignal = tag.func_74762_e("OutputSignal");
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("OutputSignal", outputSignal);
    }
}
