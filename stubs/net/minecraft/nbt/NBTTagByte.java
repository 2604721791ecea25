// Stand-in for Minecraft 1.7.10's NBTTagByte: only what the mod calls; no game code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase.NBTPrimitive {
    private byte data;

    NBTTagByte() {
    }

    public NBTTagByte(byte data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagByte(data);
    }

    @Override
    Number value() {
        return data;
    }

    @Override
    void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(data);
    }

    @Override
    void func_152446_a(DataInput in) throws IOException {
        data = in.readByte();
    }

    @Override
    public String toString() {
        return "" + data + "b";
    }
}
