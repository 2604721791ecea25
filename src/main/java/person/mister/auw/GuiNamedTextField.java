/*
 * Text field that draws a label above itself and lets '§' through typing and insertion, although
 * the base character filter drops it. It stores its own copy of position and size because the
 * label is placed from them. enabled mirrors each value passed to func_146184_c, so the label
 * greys out and '§' typing stops while the field is disabled.
 */
package person.mister.auw;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.ChatAllowedCharacters;

/**
 * Text field with a label drawn centred 12 px above it. xOffset and yOffset move only the label.
 */
public class GuiNamedTextField extends GuiTextField {
	public String aboveText;
	private FontRenderer fontRenderer;
	private final int xPos;
	private final int yPos;
	private final int width;
	private final int height;
	private int xOffset;
	private int yOffset;
	private boolean enabled = true;
	
	public GuiNamedTextField(FontRenderer font, int xPos, int yPos, int width, int height, String aboveText)	{
		this(font, xPos, yPos, width, height, aboveText, 0);
	}
	
	public GuiNamedTextField(FontRenderer font, int xPos, int yPos, int width, int height, String aboveText, int xOffset) {
		this(font, xPos, yPos, width, height, aboveText, xOffset, 0);
	}
	
	public GuiNamedTextField(FontRenderer font, int xPos, int yPos, int width, int height, String aboveText, int xOffset, int yOffset) {
		super(font, xPos, yPos, width, height);
		
		this.aboveText = aboveText;
		this.fontRenderer = font;
		this.xPos = xPos;
		this.yPos = yPos;
		this.width = width;
		this.height = height;
		
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		
		this.func_146203_f(65536);
	}
	
	public GuiNamedTextField(FontRenderer font, int xPos, int yPos, int width, int height) {
		this(font, xPos, yPos, width, height, "");		
	}
	
	public String getAboveText() {
		return this.aboveText;
	}
	
	public void setAboveText(String s) {
		this.aboveText = s;
	}
	
	public void setXOffset(int offset) {
		this.xOffset = offset;
	}
	
	public void setYOffset(int offset) {
		this.yOffset = offset;
	}
	
	/**
	 * A failing base draw is tried once more; if that also throws, the first exception is printed,
	 * and the label is drawn either way.
	 */
	public void func_146194_f() {
		try {
			super.func_146194_f();
		} catch (Exception e) {
			try {
				super.func_146194_f();
			} catch (Exception f) {
				e.printStackTrace();
			}
		}
		
		if (this.func_146176_q() && this.fontRenderer != null) {
			if(this.enabled) {
				// The label is centred on xPos+xOffset+width/2: xPos 200, width 50 and xOffset 0
				// put it at 225, 12 units above yPos+yOffset.
				this.func_73732_a(this.fontRenderer, this.aboveText, this.xPos+this.xOffset + this.width/2, this.yOffset+this.yPos - 12, 0xffffffff);
			} else {
				this.func_73732_a(this.fontRenderer, this.aboveText, this.xPos+this.xOffset + this.width/2, this.yOffset+this.yPos - 12, 0x77777777);
			}
		}
	}
	
	public boolean func_146201_a(char key, int keyCode) {
		// '§' is not a chat-allowed character, so vanilla typing would drop it. It is inserted
		// directly while the field is focused and enabled.
		if(key == '§' && this.func_146206_l() && this.enabled) {
			this.func_146191_b("§");
			return true;
		}
		return super.func_146201_a(key, keyCode);
	}
	
	/**
	 * Replaces the text between the two selection ends with the filtered text, cut to the room
	 * left. With limit 10, text "abcdef", func_146198_h 4 and func_146186_n 2: start 2, end 4,
	 * room 10-6-0 = 4, so inserting "XYZWV" gives "abXYZWef" and the cursor moves by 4.
	 */
	public void func_146191_b(String text) {
		String newText = "";
		String filtered = this.filter(text);
		int start = this.func_146198_h() < this.func_146186_n() ? this.func_146198_h() : this.func_146186_n();
		int end = this.func_146198_h() < this.func_146186_n() ? this.func_146186_n() : this.func_146198_h();
		int maxLength = this.func_146208_g() - this.func_146179_b().length() - (start - this.func_146186_n());

		if (this.func_146179_b().length() > 0) {
			newText = newText + this.func_146179_b().substring(0, start);
		}
		
		int insertedLength;
		
		if (maxLength < filtered.length()) {
			newText = newText + filtered.substring(0, maxLength);
			insertedLength = maxLength;
		} else {
			newText = newText + filtered;
			insertedLength = filtered.length();
		}
		if (this.func_146179_b().length() > 0 && end < this.func_146179_b().length()) {
			newText = newText + this.func_146179_b().substring(end);
		}
		this.func_146180_a(newText);
		this.func_146182_d(start - this.func_146186_n() + insertedLength);
	}
	
	/**
	 * Keeps each character ChatAllowedCharacters.func_71566_a accepts, plus '§', in order.
	 */
	private String filter(String text) {
		StringBuilder result = new StringBuilder();
		char[] chars = text.toCharArray();
		
		for (char c : chars) {
			if (ChatAllowedCharacters.func_71566_a(c) || c == '§') {
				result.append(c);
			}
		}
		return result.toString();
	}
	
	public void func_146184_c(boolean enabled) {
		super.func_146184_c(enabled);
		this.enabled = enabled;
	}
	
	public boolean getEnabled() {
		return this.enabled;
	}
}
