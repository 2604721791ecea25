// Stand-in for Minecraft 1.7.10's TileEntityMobSpawner: only what the mod calls; no game code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/** A mob spawner: its logic's NBT next to the tile entity's own. */
public class TileEntityMobSpawner extends TileEntity {
    private final MobSpawnerBaseLogic logic = new MobSpawnerBaseLogic() {
        @Override
        public int func_98275_b() {
            return field_145851_c;
        }

        @Override
        public int func_98274_c() {
            return field_145848_d;
        }

        @Override
        public int func_98266_d() {
            return field_145849_e;
        }
    };

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        logic.func_98270_a(tag);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        logic.func_98280_b(tag);
    }

    /** The spawner's logic. */
    public MobSpawnerBaseLogic func_145881_a() {
        return logic;
    }
}
