// Stand-in for Minecraft 1.7.10's TextureManager: only what the mod calls; binds nothing. No game code.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** bindTexture */
    public void func_110577_a(ResourceLocation location) {
    }
}
