// Stand-in for Minecraft 1.7.10's ItemFireworkCharge: only what the mod calls; no game code.
package net.minecraft.item;

import java.util.List;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public class ItemFireworkCharge extends Item {
    /**
     * Adds the description lines of an explosion compound to list: its shape ("Type"), its colours
     * ("Colors"), its fade colours ("FadeColors"), then trail and twinkle when "Trail" / "Flicker" are set.
     */
    public static void func_150902_a(NBTTagCompound explosion, List list) {
        byte type = explosion.func_74771_c("Type");
        list.add(StatCollector.func_74838_a("item.fireworksCharge.type" + (type >= 0 && type <= 4 ? "." + type : ""))
            .trim());
        int[] colors = explosion.func_74759_k("Colors");
        if (colors.length > 0) {
            list.add(colorNames("", colors));
        }
        int[] fade = explosion.func_74759_k("FadeColors");
        if (fade.length > 0) {
            list.add(colorNames(StatCollector.func_74838_a("item.fireworksCharge.fadeTo") + " ", fade));
        }
        if (explosion.func_74767_n("Trail")) {
            list.add(StatCollector.func_74838_a("item.fireworksCharge.trail"));
        }
        if (explosion.func_74767_n("Flicker")) {
            list.add(StatCollector.func_74838_a("item.fireworksCharge.flicker"));
        }
    }

    private static String colorNames(String line, int[] colors) {
        for (int i = 0; i < colors.length; i++) {
            String key = "item.fireworksCharge.customColor";
            for (int dye = 0; dye < ItemDye.field_150922_c.length; dye++) {
                if (ItemDye.field_150922_c[dye] == colors[i]) {
                    key = "item.fireworksCharge." + ItemDye.field_150923_a[dye];
                    break;
                }
            }
            line += (i > 0 ? ", " : "") + StatCollector.func_74838_a(key);
        }
        return line;
    }
}
