// Stand-in for Minecraft 1.7.10's TileEntityPiston: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;

/** A moving piston: the moved block ("blockId", "blockData"), "facing", "progress" and "extending". */
public class TileEntityPiston extends TileEntity {
    private Block block = Blocks.field_150350_a;
    private int blockData;
    private int facing;
    private float progress;
    private boolean extending;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        block = Block.func_149729_e(tag.func_74762_e("blockId"));
        blockData = tag.func_74762_e("blockData");
        facing = tag.func_74762_e("facing");
        progress = tag.func_74760_g("progress");
        extending = tag.func_74767_n("extending");
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("blockId", Block.func_149682_b(block));
        tag.func_74768_a("blockData", blockData);
        tag.func_74768_a("facing", facing);
        tag.func_74776_a("progress", progress);
        tag.func_74757_a("extending", extending);
    }
}
