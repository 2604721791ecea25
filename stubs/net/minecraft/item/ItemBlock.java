// Stand-in for Minecraft 1.7.10's ItemBlock: only what the mod calls; no game code.
package net.minecraft.item;

import net.minecraft.block.Block;

/** The item form of a block, named after it ("tile.xxx"). */
public class ItemBlock extends Item {
    private final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    @Override
    public String func_77658_a() {
        return block.func_149739_a();
    }
}
