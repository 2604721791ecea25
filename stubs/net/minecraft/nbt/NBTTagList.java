// Stand-in for Minecraft 1.7.10's NBTTagList: only what the mod calls; no game code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    List<NBTBase> tags = new ArrayList<NBTBase>();
    /** Type id of the elements; 0 until the first element is added. */
    byte type;

    /** appendTag: ignores an End tag and a tag whose type differs from the list's. */
    public void func_74742_a(NBTBase tag) {
        if (tag.func_74732_a() == 0) {
            return;
        }
        if (type == 0) {
            type = tag.func_74732_a();
        } else if (type != tag.func_74732_a()) {
            System.err.println("WARNING: Adding mismatching tag types to tag list");
            return;
        }
        tags.add(tag);
    }

    /** removeTag: removes and returns the element at index. */
    public NBTBase func_74744_a(int index) {
        return tags.remove(index);
    }

    /** getCompoundTagAt: an empty compound when out of range or not a compound list. */
    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < tags.size() && type == 10) {
            return (NBTTagCompound) tags.get(index);
        }
        return new NBTTagCompound();
    }

    /** getStringTagAt: a string element's text, another element's toString, "" out of range. */
    public String func_150307_f(int index) {
        if (index < 0 || index >= tags.size()) {
            return "";
        }
        NBTBase tag = tags.get(index);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : tag.toString();
    }

    /** tagCount */
    public int func_74745_c() {
        return tags.size();
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.type = type;
        for (NBTBase tag : tags) {
            copy.tags.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(tags.isEmpty() ? 0 : type);
        out.writeInt(tags.size());
        for (NBTBase tag : tags) {
            tag.func_74734_a(out);
        }
    }

    @Override
    void func_152446_a(DataInput in) throws IOException {
        type = in.readByte();
        int count = in.readInt();
        tags = new ArrayList<NBTBase>();
        for (int i = 0; i < count; i++) {
            NBTBase tag = NBTBase.func_150284_a(type);
            tag.func_152446_a(in);
            tags.add(tag);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && tags.equals(((NBTTagList) o).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < tags.size(); i++) {
            s.append(i).append(':').append(tags.get(i)).append(',');
        }
        return s.append(']').toString();
    }
}
