// Stand-in for Minecraft 1.7.10's StatCollector: only what the mod calls; no game code.
// There are no language files here, so every key translates to itself.
package net.minecraft.util;

public class StatCollector {
    /** translateToLocal */
    public static String func_74838_a(String key) {
        return key;
    }

    /** translateToLocalFormatted */
    public static String func_74837_a(String key, Object... args) {
        return key;
    }
}
