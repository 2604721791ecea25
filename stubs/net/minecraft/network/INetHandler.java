// Stand-in for Minecraft 1.7.10's INetHandler: only what the mod and the stand-in use; no game code.
package net.minecraft.network;

/**
 * Empty here, unlike the game's interface, which declares the handler's callbacks.
 */
public interface INetHandler {
}
