// Stand-in for Minecraft 1.7.10's TileEntityFlowerPot: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;

/** A flower pot: the potted item's id under "Item" and its data under "Data". */
public class TileEntityFlowerPot extends TileEntity {
    private Item item;
    private int data;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        item = Item.func_150899_d(tag.func_74762_e("Item"));
        data = tag.func_74762_e("Data");
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("Item", Item.func_150891_b(item));
        tag.func_74768_a("Data", data);
    }

    /** Sets the potted item and its data. */
    public void func_145964_a(Item item, int data) {
        this.item = item;
        this.data = data;
    }
}
