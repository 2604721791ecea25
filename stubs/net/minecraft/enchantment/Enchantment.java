// Stand-in for Minecraft 1.7.10's Enchantment: only what the mod calls; no game code.
package net.minecraft.enchantment;

public class Enchantment {
    /** enchantmentsList, by the game's enchantment ids. */
    public static final Enchantment[] field_77331_b = new Enchantment[256];

    static {
        Object[] table = {0, "protect.all", 1, "protect.fire", 2, "protect.fall", 3, "protect.explosion",
            4, "protect.projectile", 5, "oxygen", 6, "waterWorker", 7, "thorns", 16, "damage.all",
            17, "damage.undead", 18, "damage.arthropods", 19, "knockback", 20, "fire", 21, "lootBonus",
            32, "digging", 33, "untouching", 34, "durability", 35, "lootBonusDigger", 48, "arrowDamage",
            49, "arrowKnockback", 50, "arrowFire", 51, "arrowInfinite", 61, "lootBonusFishing", 62, "fishingSpeed"};
        for (int i = 0; i < table.length; i += 2) {
            new Enchantment((Integer) table[i], (String) table[i + 1]);
        }
    }

    /** effectId */
    public final int field_77352_x;
    private final String name;

    private Enchantment(int id, String name) {
        this.field_77352_x = id;
        this.name = name;
        // A taken id is silently overwritten in this stub, unlike Minecraft, which throws on a
        // duplicate enchantment id.
        field_77331_b[id] = this;
    }

    /** getName, e.g. "enchantment.protect.all". */
    public String func_77320_a() {
        return "enchantment." + name;
    }
}
