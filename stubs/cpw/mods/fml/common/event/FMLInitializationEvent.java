// Stand-in for Forge/FML 1.7.10's FMLInitializationEvent: only what the mod uses; no Forge code.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
