// Stand-in for Minecraft 1.7.10's TileEntityDropper: only what the mod calls; no game code.
package net.minecraft.tileentity;

/** A dropper keeps what a dispenser keeps, under its own save id. */
public class TileEntityDropper extends TileEntityDispenser {
}
