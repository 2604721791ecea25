// Stand-in for Minecraft 1.7.10's GuiTextField: only what the mod calls; edits for real, draws
// nothing. No game code.
package net.minecraft.client.gui;

import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui {
    private final FontRenderer font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private int cursorCounter;
    private boolean focused;
    private boolean canLoseFocus = true;
    private boolean enabled = true;
    private boolean visible = true;
    private int cursor;
    private int selectionEnd;
    /** The first character shown in the box. */
    private int scroll;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** updateCursorCounter */
    public void func_146178_a() {
        cursorCounter++;
    }

    /** setText: cut to the maximum length; the cursor goes to the end. */
    public void func_146180_a(String newText) {
        text = newText.length() > maxLength ? newText.substring(0, maxLength) : newText;
        func_146190_e(text.length());
    }

    /** getText */
    public String func_146179_b() {
        return text;
    }

    /** writeText: replaces the selection with the allowed characters of s, as many as fit. */
    public void func_146191_b(String s) {
        StringBuilder allowed = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (ChatAllowedCharacters.func_71566_a(c)) {
                allowed.append(c);
            }
        }
        int start = Math.min(cursor, selectionEnd);
        int end = Math.max(cursor, selectionEnd);
        int room = Math.max(0, maxLength - text.length() + end - start);
        String inserted = allowed.length() > room ? allowed.substring(0, room) : allowed.toString();
        text = text.substring(0, start) + inserted + text.substring(end);
        func_146190_e(start + inserted.length());
    }

    /** Deletes the selection, or n characters after (n > 0) or before (n < 0) the cursor. */
    private void deleteFromCursor(int n) {
        if (text.isEmpty()) {
            return;
        }
        if (selectionEnd != cursor) {
            func_146191_b("");
            return;
        }
        int from = Math.min(cursor, cursor + n);
        int to = Math.max(cursor, cursor + n);
        if (from >= 0 && to <= text.length()) {
            text = text.substring(0, from) + text.substring(to);
        }
        if (n < 0) {
            func_146182_d(n);
        }
    }

    /** moveCursorBy: the cursor goes n characters from the selection end; no selection is left. */
    public void func_146182_d(int n) {
        func_146190_e(selectionEnd + n);
    }

    /** setCursorPosition: no selection is left. */
    public void func_146190_e(int position) {
        cursor = Math.max(0, Math.min(position, text.length()));
        setSelectionEnd(cursor);
    }

    private void setSelectionEnd(int position) {
        selectionEnd = Math.max(0, Math.min(position, text.length()));
        scroll = Math.min(scroll, selectionEnd);
        while (scroll + fit(text.substring(scroll), width - 8).length() < selectionEnd) {
            scroll++;
        }
    }

    /** The longest start of s that fits in the given width. */
    private String fit(String s, int room) {
        int used = 0;
        for (int i = 0; i < s.length(); i++) {
            int w = font.func_78263_a(s.charAt(i));
            if (w < 0 && i + 1 < s.length()) {
                i++;
            } else if ((used += Math.max(w, 0)) > room) {
                return s.substring(0, i);
            }
        }
        return s;
    }

    /**
     * textboxKeyTyped: while focused, backspace (14), delete (211), home (199), end (207), left
     * (203) and right (205), with shift moving only the selection end; other allowed characters are
     * typed. Only an enabled field changes its text.
     */
    public boolean func_146201_a(char c, int key) {
        if (!focused) {
            return false;
        }
        boolean shift = Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
        // Unlike the game, Ctrl+A, C, V and X and Ctrl moves by word are not handled here.
        switch (key) {
            case 14:
            case 211:
                if (enabled) {
                    deleteFromCursor(key == 14 ? -1 : 1);
                }
                return true;
            case 199:
            case 207:
            case 203:
            case 205:
                int target = key == 199 ? 0 : key == 207 ? text.length() : selectionEnd + (key == 203 ? -1 : 1);
                if (shift) {
                    setSelectionEnd(target);
                } else {
                    func_146190_e(target);
                }
                return true;
            default:
                if (!ChatAllowedCharacters.func_71566_a(c)) {
                    return false;
                }
                if (enabled) {
                    func_146191_b(Character.toString(c));
                }
                return true;
        }
    }

    /**
     * mouseClicked: a field that can lose focus takes it when the click is inside and loses it
     * when outside; a left click on a focused field puts the cursor at the character clicked.
     */
    public void func_146192_a(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        if (canLoseFocus) {
            func_146195_b(inside);
        }
        if (focused && button == 0) {
            String shown = fit(text.substring(scroll), width - 8);
            func_146190_e(scroll + fit(shown, mouseX - x - 4).length());
        }
    }

    /** drawTextBox */
    public void func_146194_f() {
    }

    /** setMaxStringLength: longer text is cut. */
    public void func_146203_f(int length) {
        maxLength = length;
        if (text.length() > length) {
            text = text.substring(0, length);
            cursor = Math.min(cursor, length);
            setSelectionEnd(selectionEnd);
        }
    }

    /** getMaxStringLength */
    public int func_146208_g() {
        return maxLength;
    }

    /** getCursorPosition */
    public int func_146198_h() {
        return cursor;
    }

    /** setFocused */
    public void func_146195_b(boolean focus) {
        if (focus && !focused) {
            cursorCounter = 0;
        }
        focused = focus;
    }

    /** isFocused */
    public boolean func_146206_l() {
        return focused;
    }

    /** setEnabled */
    public void func_146184_c(boolean enable) {
        enabled = enable;
    }

    /** getSelectionEnd */
    public int func_146186_n() {
        return selectionEnd;
    }

    /** setCanLoseFocus */
    public void func_146205_d(boolean canLose) {
        canLoseFocus = canLose;
    }

    /** getVisible */
    public boolean func_146176_q() {
        return visible;
    }

    /** setVisible */
    public void func_146189_e(boolean show) {
        visible = show;
    }
}
