// Stand-in for Minecraft 1.7.10's Item: only what the mod calls; no game code.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.RegistryNamespaced;

public class Item {
    /** itemRegistry */
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    static {
        func_150900_l();
    }

    private String unlocalizedName;

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName: "item." and the item's name. */
    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    /** getSubItems: the stack of metadata 0. */
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** getItemById: null when there is none. */
    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    /** getIdFromItem: 0 for null. */
    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    /** getItemFromBlock: the block's ItemBlock, null for air or an unknown block. */
    public static Item func_150898_a(Block block) {
        Item item = func_150899_d(Block.func_149682_b(block));
        return item instanceof ItemBlock ? item : null;
    }

    /** registerItems: an ItemBlock for every block but air, then the items, with the game's ids and names. */
    public static void func_150900_l() {
        for (Object o : Block.field_149771_c) {
            Block block = (Block) o;
            int id = Block.func_149682_b(block);
            if (id != 0) {
                // Every block but id 0 gets a plain ItemBlock here, while in the game blocks such
                // as cake, signs, skulls, flower pots and brewing stands get no item, so
                // getItemFromBlock gives null for them.
                field_150901_e.func_148756_a(id, Block.field_149771_c.func_148750_c(block), new ItemBlock(block));
            }
        }
        // Each item here is a plain Item except dye and firework charge, while the game registers
        // its own subclasses for tools, swords, potions, books, skulls, fireworks and records.
        register(256, "iron_shovel", new Item(), "shovelIron");
        register(257, "iron_pickaxe", new Item(), "pickaxeIron");
        register(258, "iron_axe", new Item(), "hatchetIron");
        register(259, "flint_and_steel", new Item(), "flintAndSteel");
        register(260, "apple", new Item(), "apple");
        register(261, "bow", new Item(), "bow");
        register(262, "arrow", new Item(), "arrow");
        register(263, "coal", new Item(), "coal");
        register(264, "diamond", new Item(), "diamond");
        register(265, "iron_ingot", new Item(), "ingotIron");
        register(266, "gold_ingot", new Item(), "ingotGold");
        register(267, "iron_sword", new Item(), "swordIron");
        register(276, "diamond_sword", new Item(), "swordDiamond");
        register(280, "stick", new Item(), "stick");
        register(298, "leather_helmet", new Item(), "helmetCloth");
        register(299, "leather_chestplate", new Item(), "chestplateCloth");
        register(300, "leather_leggings", new Item(), "leggingsCloth");
        register(301, "leather_boots", new Item(), "bootsCloth");
        register(322, "golden_apple", new Item(), "appleGold");
        register(351, "dye", new ItemDye(), "dyePowder");
        register(373, "potion", new Item(), "potion");
        register(386, "writable_book", new Item(), "writingBook");
        register(387, "written_book", new Item(), "writtenBook");
        register(397, "skull", new Item(), "skull");
        register(401, "fireworks", new Item(), "fireworks");
        register(402, "firework_charge", new ItemFireworkCharge(), "fireworksCharge");
        register(403, "enchanted_book", new Item(), "enchantedBook");
        String[] records = {"13", "cat", "blocks", "chirp", "far", "mall", "mellohi", "stal", "strad", "ward", "11",
            "wait"};
        for (int i = 0; i < records.length; i++) {
            register(2256 + i, "record_" + records[i], new Item(), "record");
        }
    }

    private static void register(int id, String name, Item item, String unlocalizedName) {
        field_150901_e.func_148756_a(id, name, item.func_77655_b(unlocalizedName));
    }
}
