// Stand-in for Forge 1.7.10's ForgeDirection: only what the mod calls; no Forge code.
package net.minecraftforge.common.util;

public enum ForgeDirection {
    DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN
}
