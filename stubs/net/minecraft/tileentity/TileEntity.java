// Stand-in for Minecraft 1.7.10's TileEntity: only what the mod calls; no game code.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockJukebox;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> idToClass = new HashMap<String, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<Class<? extends TileEntity>, String>();

    static {
        addMapping(TileEntityFurnace.class, "Furnace");
        addMapping(TileEntityChest.class, "Chest");
        addMapping(BlockJukebox.TileEntityJukebox.class, "RecordPlayer");
        addMapping(TileEntityDispenser.class, "Trap");
        addMapping(TileEntityDropper.class, "Dropper");
        addMapping(TileEntitySign.class, "Sign");
        addMapping(TileEntityMobSpawner.class, "MobSpawner");
        addMapping(TileEntityNote.class, "Music");
        addMapping(TileEntityPiston.class, "Piston");
        addMapping(TileEntityBrewingStand.class, "Cauldron");
        addMapping(TileEntityEnchantmentTable.class, "EnchantTable");
        addMapping(TileEntityCommandBlock.class, "Control");
        addMapping(TileEntityBeacon.class, "Beacon");
        addMapping(TileEntitySkull.class, "Skull");
        addMapping(TileEntityHopper.class, "Hopper");
        addMapping(TileEntityComparator.class, "Comparator");
        addMapping(TileEntityFlowerPot.class, "FlowerPot");
    }

    /** worldObj */
    public World field_145850_b;
    /** xCoord, yCoord, zCoord */
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    /**
     * Unlike the game, which throws IllegalArgumentException on an id that is already mapped, a
     * repeated id here overwrites the earlier entry.
     */
    private static void addMapping(Class<? extends TileEntity> type, String id) {
        idToClass.put(id, type);
        classToId.put(type, id);
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    /** writeToNBT: the class's save id under "id", then x, y, z. */
    public void func_145841_b(NBTTagCompound tag) {
        String id = classToId.get(getClass());
        if (id == null) {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    /** createAndLoadEntity: the tile entity of the tag's "id", read from the tag; null for an unknown id. */
    public static TileEntity func_145827_c(NBTTagCompound tag) {
        Class<? extends TileEntity> type = idToClass.get(tag.func_74779_i("id"));
        if (type == null) {
            System.err.println("Skipping BlockEntity with id " + tag.func_74779_i("id"));
            return null;
        }
        TileEntity tileEntity;
        try {
            tileEntity = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A class that cannot be built throws here, whereas the game prints the error and
            // skips the tag, returning null.
            throw new RuntimeException(e);
        }
        tileEntity.func_145839_a(tag);
        return tileEntity;
    }

    /** Stand-in only: fills slots from an "Items" list of stacks with a "Slot" byte; other slots become empty. */
    static void readItems(NBTTagCompound tag, ItemStack[] slots) {
        Arrays.fill(slots, null);
        NBTTagList list = tag.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound stackTag = list.func_150305_b(i);
            int slot = stackTag.func_74771_c("Slot") & 255;
            if (slot < slots.length) {
                slots[slot] = ItemStack.func_77949_a(stackTag);
            }
        }
    }

    /** Stand-in only: writes the non-empty slots as an "Items" list. */
    static void writeItems(NBTTagCompound tag, ItemStack[] slots) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                NBTTagCompound stackTag = new NBTTagCompound();
                stackTag.func_74774_a("Slot", (byte) i);
                slots[i].func_77955_b(stackTag);
                list.func_74742_a(stackTag);
            }
        }
        tag.func_74782_a("Items", list);
    }

    /** Stand-in only: a "CustomName" string, or null when there is none. */
    static String readCustomName(NBTTagCompound tag) {
        return tag.func_150297_b("CustomName", 8) ? tag.func_74779_i("CustomName") : null;
    }

    /** Stand-in only: writes a set, non-empty custom name. */
    static void writeCustomName(NBTTagCompound tag, String name) {
        if (name != null && !name.isEmpty()) {
            tag.func_74778_a("CustomName", name);
        }
    }
}
