// Stand-in for Minecraft 1.7.10's CreativeTabs: only what the mod calls (the type, passed as null); no game code.
package net.minecraft.creativetab;

public abstract class CreativeTabs {
}
