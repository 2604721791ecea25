// Stand-in for Minecraft 1.7.10's NBTBase: only what the mod calls; no game code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    /** The tag's type id: 0 End, 1 Byte, 2 Short, 3 Int, 4 Long, 5 Float, 6 Double, 7 ByteArray, 8 String, 9 List, 10 Compound, 11 IntArray. */
    public abstract byte func_74732_a();

    /** A deep copy. */
    public abstract NBTBase func_74737_b();

    abstract void func_74734_a(DataOutput out) throws IOException;

    abstract void func_152446_a(DataInput in) throws IOException;

    /** An empty tag of the given type id. */
    static NBTBase func_150284_a(byte id) throws IOException {
        // An unknown id throws IOException in this stub, whereas the game's method returns null.
        switch (id) {
            case 0: return new NBTTagEnd();
            case 1: return new NBTTagByte();
            case 2: return new NBTTagShort();
            case 3: return new NBTTagInt();
            case 4: return new NBTTagLong();
            case 5: return new NBTTagFloat();
            case 6: return new NBTTagDouble();
            case 7: return new NBTTagByteArray();
            case 8: return new NBTTagString();
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            case 11: return new NBTTagIntArray();
            default: throw new IOException("Unknown NBT tag type " + id);
        }
    }

    /** A numeric tag (types 1 to 6). */
    public abstract static class NBTPrimitive extends NBTBase {
        abstract Number value();

        public double func_150286_g() {
            return value().doubleValue();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof NBTPrimitive && ((NBTPrimitive) o).func_74732_a() == func_74732_a()
                && ((NBTPrimitive) o).value().equals(value());
        }

        @Override
        public int hashCode() {
            return func_74732_a() * 31 + value().hashCode();
        }
    }
}
