// Stand-in for Minecraft 1.7.10's BlockJukebox: only what the mod calls; no game code.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockJukebox extends Block {
    protected BlockJukebox() {
        super(Material.field_151575_d);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new TileEntityJukebox();
    }

    /** The jukebox's record: "RecordItem" (the stack) and "Record" (its item id). */
    public static class TileEntityJukebox extends TileEntity {
        private ItemStack record;

        @Override
        public void func_145839_a(NBTTagCompound tag) {
            super.func_145839_a(tag);
            // The game does not clear the record before reading, and it still builds a stack for a
            // "Record" id with no item; this stub clears the record and skips such ids.
            record = null;
            if (tag.func_150297_b("RecordItem", 10)) {
                record = ItemStack.func_77949_a(tag.func_74775_l("RecordItem"));
            } else if (tag.func_74762_e("Record") > 0 && Item.func_150899_d(tag.func_74762_e("Record")) != null) {
                record = new ItemStack(Item.func_150899_d(tag.func_74762_e("Record")), 1, 0);
            }
        }

        @Override
        public void func_145841_b(NBTTagCompound tag) {
            super.func_145841_b(tag);
            if (record != null) {
                tag.func_74782_a("RecordItem", record.func_77955_b(new NBTTagCompound()));
                tag.func_74768_a("Record", Item.func_150891_b(record.func_77973_b()));
            }
        }
    }
}
