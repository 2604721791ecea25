// Stand-in for Minecraft 1.7.10's PacketBuffer: only what the mod calls; no game code.
// Here a plain wrapper around a netty ByteBuf rather than a ByteBuf itself.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public int readInt() {
        return buf.readInt();
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    /** readNBTTagCompoundFromBuffer: a short length (-1 for null), then that many bytes of gzipped NBT. */
    public NBTTagCompound func_150793_b() throws IOException {
        short length = buf.readShort();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        // The game reads this with a 2097152-byte size limit; this stub sets none.
        return CompressedStreamTools.func_74796_a(new ByteArrayInputStream(bytes));
    }

    /** writeNBTTagCompoundToBuffer: a short length (-1 for null), then the gzipped NBT. */
    public void func_150786_a(NBTTagCompound tag) throws IOException {
        if (tag == null) {
            buf.writeShort(-1);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CompressedStreamTools.func_74799_a(tag, bytes);
        if (bytes.size() > Short.MAX_VALUE) {
            throw new IOException("NBT too long: " + bytes.size() + " bytes");
        }
        buf.writeShort(bytes.size());
        buf.writeBytes(bytes.toByteArray());
    }
}
