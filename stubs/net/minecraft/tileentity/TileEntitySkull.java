// Stand-in for Minecraft 1.7.10's TileEntitySkull: only what the mod calls; no game code.
package net.minecraft.tileentity;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;

/**
 * A skull: "SkullType", "Rot" and the owner's profile, read from an "Owner" compound or else from
 * an "ExtraType" name, and written as "Owner".
 */
public class TileEntitySkull extends TileEntity {
    private int skullType;
    private int rotation;
    private GameProfile owner;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        skullType = tag.func_74771_c("SkullType");
        rotation = tag.func_74771_c("Rot");
        owner = null;
        if (skullType == 3) {
            if (tag.func_150297_b("Owner", 10)) {
                owner = NBTUtil.func_152459_a(tag.func_74775_l("Owner"));
            } else if (tag.func_150297_b("ExtraType", 8) && !tag.func_74779_i("ExtraType").isEmpty()) {
                // The game then looks up the full profile for this name, while the stub keeps only
                // the bare name.
                owner = new GameProfile((UUID) null, tag.func_74779_i("ExtraType"));
            }
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74774_a("SkullType", (byte) (skullType & 255));
        tag.func_74774_a("Rot", (byte) (rotation & 255));
        if (owner != null) {
            NBTTagCompound ownerTag = new NBTTagCompound();
            NBTUtil.func_152460_a(ownerTag, owner);
            tag.func_74782_a("Owner", ownerTag);
        }
    }

    /** setSkullRotation */
    public void func_145903_a(int rotation) {
        this.rotation = rotation;
    }
}
