/*
 * Font renderer whose func_78261_a draws text one character at a time. Each character goes to its
 * own shadowed draw call, with the colour and style codes seen so far re-applied as a prefix.
 * func_78263_a gives the section sign a fixed width.
 */
package person.mister.auw;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class FontRendererNoColor extends FontRenderer {

	public FontRendererNoColor(GameSettings gameSettings, ResourceLocation location, TextureManager textureManager, boolean unicode) {
		super(gameSettings, location, textureManager, unicode);
	}
	
	@Override
	public int func_78261_a(String text, int x, int y, int color) {
		int drawX = x;
		String formatChars = "";
		for (int i = 0; i < text.length(); i++) {
			drawX = this.func_85187_a(((text.charAt(i) == '§') ? "" : getFormat(formatChars)) + text.charAt(i), drawX, y, color, true) - 1;
	
			// A colour digit or letter replaces the active codes, k to o add a style, and any
			// other character clears them; for example, "§cA§lB" draws B as "§c§lB".
			if (text.charAt(i) == '§' && i + 1 < text.length()) {
				if ("123456789abcdef".indexOf(text.charAt(i + 1) + "") != -1) {
					formatChars = text.charAt(i + 1) + "";
				} else if ("klmno".indexOf(text.charAt(i + 1) + "") != -1) {
					formatChars = formatChars + text.charAt(i + 1) + "";
				} else {
					formatChars = "";
				}
			}
		}
		return drawX + 1;
	}
	
	private String getFormat(String text) {
		String format = "";
		
		for (char t : text.toCharArray()) {
			format += "§";
			format += t;
		}
		
		return format;
	}
	
	@Override
    public int func_78263_a(char letter)
    {
        if (letter == '§')
        {
            // The section sign gets a width of 4 instead of the parent's value.
            return 4;
        }
        else
        {
            return super.func_78263_a(letter);
        }
    }

}
