/*
 * Tests the chest favourites screen and the scroll box that lists its entries. A chest with a
 * custom name is placed in both worlds and looked at, and in debug mode its favourites screen is
 * reached from the editor that R opens. Entries are then added, renamed, removed, reordered and
 * used through button ids, clicks at cell centres and wheel notches, and entries reads page 0 of
 * the stored favourites.
 */
package person.mister.auw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;
import org.lwjgl.input.Mouse;

import person.mister.auw.tileEntity.GuiEditChest;
import person.mister.auw.tileEntity.GuiEditDropper;
import person.mister.auw.tileEntity.TileEntityFavorites;
import person.mister.auw.tileEntity.TileEntityFavorites.TileEntityFavorite;

/** Tile entity favourites (job 14) and the GuiScrollBox that lists them: 4 x 3 cells of 55 at (58, 5). */
public class FavoritesTest extends GameTest {

    private void openFavorites(int x, String name) {
        BaseMod.debugMode = true;
        placeBoth(x, 64, 2, Blocks.field_150486_ae, 0);
        TileEntity chest = mc.field_71441_e.func_147438_o(x, 64, 2);
        NBTTagCompound t = tags(chest);
        t.func_74778_a("CustomName", name);
        chest.func_145839_a(t);
        lookAt(x, 64, 2);
        pressR();
        // Button -32768 leads to the favourites screen, and the assertion fails if any other
        // screen opens.
        clickButton(-32768);
        assertTrue(mc.field_71462_r instanceof TileEntityFavorites);
    }

    private static List<TileEntityFavorite> entries() {
        return TileEntityFavorites.favorites.get(0);
    }

    private static int cellX(int i) {
        // Cell centres are 58 + 27 = 85 and 5 + 27 = 32, with four cells to a row, so cell 5 is at
        // (140, 87).
        return 85 + i % 4 * 55;
    }

    private static int cellY(int i) {
        return 32 + i / 4 * 55;
    }

    @Test
    public void favouritesAddRenameRemoveAndUse() {
        openFavorites(1, "Loot");
        clickButton(1);
        setField("Name", "Mine");
        clickButton(1);
        assertEquals("Mine", field("Name").func_146179_b());
        click(cellX(1), cellY(1));
        assertEquals(entries().get(1).name, field("Name").func_146179_b());
        clickButton(2);
        assertEquals(1, entries().size());
        assertEquals("Mine", entries().get(0).name);
        assertEquals("Mine", field("Name").func_146179_b());
        clickButton(3);
        assertTrue(mc.field_71462_r instanceof GuiEditChest);
        assertEquals("Loot", field("箱子名称").func_146179_b());
    }

    @Test
    public void aFavouriteKeepsTheBlockAsItWasWhenAdded() {
        openFavorites(1, "Loot");
        clickButton(1);
        // A favourite must copy the chest's tags when it is added: renaming the chest afterwards
        // does not change what use loads.
        TileEntity chest = mc.field_71441_e.func_147438_o(1, 64, 2);
        NBTTagCompound t = tags(chest);
        t.func_74778_a("CustomName", "Later");
        chest.func_145839_a(t);
        clickButton(3);
        assertEquals("Loot", field("箱子名称").func_146179_b());
    }

    @Test
    public void theBoxMovesADraggedEntryAndScrollsARowPerNotch() {
        openFavorites(1, "Loot");
        // 14 entries fill four rows of which three show, so the box can scroll by one row at most.
        for (int i = 0; i < 14; i++) {
            clickButton(1);
        }
        List<TileEntityFavorite> expected = new ArrayList<TileEntityFavorite>(entries());
        // The press is also a click, so entry 0 is selected and the selection follows it to index
        // 2, which is why the removal below takes index 2.
        drag(cellX(0), cellY(0), cellX(2), cellY(2));
        expected.add(2, expected.remove(0));
        assertEquals(expected, entries());
        clickButton(2);
        expected.remove(2);
        // The wheel is read only while the mouse is over the box. Each notch down adds one row,
        // and the second is clamped back to 1, so the view starts at row 1 and cell 0 is entry 4.
        moveMouse(cellX(0), cellY(0));
        Mouse.scroll(-120);
        tick();
        Mouse.scroll(-120);
        tick();
        drag(cellX(0), cellY(0), cellX(1), cellY(1));
        // A drag from cell 0 to cell 1 with that view moves entry 4 to index 5.
        expected.add(5, expected.remove(4));
        assertEquals(expected, entries());
        // One notch up returns to row 0, so cell 1 is entry 1 again.
        Mouse.scroll(120);
        tick();
        click(cellX(1), cellY(1));
        clickButton(2);
        expected.remove(1);
        assertEquals(expected, entries());
    }

    @Test
    public void useOpensTheDropperEditorForADropperNotTheDispenserOne() {
        BaseMod.debugMode = true;
        placeBoth(1, 64, 2, Blocks.field_150409_cd, 0);
        lookAt(1, 64, 2);
        pressR();
        clickButton(-32768);
        clickButton(1);
        clickButton(3);
        assertTrue(mc.field_71462_r instanceof GuiEditDropper);
    }
}
