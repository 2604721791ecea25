// Stand-in for Minecraft 1.7.10's FontRenderer: only what the mod calls; draws nothing. No game code.
// Every character is 6 wide, a space 4; a section sign starts a format code that takes no room.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class FontRenderer {
    public FontRenderer(GameSettings settings, ResourceLocation location, TextureManager textures, boolean unicode) {
    }

    private static int width(char c) {
        return c == '\u00a7' ? -1 : c == ' ' ? 4 : 6;
    }

    /** getCharWidth: -1 for the section sign. */
    public int func_78263_a(char c) {
        return width(c);
    }

    /** getStringWidth: the characters' widths; a negative width skips that character and the next. */
    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < text.length(); i++) {
            int w = func_78263_a(text.charAt(i));
            if (w < 0) {
                i++;
            } else {
                total += w;
            }
        }
        return total;
    }

    /** drawStringWithShadow: returns the x where the drawing ends (shadow included). */
    public int func_78261_a(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, true);
    }

    /** drawString: returns the x where the text ends, one more with a shadow. */
    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        int end = x;
        for (int i = 0; text != null && i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
                i++;
            } else {
                end += Math.max(width(text.charAt(i)), 0);
            }
        }
        return shadow ? end + 1 : end;
    }
}
