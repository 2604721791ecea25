// Stand-in for Minecraft 1.7.10's NBTTagCompound: only what the mod calls; no game code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /** Keys keep their insertion order. */
    private Map<String, NBTBase> map = new LinkedHashMap<String, NBTBase>();

    /** getKeySet, in insertion order. */
    public Set func_150296_c() {
        return map.keySet();
    }

    /** setTag: stores the tag itself, not a copy. */
    public void func_74782_a(String key, NBTBase tag) {
        map.put(key, tag);
    }

    public void func_74774_a(String key, byte value) {
        map.put(key, new NBTTagByte(value));
    }

    public void func_74777_a(String key, short value) {
        map.put(key, new NBTTagShort(value));
    }

    public void func_74768_a(String key, int value) {
        map.put(key, new NBTTagInt(value));
    }

    public void func_74772_a(String key, long value) {
        map.put(key, new NBTTagLong(value));
    }

    public void func_74776_a(String key, float value) {
        map.put(key, new NBTTagFloat(value));
    }

    public void func_74780_a(String key, double value) {
        map.put(key, new NBTTagDouble(value));
    }

    public void func_74778_a(String key, String value) {
        map.put(key, new NBTTagString(value));
    }

    public void func_74783_a(String key, int[] value) {
        map.put(key, new NBTTagIntArray(value));
    }

    /** setBoolean: a byte 1 or 0. */
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** getTag: null when missing. */
    public NBTBase func_74781_a(String key) {
        return map.get(key);
    }

    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    /** hasKey of a type id; 99 matches any number type (1 to 6). */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = map.get(key);
        byte id = tag == null ? 0 : tag.func_74732_a();
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private Number number(String key) {
        NBTBase tag = map.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).value() : Integer.valueOf(0);
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? ((NBTTagString) map.get(key)).func_150285_a_() : "";
    }

    public int[] func_74759_k(String key) {
        return func_150297_b(key, 11) ? ((NBTTagIntArray) map.get(key)).data : new int[0];
    }

    /** getCompoundTag: the stored compound, or a new empty one (not stored) when missing. */
    public NBTTagCompound func_74775_l(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) map.get(key) : new NBTTagCompound();
    }

    /** getTagList: the stored list when it is empty or its elements have the type, else a new empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        if (func_150297_b(key, 9)) {
            NBTTagList list = (NBTTagList) map.get(key);
            if (list.func_74745_c() == 0 || list.type == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    public void func_82580_o(String key) {
        map.remove(key);
    }

    /** hasNoTags */
    public boolean func_82582_d() {
        return map.isEmpty();
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            copy.map.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    void func_74734_a(DataOutput out) throws IOException {
        // Entries are written in insertion order because the map is a LinkedHashMap, while the
        // game's compound keeps its entries in a HashMap, so there the write order and key-set
        // order are not insertion order.
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().func_74734_a(out);
        }
        out.writeByte(0);
    }

    @Override
    void func_152446_a(DataInput in) throws IOException {
        // Reads with no nesting-depth limit and no byte accounting, unlike the game's reader,
        // which also takes a depth and an NBTSizeTracker and throws once the depth passes 512.
        map.clear();
        byte id;
        while ((id = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase tag = NBTBase.func_150284_a(id);
            tag.func_152446_a(in);
            map.put(key, tag);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            s.append(e.getKey()).append(':').append(e.getValue()).append(',');
        }
        return s.append('}').toString();
    }
}
