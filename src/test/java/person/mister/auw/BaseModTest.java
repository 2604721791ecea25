/*
 * Checks BaseMod's number and NBT text by exact string comparison. It covers round, which cuts a
 * double to a given count of decimals, and both forms of nbtToString, one for a whole compound and
 * one for a tag with an optional name.
 */
package person.mister.auw;

import static org.junit.Assert.assertEquals;

import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagString;

import org.junit.Test;

/** BaseMod's text rules: round and both forms of nbtToString. */
public class BaseModTest {

    @Test
    public void roundCutsToThePlacesAndPrintsTinyValuesAsZero() {
        // Cutting, not rounding: 1.999 at two places gives "1.99" for both signs, and whole
        // numbers are padded, 3 to "3.00". The last cases pin that zero and ±0.0005 print as a
        // bare "0" at two places, while at three places 0.0005 keeps "0.000" and the negative one
        // keeps its sign.
        assertEquals("1.23", BaseMod.round(1.234, 2));
        assertEquals("1.99", BaseMod.round(1.999, 2));
        assertEquals("-1.99", BaseMod.round(-1.999, 2));
        assertEquals("123456.789", BaseMod.round(123456.789, 3));
        assertEquals("3.00", BaseMod.round(3, 2));
        assertEquals("-3.000", BaseMod.round(-3, 3));
        assertEquals("0", BaseMod.round(0.0005, 2));
        assertEquals("0.000", BaseMod.round(0.0005, 3));
        assertEquals("-0.000", BaseMod.round(-0.0005, 3));
        assertEquals("12345678.00", BaseMod.round(12345678, 2));
        assertEquals("0", BaseMod.round(-0.0005, 2));
        assertEquals("0", BaseMod.round(0, 2));
    }

    /**
     * Builds a list of int tags for the list cases.
     */
    private static NBTTagList ints(int... values) {
        NBTTagList list = new NBTTagList();
        for (int v : values) {
            list.func_74742_a(new NBTTagInt(v));
        }
        return list;
    }

    @Test
    public void compoundFormDropsTypeLettersAndLeavesTheTagsAlone() {
        // Floats and doubles print with two decimals cut the same way, 1.5f as "1.50" and -2.256
        // as "-2.25". Strings are unquoted, int lists print as [1,2,3], nested compounds recurse,
        // and keys come out in the order they were set.
        NBTTagCompound inner = new NBTTagCompound();
        inner.func_74774_a("b", (byte) -3);
        inner.func_74782_a("e", new NBTTagCompound());
        NBTTagCompound tags = new NBTTagCompound();
        tags.func_74777_a("s", (short) 5);
        tags.func_74768_a("i", 7);
        tags.func_74772_a("l", 9L);
        tags.func_74776_a("f", 1.5f);
        tags.func_74780_a("d", -2.256);
        tags.func_74778_a("t", "Loot");
        tags.func_74782_a("n", ints(1, 2, 3));
        tags.func_74782_a("c", inner);
        assertEquals("{s:5,i:7,l:9,f:1.50,d:-2.25,t:Loot,n:[1,2,3],c:{b:-3,e:{}}}", BaseMod.nbtToString(tags));
        // Printing must leave the list in the tags, so it still holds all 3 entries.
        assertEquals(3, tags.func_150295_c("n", 3).func_74745_c());
        assertEquals("{}", BaseMod.nbtToString(new NBTTagCompound()));
        // A null compound prints like an empty one.
        assertEquals("{}", BaseMod.nbtToString((NBTTagCompound) null));
    }

    @Test
    public void tagFormPrefixesTheNameAndRecursesIntoListsAndCompounds() {
        // With a name the value is written as name:value, and with null it is the bare value; an
        // empty compound inside a list still prints as {}.
        assertEquals("n:9", BaseMod.nbtToString(new NBTTagLong(9), "n"));
        assertEquals("-3", BaseMod.nbtToString(new NBTTagByte((byte) -3), null));
        NBTTagCompound ench = new NBTTagCompound();
        ench.func_74777_a("id", (short) 16);
        ench.func_74776_a("x", 0.25f);
        NBTTagList enchs = new NBTTagList();
        enchs.func_74742_a(ench);
        enchs.func_74742_a(new NBTTagCompound());
        NBTTagList lore = new NBTTagList();
        lore.func_74742_a(new NBTTagString("a"));
        lore.func_74742_a(new NBTTagString("b"));
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("ench", enchs);
        tag.func_74782_a("Lore", lore);
        tag.func_74782_a("nums", ints(4, 5));
        assertEquals("tag:{ench:[{id:16,x:0.25},{}],Lore:[a,b],nums:[4,5]}", BaseMod.nbtToString(tag, "tag"));
        assertEquals(2, tag.func_150295_c("Lore", 8).func_74745_c());
        assertEquals("{}", BaseMod.nbtToString(new NBTTagCompound(), null));
    }
}
