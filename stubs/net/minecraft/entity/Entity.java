// Stand-in for Minecraft 1.7.10's Entity: only what the mod calls; no game code.
package net.minecraft.entity;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

/** An entity's world, position and rotation, kept in its NBT as "Pos" and "Rotation". */
public abstract class Entity {
    /** worldObj */
    public World field_70170_p;
    /** posX, posY, posZ */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** rotationYaw, rotationPitch */
    public float field_70177_z;
    public float field_70125_A;

    public Entity(World world) {
        field_70170_p = world;
    }

    /** setPosition */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** getDistanceSq: the squared distance from the entity's position to the point. */
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getCommandSenderName: the translated "entity.<type>.name". */
    public String func_70005_c_() {
        String type = EntityList.func_75621_b(this);
        return StatCollector.func_74838_a("entity." + (type == null ? "generic" : type) + ".name");
    }

    /** writeToNBT: the entity's data, without its type id. */
    public void func_70109_d(NBTTagCompound tag) {
        NBTTagList pos = new NBTTagList();
        pos.func_74742_a(new NBTTagDouble(field_70165_t));
        pos.func_74742_a(new NBTTagDouble(field_70163_u));
        pos.func_74742_a(new NBTTagDouble(field_70161_v));
        // The game's Entity also writes Motion, FallDistance, Fire, Air, OnGround and the UUID
        // here.
        tag.func_74782_a("Pos", pos);
        NBTTagList rotation = new NBTTagList();
        rotation.func_74742_a(new NBTTagFloat(field_70177_z));
        rotation.func_74742_a(new NBTTagFloat(field_70125_A));
        tag.func_74782_a("Rotation", rotation);
        func_70014_b(tag);
    }

    /** readFromNBT */
    public void func_70020_e(NBTTagCompound tag) {
        double[] pos = numbers(tag.func_150295_c("Pos", 6), 3);
        func_70107_b(pos[0], pos[1], pos[2]);
        // The game also reads back Motion, Fire, Air and its other tags.
        double[] rotation = numbers(tag.func_150295_c("Rotation", 5), 2);
        field_70177_z = (float) rotation[0];
        field_70125_A = (float) rotation[1];
        func_70037_a(tag);
    }

    /** The first n numbers of a list, 0 where it is shorter. */
    private static double[] numbers(NBTTagList list, int n) {
        NBTTagList copy = (NBTTagList) list.func_74737_b();
        double[] values = new double[n];
        for (int i = 0; i < n && copy.func_74745_c() > 0; i++) {
            values[i] = ((NBTBase.NBTPrimitive) copy.func_74744_a(0)).func_150286_g();
        }
        return values;
    }

    /** writeEntityToNBT: the subclass's own tags. */
    protected abstract void func_70014_b(NBTTagCompound tag);

    /** readEntityFromNBT: the subclass's own tags. */
    protected abstract void func_70037_a(NBTTagCompound tag);
}
