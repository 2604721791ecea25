/*
 * Presents a world to block-rendering code with one position replaced: at (x, y, z) it reports the
 * chosen block and metadata, and every other query goes to the wrapped world. All fields must be
 * set before use, since every method reads world.
 */
package person.mister.auw;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockAccessForRenderBlocks implements IBlockAccess {
    public World world;
    public Block block;
    public int metadata;
    public int x;
    public int y;
    public int z;
    
    public Block func_147439_a(int x, int y, int z) {
        // Only the block and metadata lookups check the override. Lighting, air, biome and tile
        // entity queries always use the real world at that spot.
        if (this.x == x && this.y == y && this.z == z) {
            return block;
        }
        else {
            return world.func_147439_a(x, y, z);
        }
    }

    /**
     * Returns the same as func_147438_o, so a tile entity at the overridden position comes from
     * the world, not from block.
     */
    public TileEntity getBlockTileEntity(int x, int y, int z) {
        return world.func_147438_o(x, y, z);
    }

    public int func_72802_i(int x, int y, int z, int minLight) {
        return world.func_72802_i(x, y, z, minLight);
    }

    public float getLightBrightness(int x, int y, int z) {
        return world.func_72801_o(x, y, z);
    }

    public int func_72805_g(int x, int y, int z) {
        if (this.x == x && this.y == y && this.z == z) {
            return metadata;
        }
        else {
            return world.func_72805_g(x, y, z);
        }
    }

    public boolean func_147437_c(int x, int y, int z) {
        return world.func_147437_c(x, y, z);
    }

    public BiomeGenBase func_72807_a(int x, int z) {
        return world.func_72807_a(x, z);
    }

    public int func_72800_K() {
        return world.func_72800_K();
    }

    public boolean func_72806_N() {
        return world.func_72806_N();
    }

    public int func_72879_k(int x, int y, int z, int side) {
        return world.func_72879_k(x, y, z, side);
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return world.func_147438_o(x, y, z);
    }
    
    public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default) {
        return world.isSideSolid(x, y, z, side, _default);
    }
}
