// Stand-in for Minecraft 1.7.10's RenderBlocks (with Forge's getInstance): only what the mod calls;
// draws nothing. No game or Forge code.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {
    private static RenderBlocks instance;

    /** blockAccess */
    public IBlockAccess field_147845_a;

    private RenderBlocks() {
    }

    public RenderBlocks(IBlockAccess blockAccess) {
        this.field_147845_a = blockAccess;
    }

    /** Forge: the shared instance. */
    public static RenderBlocks getInstance() {
        if (instance == null) {
            instance = new RenderBlocks();
        }
        return instance;
    }

    /** renderBlockAllFaces */
    public boolean func_147769_a(Block block, int x, int y, int z) {
        // Always false, unlike the game, which reports drawing.
        return false;
    }

    /** clearOverrideBlockTexture */
    public void func_147771_a() {
    }
}
