// Stand-in for Minecraft 1.7.10's OpenGlHelper: only what the mod calls; draws nothing. No game code.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    /** lightmapTexUnit (GL_TEXTURE1) */
    public static int field_77476_b = 0x84C1;

    /** setLightmapTextureCoords */
    public static void func_77475_a(int target, float u, float v) {
    }
}
