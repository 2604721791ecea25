/*
 * Drives the spawner editor through simulated clicks and typed fields, then reads the
 * SpawnPotentials list back from the server's spawner to see which edits arrived. Each test seeds
 * one spawner at (3, 64, 5) in both the client and server worlds with a list of entries. It then
 * opens the editor with R, edits entries directly or through the entity picker and its
 * villager-trade screen, and presses Place. Entry order matters: the checks index the list, and
 * the spawner's EntityId follows whichever entry ends up first.
 */
package person.mister.auw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Test;

import person.mister.auw.tileEntity.GuiEditSpawner;

/** Jobs 10 (mob spawner), 11 and 12: spawner entries edited in GuiEditSpawner and GuiPickEntity. */
public class SpawnerTest extends GameTest {
    private static final int X = 3, Y = 64, Z = 5;

    /**
     * Builds one SpawnPotentials entry with an empty Properties compound, so check can read
     * Properties back even when the editor added nothing to it.
     */
    private static NBTTagCompound entry(String type, int weight) {
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74782_a("Properties", new NBTTagCompound());
        entry.func_74778_a("Type", type);
        entry.func_74768_a("Weight", weight);
        return entry;
    }

    /** A spawner with these SpawnPotentials in both worlds; R on it opens its editor. */
    private void openSpawner(NBTTagCompound... entries) {
        // The block goes into both worlds so the client's R lands on a spawner tile entity and the
        // server has one to receive the edit on Place.
        placeBoth(X, Y, Z, Blocks.field_150474_ac, 0);
        NBTTagList list = new NBTTagList();
        for (NBTTagCompound entry : entries) {
            list.func_74742_a(entry);
        }
        // Each world's spawner gets its own copy of the list and reloads from the merged tags, so
        // client and server start from the same entries.
        for (World world : new World[] {mc.field_71441_e, server.world}) {
            TileEntity spawner = world.func_147438_o(X, Y, Z);
            NBTTagCompound tags = tags(spawner);
            tags.func_74782_a("SpawnPotentials", list.func_74737_b());
            spawner.func_145839_a(tags);
        }
        lookAt(X, Y, Z);
        pressR();
        assertTrue(mc.field_71462_r instanceof GuiEditSpawner);
    }

    /** 添加实体, then the entity list's row for the type (0 Cow ... 6 Villager, 7 Zombie). */
    private void addEntity(int row) {
        // Button 2 opens the picker; rows sit 12 pixels apart from y 11, so row 7 is clicked at
        // (70, 95).
        clickButton(2);
        assertTrue(mc.field_71462_r instanceof GuiPickEntity);
        click(70, 11 + 12 * row);
    }

    /** Place; the server spawner's SpawnPotentials. */
    private NBTTagList place() {
        // Place must close the editor before the server's tags are read; list type 10 asks for
        // compound elements.
        clickButton(0);
        assertNull(mc.field_71462_r);
        return serverTags(X, Y, Z).func_150295_c("SpawnPotentials", 10);
    }

    /** Checks entry i's type and weight and gives its Properties. */
    private static NBTTagCompound check(NBTTagList list, int i, String type, int weight) {
        NBTTagCompound entry = list.func_150305_b(i);
        assertEquals(type, entry.func_74779_i("Type"));
        assertEquals(weight, entry.func_74762_e("Weight"));
        return entry.func_74775_l("Properties");
    }

    @Test
    public void anAddedZombieIsPlacedBesideThePig() {
        openSpawner(entry("Pig", 5));
        addEntity(7);
        // Button 0 on the picker accepts the Zombie and returns to the spawner editor instead of
        // placing.
        clickButton(0);
        assertTrue(mc.field_71462_r instanceof GuiEditSpawner);
        NBTTagList list = place();
        assertEquals(2, list.func_74745_c());
        check(list, 0, "Pig", 5);
        // An added entry gets weight 20 and no Pos or removePos in its Properties, and appending
        // it leaves the spawner's EntityId on the first entry, Pig.
        NBTTagCompound zombie = check(list, 1, "Zombie", 20);
        assertFalse(zombie.func_74764_b("Pos"));
        assertFalse(zombie.func_74764_b("removePos"));
        assertEquals("Pig", serverTags(X, Y, Z).func_74779_i("EntityId"));
    }

    @Test
    public void aTypedWeightReachesTheSelectedEntry() {
        openSpawner(entry("Pig", 5), entry("Cow", 3));
        // Clicking (70, 130) selects the second entry, which the 重量 field then shows as 3; the
        // typed 9 must reach only that entry.
        click(70, 130);
        assertEquals("3", field("重量").func_146179_b());
        setField("重量", "9");
        NBTTagList list = place();
        check(list, 0, "Pig", 5);
        check(list, 1, "Cow", 9);
    }

    @Test
    public void aNameEditedInThePickerReachesTheEntry() {
        openSpawner(entry("Pig", 5));
        // Button 4 opens the picker on the selected entry, the only one here, so the name lands on
        // Pig without changing its type or weight.
        clickButton(4);
        assertTrue(mc.field_71462_r instanceof GuiPickEntity);
        setField("名字", "Bob");
        clickButton(0);
        NBTTagList list = place();
        assertEquals(1, list.func_74745_c());
        assertEquals("Bob", check(list, 0, "Pig", 5).func_74779_i("CustomName"));
    }

