// Stand-in for Minecraft 1.7.10's TileEntityCommandBlock: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/** A command block: "Command", "SuccessCount" and "CustomName" (the game's default name is "@"). */
public class TileEntityCommandBlock extends TileEntity {
    private String command = "";
    private int successCount;
    private String customName = "@";

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        command = tag.func_74779_i("Command");
        successCount = tag.func_74762_e("SuccessCount");
        if (tag.func_150297_b("CustomName", 8)) {
            customName = tag.func_74779_i("CustomName");
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74778_a("Command", command);
        tag.func_74768_a("SuccessCount", successCount);
        tag.func_74778_a("CustomName", customName);
    }
}
