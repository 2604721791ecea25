// Stand-in for Minecraft 1.7.10's GameSettings: only what the mod uses; no game code.
package net.minecraft.client.settings;

public class GameSettings {
    /** advancedItemTooltips */
    public boolean field_82882_x;
}
