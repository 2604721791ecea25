// Stand-in for Minecraft 1.7.10's NBTTagInt: only what the mod calls; no game code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase.NBTPrimitive {
    private int data;

    NBTTagInt() {
    }

    public NBTTagInt(int data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagInt(data);
    }

    @Override
    Number value() {
        return data;
    }

    @Override
    void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(data);
    }

    @Override
    void func_152446_a(DataInput in) throws IOException {
        data = in.readInt();
    }

    @Override
    public String toString() {
        return "" + data;
    }
}
