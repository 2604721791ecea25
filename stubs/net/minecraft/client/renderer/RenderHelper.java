// Stand-in for Minecraft 1.7.10's RenderHelper: only what the mod calls; draws nothing. No game code.
package net.minecraft.client.renderer;

public class RenderHelper {
    /** disableStandardItemLighting */
    public static void func_74518_a() {
    }

    /** enableStandardItemLighting */
    public static void func_74519_b() {
    }

    /** enableGUIStandardItemLighting */
    public static void func_74520_c() {
    }
}
