// Stand-in for Minecraft 1.7.10's IBlockAccess (with Forge's isSideSolid): only what the mod calls; no game code.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

public interface IBlockAccess {
    /** getBlock */
    Block func_147439_a(int x, int y, int z);

    /** getTileEntity */
    TileEntity func_147438_o(int x, int y, int z);

    /** getLightBrightnessForSkyBlocks */
    int func_72802_i(int x, int y, int z, int minLight);

    /** getBlockMetadata */
    int func_72805_g(int x, int y, int z);

    /** isAirBlock */
    boolean func_147437_c(int x, int y, int z);

    /** getBiomeGenForCoords */
    BiomeGenBase func_72807_a(int x, int z);

    /** getHeight */
    int func_72800_K();

    /** extendedLevelsInHeightCalculation */
    boolean func_72806_N();

    /** isBlockProvidingPowerTo */
    int func_72879_k(int x, int y, int z, int side);

    boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default);
}
