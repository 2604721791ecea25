// Stand-in for Minecraft 1.7.10's EntityList: only what the mod calls; no game code.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** The entity types by the game's names (in the order of their ids), for a handful of mobs. */
public class EntityList {
    /** stringToClassMapping: name to class. */
    public static Map field_75625_b = new LinkedHashMap();
    /** classToStringMapping: class to name. */
    public static Map field_75626_c = new LinkedHashMap();

    static {
        // Only eight types, without numeric ids, unlike the game's full list.
        addMapping(EntityCreeper.class, "Creeper");
        addMapping(EntitySkeleton.class, "Skeleton");
        addMapping(EntitySpider.class, "Spider");
        addMapping(EntityZombie.class, "Zombie");
        addMapping(EntityPig.class, "Pig");
        addMapping(EntitySheep.class, "Sheep");
        addMapping(EntityCow.class, "Cow");
        addMapping(EntityVillager.class, "Villager");
    }

    private static void addMapping(Class<? extends Entity> type, String name) {
        field_75625_b.put(name, type);
        field_75626_c.put(type, name);
    }

    private static Entity create(Class type, World world) {
        if (type == null) {
            return null;
        }
        try {
            return (Entity) type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            // A failing constructor throws here; the game prints the trace and returns null.
            throw new RuntimeException(e);
        }
    }

    /** createEntityByName: null for an unknown name. */
    public static Entity func_75620_a(String name, World world) {
        return create((Class) field_75625_b.get(name), world);
    }

    /** createEntityFromNBT: the entity of the tag's "id", read from the tag; null for an unknown id. */
    public static Entity func_75615_a(NBTTagCompound tag, World world) {
        Entity entity = func_75620_a(tag.func_74779_i("id"), world);
        if (entity == null) {
            System.err.println("Skipping Entity with id " + tag.func_74779_i("id"));
        } else {
            entity.func_70020_e(tag);
        }
        return entity;
    }

    /** getEntityString: the entity's type name, null for an unregistered type. */
    public static String func_75621_b(Entity entity) {
        return (String) field_75626_c.get(entity.getClass());
    }
}
