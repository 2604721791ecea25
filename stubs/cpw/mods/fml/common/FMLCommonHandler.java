// Stand-in for Forge/FML 1.7.10's FMLCommonHandler: only what the mod and the stand-in call; no Forge code.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static FMLCommonHandler instance = new FMLCommonHandler();

    private final EventBus bus = new EventBus();
    private Side effectiveSide = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return instance;
    }

    /** Fresh FML state for Loader.loadMods: a new bus, effective side CLIENT. */
    static void reset() {
        instance = new FMLCommonHandler();
    }

    public EventBus bus() {
        return bus;
    }

    /** SERVER while the server side of a channel handles a packet, else CLIENT. */
    public Side getEffectiveSide() {
        // FML works this out from the current thread, but this stub returns the stored side.
        return effectiveSide;
    }

    /** Stand-in only: sets the effective side (the channels do it around delivery); returns the old one. */
    public Side setEffectiveSide(Side side) {
        Side old = effectiveSide;
        effectiveSide = side;
        return old;
    }
}
