// Stand-in for Forge/FML 1.7.10's Event: only what the mod and the stand-in use; no Forge code.
package cpw.mods.fml.common.eventhandler;

/**
 * Forge's Event can be cancelled and carry a result, but this one has neither.
 */
public class Event {
}
