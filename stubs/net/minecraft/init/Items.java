// Stand-in for Minecraft 1.7.10's Items: only what the mod calls; no game code.
package net.minecraft.init;

import net.minecraft.item.Item;

/** Items from the item registry, by the game's names. */
public class Items {
    public static final Item field_151045_i = get("diamond");
    public static final Item field_151048_u = get("diamond_sword");
    public static final Item field_151055_y = get("stick");
    public static final Item field_151024_Q = get("leather_helmet");
    public static final Item field_151027_R = get("leather_chestplate");
    public static final Item field_151026_S = get("leather_leggings");
    public static final Item field_151021_T = get("leather_boots");
    public static final Item field_151068_bn = get("potion");
    public static final Item field_151099_bA = get("writable_book");
    public static final Item field_151164_bB = get("written_book");
    public static final Item field_151144_bL = get("skull");
    public static final Item field_151152_bP = get("fireworks");
    public static final Item field_151154_bQ = get("firework_charge");
    public static final Item field_151134_bR = get("enchanted_book");

    private static Item get(String name) {
        return (Item) Item.field_150901_e.func_82594_a(name);
    }
}
