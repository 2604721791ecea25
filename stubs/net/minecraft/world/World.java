// Stand-in for Minecraft 1.7.10's World: only what the mod calls; no game code.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Blocks, metadata and tile entities by position, for y from 0 to 255; everything else is air.
 * There is no light, redstone or block update: all is in full light and unpowered.
 */
public class World implements IBlockAccess {
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();

    /** Stand-in only: an empty world. */
    public World() {
    }

    private static boolean inWorld(int y) {
        return y >= 0 && y < 256;
    }

    private static Long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) y & 0xFFFL) << 26 | (long) z & 0x3FFFFFFL;
    }

    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    /**
     * setBlock: sets the block and its metadata (0 to 15). The tile entity there is dropped and, if
     * the block has one, a fresh one is made. The flags (neighbour updates) change nothing here.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // No x or z limit here, unlike Minecraft, which refuses setBlock beyond ±30,000,000.
        if (!inWorld(y) || block == null) {
            return false;
        }
        Long key = key(x, y, z);
        tileEntities.remove(key);
        if (block == Blocks.field_150350_a) {
            blocks.remove(key);
            metadata.remove(key);
            return true;
        }
        blocks.put(key, block);
        metadata.put(key, meta & 15);
        if (block.hasTileEntity(meta & 15)) {
            func_147455_a(x, y, z, block.createTileEntity(this, meta & 15));
        }
        // Gives true even when the same block and metadata were already there; Minecraft then
        // gives false.
        return true;
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        return tileEntities.get(key(x, y, z));
    }

    /** setTileEntity: placed only where the block has a tile entity; its world and coordinates are set. */
    public void func_147455_a(int x, int y, int z, TileEntity tileEntity) {
        if (tileEntity == null || !func_147439_a(x, y, z).hasTileEntity(func_72805_g(x, y, z))) {
            return;
        }
        tileEntity.field_145850_b = this;
        tileEntity.field_145851_c = x;
        tileEntity.field_145848_d = y;
        tileEntity.field_145849_e = z;
        tileEntities.put(key(x, y, z), tileEntity);
    }

    /** markBlockForUpdate: nothing to redraw or send. */
    public void func_147471_g(int x, int y, int z) {
    }

    @Override
    public int func_72802_i(int x, int y, int z, int minLight) {
        return 15 << 20 | Math.max(minLight, 0) << 4;
    }

    /** getLightBrightness */
    public float func_72801_o(int x, int y, int z) {
        return 1.0F;
    }

    @Override
    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z).func_149688_o() == Material.field_151579_a;
    }

    @Override
    public BiomeGenBase func_72807_a(int x, int z) {
        return BiomeGenBase.field_76772_c;
    }

    @Override
    public int func_72800_K() {
        return 256;
    }

    @Override
    public boolean func_72806_N() {
        return false;
    }

    @Override
    public int func_72879_k(int x, int y, int z, int side) {
        return 0;
    }

    @Override
    public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default) {
        // The side is ignored and solid material counts as solid on every side, unlike Forge,
        // which asks the block.
        return inWorld(y) ? func_147439_a(x, y, z).func_149688_o().func_76220_a() : _default;
    }
}
