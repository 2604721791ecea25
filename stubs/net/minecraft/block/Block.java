// Stand-in for Minecraft 1.7.10's Block (with Forge's tile entity hooks): only what the mod calls; no game code.
package net.minecraft.block;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.tileentity.TileEntityBrewingStand;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityCommandBlock;
import net.minecraft.tileentity.TileEntityComparator;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.tileentity.TileEntityDropper;
import net.minecraft.tileentity.TileEntityEnchantmentTable;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.tileentity.TileEntityNote;
import net.minecraft.tileentity.TileEntityPiston;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.util.RegistryNamespacedDefaultedByKey;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Block {
    /** blockRegistry: unknown ids and names give air. */
    public static final RegistryNamespacedDefaultedByKey field_149771_c = new RegistryNamespacedDefaultedByKey("air");

    static {
        // The game calls registerBlocks from its bootstrap, not from Block's static initialiser;
        // here the registry fills as soon as Block is loaded.
        func_149671_p();
    }

    private final Material material;
    private String unlocalizedName;
    /** Render type; only the kinds the mod tests for are told apart (-1 none, 1 crossed squares, 13 cactus). */
    private int renderType;
    /** Stand-in only: makes this block's tile entity, null for a block without one. */
    private Supplier<TileEntity> tileEntity;

    protected Block(Material material) {
        this.material = material;
    }

    /** registerBlocks: the blocks the mod names, with the game's ids and names. */
    public static void func_149671_p() {
        // Only these blocks are registered; the game registers many more, so any other id or name
        // gives air here.
        add(0, "air", "air", Material.field_151579_a, -1, null);
        add(1, "stone", "stone", Material.field_151576_e, 0, null);
        add(2, "grass", "grass", Material.field_151577_b, 0, null);
        add(3, "dirt", "dirt", Material.field_151578_c, 0, null);
        add(5, "planks", "wood", Material.field_151575_d, 0, null);
        add(6, "sapling", "sapling", Material.field_151585_k, 1, null);
        add(7, "bedrock", "bedrock", Material.field_151576_e, 0, null);
        add(12, "sand", "sand", Material.field_151595_p, 0, null);
        add(17, "log", "log", Material.field_151575_d, 0, null);
        add(20, "glass", "glass", Material.field_151592_s, 0, null);
        add(23, "dispenser", "dispenser", Material.field_151576_e, 0, TileEntityDispenser::new);
        add(25, "noteblock", "musicBlock", Material.field_151575_d, 0, TileEntityNote::new);
        add(30, "web", "web", Material.field_151569_G, 1, null);
        add(31, "tallgrass", "tallgrass", Material.field_151582_l, 1, null);
        add(32, "deadbush", "deadbush", Material.field_151582_l, 1, null);
        add(35, "wool", "cloth", Material.field_151580_n, 0, null);
        add(36, "piston_extension", "piston_extension", Material.field_76233_E, -1, TileEntityPiston::new);
        add(37, "yellow_flower", "flower1", Material.field_151585_k, 1, null);
        add(38, "red_flower", "flower2", Material.field_151585_k, 1, null);
        add(39, "brown_mushroom", "mushroom", Material.field_151585_k, 1, null);
        add(40, "red_mushroom", "mushroom", Material.field_151585_k, 1, null);
        add(43, "double_stone_slab", "stoneSlab", Material.field_151576_e, 0, null);
        add(52, "mob_spawner", "mobSpawner", Material.field_151576_e, 0, TileEntityMobSpawner::new);
        add(54, "chest", "chest", Material.field_151575_d, 0, TileEntityChest::new);
        add(60, "farmland", "farmland", Material.field_151578_c, 0, null);
        add(61, "furnace", "furnace", Material.field_151576_e, 0, TileEntityFurnace::new);
        add(62, "lit_furnace", "furnace", Material.field_151576_e, 0, TileEntityFurnace::new);
        add(63, "standing_sign", "sign", Material.field_151575_d, -1, TileEntitySign::new);
        add(68, "wall_sign", "sign", Material.field_151575_d, -1, TileEntitySign::new);
        add(81, "cactus", "cactus", Material.field_151570_A, 13, null);
        add(84, "jukebox", new BlockJukebox().func_149663_c("jukebox"));
        add(86, "pumpkin", "pumpkin", Material.field_151572_C, 0, null);
        add(91, "lit_pumpkin", "litpumpkin", Material.field_151572_C, 0, null);
        add(92, "cake", "cake", Material.field_151568_F, 0, null);
        add(99, "brown_mushroom_block", "mushroom", Material.field_151575_d, 0, null);
        add(100, "red_mushroom_block", "mushroom", Material.field_151575_d, 0, null);
        add(116, "enchanting_table", "enchantmentTable", Material.field_151576_e, 0, TileEntityEnchantmentTable::new);
        add(117, "brewing_stand", "brewingStand", Material.field_151573_f, 0, TileEntityBrewingStand::new);
        add(125, "double_wooden_slab", "woodSlab", Material.field_151575_d, 0, null);
        add(137, "command_block", "commandBlock", Material.field_151573_f, 0, TileEntityCommandBlock::new);
        add(138, "beacon", "beacon", Material.field_151592_s, 0, TileEntityBeacon::new);
        add(140, "flower_pot", "flowerPot", Material.field_151594_q, 0, TileEntityFlowerPot::new);
        add(144, "skull", "skull", Material.field_151594_q, -1, TileEntitySkull::new);
        add(149, "unpowered_comparator", "comparator", Material.field_151594_q, 0, TileEntityComparator::new);
        add(150, "powered_comparator", "comparator", Material.field_151594_q, 0, TileEntityComparator::new);
        add(154, "hopper", "hopper", Material.field_151573_f, 0, TileEntityHopper::new);
        add(158, "dropper", "dropper", Material.field_151576_e, 0, TileEntityDropper::new);
    }

    private static void add(int id, String name, String unlocalizedName, Material material, int renderType,
            Supplier<TileEntity> tileEntity) {
        // Each block but the jukebox is a plain Block here, not the game's subclass for its kind,
        // such as BlockChest or BlockFurnace.
        Block block = new Block(material).func_149663_c(unlocalizedName);
        // Chest, hopper, beacon, brewing stand, flower pot and comparator get 0 here, though the
        // game gives each of them a render type of its own.
        block.renderType = renderType;
        block.tileEntity = tileEntity;
        add(id, name, block);
    }

    private static void add(int id, String name, Block block) {
        field_149771_c.func_148756_a(id, name, block);
    }

    /** getBlockById: air for an unknown id. */
    public static Block func_149729_e(int id) {
        return (Block) field_149771_c.func_148754_a(id);
    }

    /** getIdFromBlock */
    public static int func_149682_b(Block block) {
        return field_149771_c.func_148757_b(block);
    }

    /** setBlockName */
    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    /** getLocalizedName */
    public String func_149732_F() {
        return StatCollector.func_74838_a(func_149739_a() + ".name");
    }

    /** getMaterial */
    public Material func_149688_o() {
        return material;
    }

    /** getRenderType */
    public int func_149645_b() {
        return renderType;
    }

    /** getSubBlocks: the stack of metadata 0. */
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        // In the game, wool, planks, saplings, logs and others list one stack per variant; every
        // block here lists only metadata 0.
        list.add(new ItemStack(item, 1, 0));
    }

    /** setBlockBoundsForItemRender: nothing to do without rendering. */
    public void func_149683_g() {
    }

    public boolean hasTileEntity(int metadata) {
        return tileEntity != null;
    }

    public TileEntity createTileEntity(World world, int metadata) {
        return tileEntity == null ? null : tileEntity.get();
    }
}
