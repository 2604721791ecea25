// Stand-in for Minecraft 1.7.10's TileEntityNote: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/** A note block: its pitch under "note", 0 to 24. */
public class TileEntityNote extends TileEntity {
    private byte note;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        note = (byte) Math.max(0, Math.min(24, tag.func_74771_c("note")));
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74774_a("note", note);
    }
}
