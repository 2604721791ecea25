// Stand-in for Forge/FML 1.7.10's Side: only what the mod and the stand-in call; no Forge code.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
