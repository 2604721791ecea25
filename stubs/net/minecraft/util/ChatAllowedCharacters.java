// Stand-in for Minecraft 1.7.10's ChatAllowedCharacters: only what the mod calls; no game code.
package net.minecraft.util;

public class ChatAllowedCharacters {
    /** isAllowedCharacter: anything but control characters, DEL and the section sign. */
    public static boolean func_71566_a(char c) {
        return c >= ' ' && c != 127 && c != '\u00a7';
    }
}
