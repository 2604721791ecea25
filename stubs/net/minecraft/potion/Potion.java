// Stand-in for Minecraft 1.7.10's Potion: only what the mod calls; no game code.
package net.minecraft.potion;

public class Potion {
    /** potionTypes, by the game's potion ids (1 to 23). */
    public static final Potion[] field_76425_a = new Potion[32];

    static {
        String[] names = {"moveSpeed", "moveSlowdown", "digSpeed", "digSlowDown", "damageBoost", "heal", "harm",
            "jump", "confusion", "regeneration", "resistance", "fireResistance", "waterBreathing", "invisibility",
            "blindness", "nightVision", "hunger", "weakness", "poison", "wither", "healthBoost", "absorption",
            "saturation"};
        for (int i = 0; i < names.length; i++) {
            new Potion(i + 1, "potion." + names[i]);
        }
    }

    /** id */
    public final int field_76415_H;
    private final String name;

    private Potion(int id, String name) {
        this.field_76415_H = id;
        this.name = name;
        field_76425_a[id] = this;
    }

    /** getName, e.g. "potion.moveSpeed". */
    public String func_76393_a() {
        return name;
    }
}
