// Stand-in for Minecraft 1.7.10's ResourceLocation: only what the mod calls; no game code.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    /** "domain:path", or a path in the "minecraft" domain. */
    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        // Unlike the game, the domain is not lower-cased, and a colon at 0 or 1 still sets it.
        domain = colon >= 0 ? location.substring(0, colon) : "minecraft";
        path = colon >= 0 ? location.substring(colon + 1) : location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
