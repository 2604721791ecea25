// Stand-in for Minecraft 1.7.10's BiomeGenBase: only what the mod calls; no game code.
package net.minecraft.world.biome;

public class BiomeGenBase {
    /** plains: the stand-in world's only biome. */
    public static final BiomeGenBase field_76772_c = new BiomeGenBase();

    private BiomeGenBase() {
    }
}
