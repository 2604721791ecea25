// Stand-in for Minecraft 1.7.10's EnumChatFormatting: only what the mod calls; no game code.
// The sixteen colours, in the game's order (the mod uses a colour's ordinal as its code).
package net.minecraft.util;

public enum EnumChatFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'),
    GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'),
    WHITE('f');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    /** The section sign and the code, e.g. "\u00a79" for BLUE. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
