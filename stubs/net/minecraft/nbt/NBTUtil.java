// Stand-in for Minecraft 1.7.10's NBTUtil: only what the mod calls; no game code.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public final class NBTUtil {
    private NBTUtil() {
    }

    /** readGameProfileFromNBT: "Name" and "Id" strings; null when both are empty. */
    public static GameProfile func_152459_a(NBTTagCompound tag) {
        String name = tag.func_150297_b("Name", 8) ? tag.func_74779_i("Name") : null;
        String id = tag.func_150297_b("Id", 8) ? tag.func_74779_i("Id") : null;
        if ((name == null || name.isEmpty()) && (id == null || id.isEmpty())) {
            return null;
        }
        UUID uuid;
        try {
            uuid = UUID.fromString(id);
        } catch (RuntimeException e) {
            uuid = null;
        }
        // Unlike the game's method, this stub reads no "Properties" compound into the profile.
        return new GameProfile(uuid, name);
    }

    /** writeGameProfile: "Name" and "Id" strings for the parts that are set (used by the stand-in skull). */
    public static NBTTagCompound func_152460_a(NBTTagCompound tag, GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isEmpty()) {
            tag.func_74778_a("Name", profile.getName());
        }
        if (profile.getId() != null) {
            tag.func_74778_a("Id", profile.getId().toString());
        }
        return tag;
    }
}
