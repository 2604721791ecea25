// Stand-in for Minecraft 1.7.10's ItemStack: only what the mod calls; no game code.
package net.minecraft.item;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.StatCollector;

public final class ItemStack {
    /** The format of attribute amounts in tooltips. */
    public static final DecimalFormat field_111284_a = new DecimalFormat("#.###");

    /** stackSize */
    public int field_77994_a;
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;
    private Item item;
    private int damage;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.field_77994_a = count;
        func_77964_b(meta);
    }

    /** getItem */
    public Item func_77973_b() {
        return item;
    }

    /** getItemDamage (metadata) */
    public int func_77960_j() {
        return damage;
    }

    /** setItemDamage: a negative value becomes 0. */
    public void func_77964_b(int meta) {
        damage = Math.max(meta, 0);
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    /** writeToNBT: "id" short, "Count" byte, "Damage" short and "tag" when there is one. */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(item));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) damage);
        if (field_77990_d != null) {
            tag.func_74782_a("tag", field_77990_d);
        }
        return tag;
    }

    /** loadItemStackFromNBT: null when the item id is unknown. */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.func_150899_d(tag.func_74765_d("id"));
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_150297_b("tag", 10)) {
            stack.field_77990_d = tag.func_74775_l("tag");
        }
        return stack;
    }

    /** copy: the tag is copied deeply. */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        if (field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        return copy;
    }

    /** areItemStacksEqual: same item, count, damage and tag (or both null). */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.item == b.item && a.field_77994_a == b.field_77994_a && a.damage == b.damage
            && (a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d));
    }

    private NBTTagCompound display() {
        return field_77990_d != null && field_77990_d.func_150297_b("display", 10)
            ? field_77990_d.func_74775_l("display") : null;
    }

    /** getDisplayName: the display "Name" when set, else the item's name. */
    public String func_82833_r() {
        NBTTagCompound display = display();
        if (display != null && display.func_150297_b("Name", 8)) {
            return display.func_74779_i("Name");
        }
        // Ignores the damage; the game asks the item per stack, so dye names follow their colour.
        return StatCollector.func_74838_a(item.func_77658_a() + ".name").trim();
    }

    /** setStackDisplayName: the display "Name". */
    public ItemStack func_151001_c(String name) {
        if (field_77990_d == null) {
            field_77990_d = new NBTTagCompound();
        }
        if (!field_77990_d.func_150297_b("display", 10)) {
            field_77990_d.func_74782_a("display", new NBTTagCompound());
        }
        field_77990_d.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    /** setRepairCost: "RepairCost". */
    public void func_82841_c(int cost) {
        if (field_77990_d == null) {
            field_77990_d = new NBTTagCompound();
        }
        field_77990_d.func_74768_a("RepairCost", cost);
    }

    /** getTooltip: the display name, then the display "Lore" lines. */
    public List func_82840_a(EntityPlayer player, boolean advanced) {
        List lines = new ArrayList();
        // The game also italicises a custom name, adds the id when advanced, and lists
        // enchantments.
        lines.add(func_82833_r());
        NBTTagCompound display = display();
        if (display != null && display.func_150297_b("Lore", 9)) {
            NBTTagList lore = display.func_150295_c("Lore", 8);
            for (int i = 0; i < lore.func_74745_c(); i++) {
                lines.add(lore.func_150307_f(i));
            }
        }
        return lines;
    }

    /** getRarity: rare when enchanted ("ench" list), else common. */
    public EnumRarity func_77953_t() {
        // Decided here for all items; in the game the item decides, so golden apples differ.
        return field_77990_d != null && field_77990_d.func_150297_b("ench", 9) ? EnumRarity.rare : EnumRarity.common;
    }
}
