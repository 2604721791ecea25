// Stand-in for Minecraft 1.7.10's SoundHandler: only what the mod calls; plays nothing. No game code.
package net.minecraft.client.audio;

public class SoundHandler {
    /** playSound */
    public void func_147682_a(ISound sound) {
    }
}
