// Stand-in for Minecraft 1.7.10's MobSpawnerBaseLogic: only what the mod calls; no game code.
package net.minecraft.tileentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * A spawner's settings as its NBT keeps them: EntityId, Delay, MinSpawnDelay, MaxSpawnDelay,
 * SpawnCount, MaxNearbyEntities, RequiredPlayerRange, SpawnRange, SpawnData and SpawnPotentials.
 * Nothing is spawned.
 */
public abstract class MobSpawnerBaseLogic {
    private String entityTypeName = "Pig";
    private int spawnDelay = 20;
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    private int spawnCount = 4;
    private int maxNearbyEntities = 6;
    private int requiredPlayerRange = 16;
    private int spawnRange = 4;
    private List<WeightedRandomMinecart> potentials;
    private WeightedRandomMinecart spawnData;

    /** getSpawnerX, getSpawnerY, getSpawnerZ */
    public abstract int func_98275_b();

    public abstract int func_98274_c();

    public abstract int func_98266_d();

    /** readFromNBT */
    public void func_98270_a(NBTTagCompound tag) {
        entityTypeName = tag.func_74779_i("EntityId");
        spawnDelay = tag.func_74765_d("Delay");
        potentials = null;
        if (tag.func_150297_b("SpawnPotentials", 9)) {
            potentials = new ArrayList<WeightedRandomMinecart>();
            NBTTagList list = tag.func_150295_c("SpawnPotentials", 10);
            for (int i = 0; i < list.func_74745_c(); i++) {
                potentials.add(new WeightedRandomMinecart(list.func_150305_b(i)));
            }
        }
        spawnData = tag.func_150297_b("SpawnData", 10)
                ? new WeightedRandomMinecart(tag.func_74775_l("SpawnData"), entityTypeName) : null;
        if (tag.func_150297_b("MinSpawnDelay", 99)) {
            minSpawnDelay = tag.func_74765_d("MinSpawnDelay");
            maxSpawnDelay = tag.func_74765_d("MaxSpawnDelay");
            spawnCount = tag.func_74765_d("SpawnCount");
        }
        if (tag.func_150297_b("MaxNearbyEntities", 99)) {
            maxNearbyEntities = tag.func_74765_d("MaxNearbyEntities");
            requiredPlayerRange = tag.func_74765_d("RequiredPlayerRange");
        }
        if (tag.func_150297_b("SpawnRange", 99)) {
            spawnRange = tag.func_74765_d("SpawnRange");
        }
    }

    /** writeToNBT */
    public void func_98280_b(NBTTagCompound tag) {
        // The entity id is written here exactly as stored, unlike the game, which writes
        // "MinecartRideable" in place of a plain "Minecart" id when there is no spawn data.
        tag.func_74778_a("EntityId", spawnData != null ? spawnData.field_98223_c : entityTypeName);
        tag.func_74777_a("Delay", (short) spawnDelay);
        tag.func_74777_a("MinSpawnDelay", (short) minSpawnDelay);
        tag.func_74777_a("MaxSpawnDelay", (short) maxSpawnDelay);
        tag.func_74777_a("SpawnCount", (short) spawnCount);
        tag.func_74777_a("MaxNearbyEntities", (short) maxNearbyEntities);
        tag.func_74777_a("RequiredPlayerRange", (short) requiredPlayerRange);
        tag.func_74777_a("SpawnRange", (short) spawnRange);
        if (spawnData != null) {
            tag.func_74782_a("SpawnData", spawnData.field_98222_b.func_74737_b());
        }
        if (spawnData != null || (potentials != null && !potentials.isEmpty())) {
            NBTTagList list = new NBTTagList();
            if (potentials != null && !potentials.isEmpty()) {
                for (WeightedRandomMinecart entry : potentials) {
                    list.func_74742_a(entry.func_98220_a());
                }
            } else {
                list.func_74742_a(spawnData.func_98220_a());
            }
            tag.func_74782_a("SpawnPotentials", list);
        }
    }

    /** One weighted entry of a spawner's SpawnPotentials: "Weight", "Type" and the "Properties" compound. */
    public class WeightedRandomMinecart {
        /** itemWeight */
        public int field_76292_a;
        /** The entity's Properties compound. */
        public final NBTTagCompound field_98222_b;
        /** entityType */
        public final String field_98223_c;

        public WeightedRandomMinecart(NBTTagCompound tag) {
            this(tag.func_74775_l("Properties"), tag.func_74779_i("Type"), tag.func_74762_e("Weight"));
        }

        public WeightedRandomMinecart(NBTTagCompound properties, String type) {
            this(properties, type, 1);
        }

        /**
         * This constructor keeps the type string exactly as given, unlike the game, which renames
         * a "Minecart" type to the specific minecart kind its properties name, or to
         * "MinecartRideable" when there are no properties.
         */
        private WeightedRandomMinecart(NBTTagCompound properties, String type, int weight) {
            field_76292_a = weight;
            field_98222_b = properties;
            field_98223_c = type;
        }

        /** The entry as a compound: Properties, Type and Weight. */
        public NBTTagCompound func_98220_a() {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74782_a("Properties", field_98222_b);
            tag.func_74778_a("Type", field_98223_c);
            tag.func_74768_a("Weight", field_76292_a);
            return tag;
        }
    }
}
