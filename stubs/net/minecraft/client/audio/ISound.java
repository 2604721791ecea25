// Stand-in for Minecraft 1.7.10's ISound: only what the mod and the stand-in use; no game code.
package net.minecraft.client.audio;

public interface ISound {
}