    @Test
    public void aVillagersTradeReachesTheEntrysOffers() {
        openSpawner(entry("Pig", 5));
        addEntity(6);
        // In the picker for the new Villager, button 2 opens the trade screen; button 1 there adds
        // a trade with the typed 最多交易次数, button 0 steps back to the picker, and the picker's
        // button 0 returns to the spawner editor.
        clickButton(2);
        assertTrue(mc.field_71462_r instanceof GuiEditVillagerTrades);
        setField("最多交易次数", "3");
        clickButton(1);
        clickButton(0);
        assertTrue(mc.field_71462_r instanceof GuiPickEntity);
        clickButton(0);
        // Index 1 because the Villager is appended after Pig; its one recipe carries the typed 3
        // and the sell id 1 the trade screen gave.
        NBTTagCompound villager = check(place(), 1, "Villager", 20);
        NBTTagList recipes = villager.func_74775_l("Offers").func_150295_c("Recipes", 10);
        assertEquals(1, recipes.func_74745_c());
        assertEquals(3, recipes.func_150305_b(0).func_74762_e("maxUses"));
        assertEquals(1, recipes.func_150305_b(0).func_74775_l("sell").func_74765_d("id"));
    }

    @Test
    public void aTradeEditIsKeptForTheRowBeingEditedAndBadCountsLoseNothing() {
        openSpawner(entry("Pig", 5));
        addEntity(6);
        clickButton(2);
        // Two trades are added, first with 3 uses and then with 5.
        for (String max : new String[] {"3", "5"}) {
            setField("最多交易次数", max);
            clickButton(1);
        }
        // The row at y 12 is selected and button 3 pressed; x typed as the count and pressed
        // through button 3 must not drop a trade, and the click at (260, 55) leaves the trade
        // screen open.
        click(100, 12);
        clickButton(3);
        setField("最多交易次数", "x");
        clickButton(3);
        click(260, 55);
        assertTrue(mc.field_71462_r instanceof GuiEditVillagerTrades);
        // The 9 ends on the first recipe even though the row at y 32 is clicked before button 3,
        // and the second recipe keeps its 5.
        setField("最多交易次数", "9");
        click(100, 32);
        clickButton(3);
        // Two button-0 clicks go back through the picker to the spawner editor before Place.
        clickButton(0);
        clickButton(0);
        NBTTagList recipes = check(place(), 1, "Villager", 20).func_74775_l("Offers").func_150295_c("Recipes", 10);
        assertEquals(2, recipes.func_74745_c());
        assertEquals(9, recipes.func_150305_b(0).func_74762_e("maxUses"));
        assertEquals(5, recipes.func_150305_b(1).func_74762_e("maxUses"));
    }

    @Test
    public void deletingAnEntryAndKeepingThePosition() {
        openSpawner(entry("Pig", 5), entry("Cow", 3));
        // Button 3 deletes the selected entry, the first here, so only Cow remains; button 5
        // switches 定点 to yes.
        clickButton(3);
        clickButton(5);
        assertEquals("定点: yes", button(5).field_146126_j);
        NBTTagList list = place();
        assertEquals(1, list.func_74745_c());
        // With 定点 on, Properties gets Pos as three doubles of the spawner's own coordinates (3,
        // 64, 5), and EntityId follows the new first entry.
        NBTTagList pos = new NBTTagList();
        pos.func_74742_a(new NBTTagDouble(X));
        pos.func_74742_a(new NBTTagDouble(Y));
        pos.func_74742_a(new NBTTagDouble(Z));
        assertEquals(pos, check(list, 0, "Cow", 3).func_74781_a("Pos"));
        assertEquals("Cow", serverTags(X, Y, Z).func_74779_i("EntityId"));
    }

    @Test
    public void aBadHealthKeepsThePickerOpenAndCancelAddsNothing() {
        final List<String> drawn = new ArrayList<String>();
        // Replaces the client font with one that records each string drawn, so the error line can
        // be found after the click.
        mc.field_71466_p = new FontRenderer(null, null, null, false) {
            @Override
            public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
                drawn.add(text);
                return super.func_85187_a(text, x, y, color, shadow);
            }
        };
        openSpawner(entry("Pig", 5));
        addEntity(7);
        setField("生命值", "x");
        // Cleared so that only text drawn from the button-0 click onward is checked.
        drawn.clear();
        // A health of x makes button 0 refuse, keeping the picker open with 数字过大或格式错误; button 1
        // then cancels, so Place still has only Pig.
        clickButton(0);
        assertTrue(mc.field_71462_r instanceof GuiPickEntity);
        assertTrue(drawn.contains("数字过大或格式错误"));
        clickButton(1);
        assertTrue(mc.field_71462_r instanceof GuiEditSpawner);
        assertEquals(1, place().func_74745_c());
    }
}
