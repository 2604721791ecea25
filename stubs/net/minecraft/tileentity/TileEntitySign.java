// Stand-in for Minecraft 1.7.10's TileEntitySign: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/** A sign: four lines "Text1" to "Text4"; as in the game, a line read from a tag keeps at most 15 characters. */
public class TileEntitySign extends TileEntity {
    private final String[] lines = {"", "", "", ""};

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        for (int i = 0; i < 4; i++) {
            String line = tag.func_74779_i("Text" + (i + 1));
            lines[i] = line.length() > 15 ? line.substring(0, 15) : line;
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        for (int i = 0; i < 4; i++) {
            tag.func_74778_a("Text" + (i + 1), lines[i]);
        }
    }
}
