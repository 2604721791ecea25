// Stand-in for Minecraft 1.7.10's NBTTagLong: only what the mod calls; no game code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase.NBTPrimitive {
    private long data;

    NBTTagLong() {
    }

    public NBTTagLong(long data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 4;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagLong(data);
    }

    @Override
    Number value() {
        return data;
    }

    @Override
    void func_74734_a(DataOutput out) throws IOException {
        out.writeLong(data);
    }

    @Override
    void func_152446_a(DataInput in) throws IOException {
        data = in.readLong();
    }

    @Override
    public String toString() {
        return "" + data + "L";
    }
}
