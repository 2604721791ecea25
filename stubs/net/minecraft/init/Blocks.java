// Stand-in for Minecraft 1.7.10's Blocks: only what the mod calls; no game code.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = get("air");
    public static final Block field_150348_b = get("stone");
    public static final Block field_150357_h = get("bedrock");
    public static final Block field_150364_r = get("log");
    public static final Block field_150367_z = get("dispenser");
    public static final Block field_150323_B = get("noteblock");
    public static final Block field_150329_H = get("tallgrass");
    public static final Block field_150326_M = get("piston_extension");
    public static final Block field_150334_T = get("double_stone_slab");
    public static final Block field_150474_ac = get("mob_spawner");
    public static final Block field_150486_ae = get("chest");
    public static final Block field_150458_ak = get("farmland");
    public static final Block field_150460_al = get("furnace");
    public static final Block field_150472_an = get("standing_sign");
    public static final Block field_150444_as = get("wall_sign");
    public static final Block field_150421_aI = get("jukebox");
    public static final Block field_150423_aK = get("pumpkin");
    public static final Block field_150428_aP = get("lit_pumpkin");
    public static final Block field_150414_aQ = get("cake");
    public static final Block field_150420_aW = get("brown_mushroom_block");
    public static final Block field_150419_aX = get("red_mushroom_block");
    public static final Block field_150381_bn = get("enchanting_table");
    public static final Block field_150382_bo = get("brewing_stand");
    public static final Block field_150373_bw = get("double_wooden_slab");
    public static final Block field_150483_bI = get("command_block");
    public static final Block field_150461_bJ = get("beacon");
    public static final Block field_150457_bL = get("flower_pot");
    public static final Block field_150465_bP = get("skull");
    public static final Block field_150441_bU = get("unpowered_comparator");
    public static final Block field_150438_bZ = get("hopper");
    public static final Block field_150409_cd = get("dropper");

    private static Block get(String name) {
        return (Block) Block.field_149771_c.func_82594_a(name);
    }
}
