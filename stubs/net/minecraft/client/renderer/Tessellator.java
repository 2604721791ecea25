// Stand-in for Minecraft 1.7.10's Tessellator: only what the mod calls; draws nothing. No game code.
package net.minecraft.client.renderer;

public class Tessellator {
    /** instance */
    public static final Tessellator field_78398_a = new Tessellator();

    /** startDrawingQuads */
    public void func_78382_b() {
    }

    /** setTranslation */
    public void func_78373_b(double x, double y, double z) {
    }

    /** draw: the number of vertices drawn, here none. */
    public int func_78381_a() {
        return 0;
    }
}
