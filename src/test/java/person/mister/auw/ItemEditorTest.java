/*
 * Plays the item editor that R opens on the held stack: typed fields, the damage bit buttons, lore
 * lines, the paged and searchable item list, favourite pages, the history and the command button.
 * hold puts a stack in both inventories, and save presses 5999 and reads the server's slot, so
 * each check sees what the server received. The favourite pages and the history are static lists
 * that outlive the screen, and the restart test shows they come back in a game started on the same
 * folder.
 */
package person.mister.auw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/** GuiModifySlot: the item editor, its item list, favourites and history, and the give command. */
public class ItemEditorTest extends GameTest {

    private void hold(int slot, ItemStack stack) {
        // The client slot gets the stack itself and the server a copy, so both start equal but
        // share no object.
        mc.field_71439_g.field_71071_by.field_70461_c = slot;
        mc.field_71439_g.field_71071_by.func_70299_a(slot, stack);
        server.player.field_71071_by.field_70462_a[slot] = stack == null ? null : stack.func_77946_l();
    }

    private ItemStack open(ItemStack stack) {
        hold(0, stack);
        pressR();
        assertTrue(mc.field_71462_r instanceof GuiModifySlot);
        return stack;
    }

    private ItemStack serverHeld() {
        return server.player.field_71071_by.field_70462_a[server.player.field_71071_by.field_70461_c];
    }

    private ItemStack save() {
        clickButton(5999);
        assertNull(mc.field_71462_r);
        // Reads the server at the client's selected slot index, the slot the editor was opened on.
        return server.player.field_71071_by.field_70462_a[mc.field_71439_g.field_71071_by.field_70461_c];
    }

    private String text(String label) {
        return field(label).func_146179_b();
    }

    private GuiTextField lore() {
        // Found by prefix because its label also carries the current line and the line count, as
        // in "注释行数 2/2".
        for (GuiTextField f : ((GuiModifySlot) mc.field_71462_r).textFields) {
            if (((GuiNamedTextField) f).aboveText.startsWith("注释行数")) {
                return f;
            }
        }
        throw new AssertionError("no lore field");
    }

    /** Clicks the n-th stack of the shown page of the item list. */
    private void clickListed(int n) {
        // The list fills column by column, 12 cells of 16 pixels each from (56, 26), and adding 8
        // hits the centre, so n = 13 clicks (80, 50).
        click(56 + n / 12 * 16 + 8, 26 + n % 12 * 16 + 8);
    }

    private void clickFavourite(int n) {
        // Favourites are laid out row by row, seven cells of 19 by 20 from (158, 85), so n = 8
        // clicks (186, 115).
        click(158 + n % 7 * 19 + 9, 85 + n / 7 * 20 + 10);
    }

    private static NBTTagCompound display(ItemStack stack) {
        return stack.field_77990_d.func_74775_l("display");
    }

    @Test
    public void saveSetsTheEditedStackInTheHeldSlotOnTheServer() {
        // Slot 3 checks that save writes the selected slot and not slot 0; afterwards the client's
        // held stack must equal the server's.
        hold(3, new ItemStack(Items.field_151055_y));
        pressR();
        setField("物品ID:", "264");
        setField("物品数量:", "12");
        setField("耐久值/附加值:", "2");
        setField("物品名称:", "Gem");
        ItemStack held = save();
        assertSame(Items.field_151045_i, held.func_77973_b());
        assertEquals(12, held.field_77994_a);
        assertEquals(2, held.func_77960_j());
        assertEquals("Gem", held.func_82833_r());
        assertTrue(ItemStack.func_77989_b(held, mc.field_71439_g.field_71071_by.func_70448_g()));
    }

    @Test
    public void bitButtonsToggleDamageBitsAndTheLastOneTheSign() {
        open(new ItemStack(Items.field_151048_u));
        // Buttons 9000 to 9015 each flip one bit of the 16-bit damage: bits 0, 3 and 14 give 1 + 8
        // + 16384 = 16393, and flipping 14 again leaves 9.
        clickButton(9000);
        clickButton(9003);
        clickButton(9014);
        assertEquals("16393", text("耐久值/附加值:"));
        clickButton(9014);
        assertEquals("9", text("耐久值/附加值:"));
        // A set bit's label gets a § colour prefix before its value, while an unset bit shows the
        // plain value.
        assertEquals("\u00a728", button(9003).field_146126_j);
        assertEquals("16", button(9004).field_146126_j);
        clickButton(9015);
        // The last button is the sign bit of a short: 9 + 0x8000 read as signed is 9 - 32768 =
        // -32759.
        assertEquals("-32759", text("耐久值/附加值:"));
        clickButton(9015);
        assertEquals("9", text("耐久值/附加值:"));
        assertEquals(9, save().func_77960_j());
    }

    @Test
    public void colourIsOnlyTypedForLeatherArmourAndSavedFromHex() {
        open(new ItemStack(Items.field_151048_u));
        // While the item is not 298, leather armour, typing into the colour field has no effect.
        setField("颜色代码:", "ff");
        assertEquals("", text("颜色代码:"));
        setField("物品ID:", "298");
        setField("颜色代码:", "ff8000");
        ItemStack held = save();
        assertSame(Items.field_151024_Q, held.func_77973_b());
        // The hex text is stored in display.color as an int, and reopening prints it back as hex.
        assertEquals(0xff8000, display(held).func_74762_e("color"));
        pressR();
        assertEquals("ff8000", text("颜色代码:"));
    }

    @Test
    public void repairCostAndUnbreakableAreSavedAndReadBack() {
        open(new ItemStack(Items.field_151048_u));
        setField("维修成本:", "7");
        clickButton(5983);
        assertEquals("Unbreakable", button(5983).field_146126_j);
        ItemStack held = save();
        assertEquals(7, held.field_77990_d.func_74762_e("RepairCost"));
        assertTrue(held.field_77990_d.func_74767_n("Unbreakable"));
        pressR();
        assertEquals("7", text("维修成本:"));
        // Toggling back removes the Unbreakable key instead of writing false, and the repair cost
        // stays.
        clickButton(5983);
        held = save();
        assertFalse(held.field_77990_d.func_74764_b("Unbreakable"));
        assertEquals(7, held.field_77990_d.func_74762_e("RepairCost"));
    }

    @Test
    public void loreButtonsStepAddAndDeleteLines() {
        open(new ItemStack(Items.field_151048_u));
        setField(lore(), "A");
        clickButton(5994);
        setField(lore(), "B");
        clickButton(5994);
        setField(lore(), "C");
        clickButton(5995);
        assertEquals("B", lore().func_146179_b());
        clickButton(5993);
        assertEquals("C", lore().func_146179_b());
        assertEquals("注释行数 2/2", ((GuiNamedTextField) lore()).aboveText);
        clickButton(5995);
        assertEquals("A", lore().func_146179_b());
        NBTTagList lines = display(save()).func_150295_c("Lore", 8);
        assertEquals(2, lines.func_74745_c());
        assertEquals("A", lines.func_150307_f(0));
        assertEquals("C", lines.func_150307_f(1));
        pressR();
        assertEquals("A", lore().func_146179_b());
        // On a loaded list 5994 steps to the next line rather than adding one.
        clickButton(5994);
        assertEquals("C", lore().func_146179_b());
    }

    @Test
    public void skullOwnerFlightAuthorAndTitleGoToTheirItems() {
        open(new ItemStack(Items.field_151144_bL));
        setField("玩家名称", "Notch");
        ItemStack held = save();
        assertEquals("Notch", held.field_77990_d.func_74779_i("SkullOwner"));
        // Naming a skull owner also sets damage 3, the player-head variant.
        assertEquals(3, held.func_77960_j());

        open(new ItemStack(Items.field_151152_bP));
        setField("飞行时间:", "3");
        assertEquals(3, save().field_77990_d.func_74775_l("Fireworks").func_74771_c("Flight"));

        ItemStack book = new ItemStack(Items.field_151164_bB);
        book.field_77990_d = new NBTTagCompound();
        NBTTagList pages = new NBTTagList();
        pages.func_74742_a(new NBTTagString("page one"));
        book.field_77990_d.func_74782_a("pages", pages);
        open(book);
        setField("成书作者", "Me");
        setField("成书名称", "Tale");
        held = save();
        assertEquals("Me", held.field_77990_d.func_74779_i("author"));
        assertEquals("Tale", held.field_77990_d.func_74779_i("title"));
        // Setting author and title must keep the pages the book already had.
        assertEquals("page one", held.field_77990_d.func_150295_c("pages", 8).func_150307_f(0));
    }

    @Test
    public void cancelAndEscChangeNothing() {
        ItemStack diamonds = open(new ItemStack(Items.field_151045_i, 5));
        setField("物品名称:", "Gem");
        setField("物品数量:", "9");
        // Cancel (5998) and Esc both close without sending anything. The client keeps the very
        // same stack object, it and the server's copy still equal the five-item original, and
        // nothing goes into the history.
        clickButton(5998);
        assertNull(mc.field_71462_r);
        pressR();
        setField("物品ID:", "280");
        key(Keyboard.KEY_ESCAPE, '\0');
        assertNull(mc.field_71462_r);
        assertSame(diamonds, mc.field_71439_g.field_71071_by.func_70448_g());
        assertTrue(ItemStack.func_77989_b(new ItemStack(Items.field_151045_i, 5), diamonds));
        assertTrue(ItemStack.func_77989_b(diamonds, serverHeld()));
        assertTrue(GuiModifySlot.history.isEmpty());
    }

    @Test
    public void listArrowsPageThroughTheItems() {
        open(null);
        // On the first page previous (5997) is disabled and next (5996) enabled, and the first
        // listed stack has id 1.
        assertFalse(button(5997).field_146124_l);
        assertTrue(button(5996).field_146124_l);
        clickListed(0);
        assertEquals("1", text("物品ID:"));
        clickButton(5996);
        assertTrue(button(5997).field_146124_l);
        clickListed(0);
        assertNotEquals("1", text("物品ID:"));
        int pages = 2;
        // Pages forward until next is disabled, and the cap of 10 stops the loop if it never is.
        while (button(5996).field_146124_l && pages < 10) {
            clickButton(5996);
            pages++;
        }
        assertFalse(button(5996).field_146124_l);
        String last = text("物品ID:");
        clickListed(0);
        assertNotEquals(last, text("物品ID:"));
        // Stepping back pages - 1 times must reach the first page again.
        for (int i = 1; i < pages; i++) {
            clickButton(5997);
        }
        assertFalse(button(5997).field_146124_l);
        assertTrue(button(5996).field_146124_l);
        clickListed(0);
        assertEquals("1", text("物品ID:"));
        ItemStack held = save();
        // A stack taken from the list into an empty editor has count 1.
        assertEquals(1, held.field_77994_a);
        assertEquals(1, net.minecraft.item.Item.func_150891_b(held.func_77973_b()));
    }

    @Test
    public void searchFiltersByTooltipAndEnterOrAClickTakesAnItem() {
        open(null);
        // Typing reaches the search field without a click, and the filtered list fits on one page.
        type("diamond");
        assertEquals("diamond", text("搜索"));
        assertFalse(button(5996).field_146124_l);
        key(Keyboard.KEY_RETURN, '\r');
        assertEquals("264", text("物品ID:"));
        assertEquals("1", text("物品数量:"));
        key(Keyboard.KEY_DOWN, '\0');
        key(Keyboard.KEY_DOWN, '\0');
        key(Keyboard.KEY_RETURN, '\r');
        assertEquals("276", text("物品ID:"));
        clickListed(0);
        assertEquals("264", text("物品ID:"));
        clickListed(1);
        assertEquals("276", text("物品ID:"));
        // Two Down presses and Enter took 276, the second match; a click on the empty third cell
        // changes nothing.
        clickListed(2);
        assertEquals("276", text("物品ID:"));
        assertSame(Items.field_151048_u, save().func_77973_b());
    }

    @Test
    public void enterWithNoItemFoundAndCommandWithABadIdLeaveTheEditorOpen() {
        open(new ItemStack(Items.field_151045_i));
        // A search with no match leaves the id alone on Enter, and the command button with the id
        // "x" keeps the editor open.
        type("xyzzy");
        key(Keyboard.KEY_RETURN, '\r');
        assertEquals("264", text("物品ID:"));
        setField("物品ID:", "x");
        clickButton(5950);
        assertTrue(mc.field_71462_r instanceof GuiModifySlot);
    }

    @Test
    public void shiftListsStacksOf64AndAClickKeepsATypedCount() {
        open(new ItemStack(Items.field_151045_i, 5));
        // Without shift a listed stack takes the id but keeps the typed count 5. With shift held
        // the list offers stacks of 64, and the click at (63, 15) switches the count between 1 and
        // 64.
        clickListed(0);
        assertEquals("1", text("物品ID:"));
        assertEquals("5", text("物品数量:"));
        Keyboard.press(Keyboard.KEY_LSHIFT, '\0');
        tick();
        clickListed(1);
        assertEquals("2", text("物品ID:"));
        assertEquals("64", text("物品数量:"));
        click(63, 15);
        assertEquals("1", text("物品数量:"));
        click(63, 15);
        assertEquals("64", text("物品数量:"));
        Keyboard.release(Keyboard.KEY_LSHIFT);
        tick();
        assertEquals(64, save().field_77994_a);
    }

    @Test
    public void favouritesAddApplyAndDeleteIntoTheHistory() {
        open(new ItemStack(Items.field_151045_i, 5));
        // Apply (5987) stays disabled until an entry is chosen.
        assertFalse(button(5987).field_146124_l);
        clickButton(5989);
        setField("物品ID:", "280");
        clickButton(5989);
        assertEquals(2, GuiModifySlot.favoritePages.get(0).size());
        clickFavourite(0);
        clickButton(5987);
        assertEquals("264", text("物品ID:"));
        assertEquals("5", text("物品数量:"));
        clickFavourite(1);
        // Deleting a favourite moves it into the history, so the 280 stack is now history entry 0.
        clickButton(5988);
        assertEquals(1, GuiModifySlot.favoritePages.get(0).size());
        assertSame(Items.field_151045_i, GuiModifySlot.favoritePages.get(0).get(0).func_77973_b());
        assertSame(Items.field_151055_y, GuiModifySlot.history.get(0).func_77973_b());
        // 5990 switches between the favourites and the history, its label naming the view it leads
        // to, and 5985 is disabled in the history view.
        clickButton(5990);
        assertEquals("历史", button(5990).field_146126_j);
        assertFalse(button(5985).field_146124_l);
        clickButton(5987);
        assertEquals("280", text("物品ID:"));
        clickButton(5988);
        assertTrue(GuiModifySlot.history.isEmpty());
        assertFalse(button(5987).field_146124_l);
        clickButton(5990);
        assertEquals("收藏夹", button(5990).field_146126_j);
        assertTrue(button(5987).field_146124_l);
        // The saved stack is also recorded in the history.
        assertSame(Items.field_151055_y, save().func_77973_b());
        assertSame(Items.field_151055_y, GuiModifySlot.history.get(0).func_77973_b());
    }

    @Test
    public void aSubScreenOpenedFromANewEmptyPageReturnsToTheEditor() {
        open(new ItemStack(Items.field_151048_u));
        // From a page that 5985 has just added, the attribute screen and its OK (0) must lead back
        // to the editor, where 5986 is disabled.
        clickButton(5985);
        clickButton(5984);
        clickButton(0);
        assertTrue(mc.field_71462_r instanceof GuiModifySlot);
        assertFalse(button(5986).field_146124_l);
    }

    @Test
    public void favouritePagesAndTheHistoryOutliveARestart() {
        open(new ItemStack(Items.field_151045_i, 5));
        clickButton(5985);
        assertTrue(button(5986).field_146124_l);
        assertFalse(button(5988).field_146124_l);
        clickButton(5989);
        clickButton(5985);
        assertEquals(3, GuiModifySlot.favoritePages.size());
        clickButton(5986);
        assertEquals(2, GuiModifySlot.favoritePages.size());
        assertTrue(button(5987).field_146124_l);
        clickButton(5986);
        assertFalse(button(5986).field_146124_l);
        assertFalse(button(5987).field_146124_l);
        clickButton(5985);
        clickButton(5985);
        setField("物品ID:", "280");
        save();
        // Both static lists are cleared before the restart, so what is found afterwards was read
        // back: two pages, the first empty and the second holding the 264 stack, and the saved 280
        // stack in the history.
        GuiModifySlot.favoritePages.clear();
        GuiModifySlot.history.clear();
        mc = Minecraft.start(folder.getRoot(), BaseMod.class);
        assertEquals(2, GuiModifySlot.favoritePages.size());
        assertTrue(GuiModifySlot.favoritePages.get(0).isEmpty());
        assertSame(Items.field_151045_i, GuiModifySlot.favoritePages.get(1).get(0).func_77973_b());
        assertSame(Items.field_151055_y, GuiModifySlot.history.get(0).func_77973_b());
    }

    @Test
    public void commandPutsTheGiveCommandOnTheClipboard() throws Exception {
        open(new ItemStack(Items.field_151048_u));
        setField("物品数量:", "2");
        setField("耐久值/附加值:", "5");
        setField("物品名称:", "Blade");
        clickButton(5950);
        assertTrue(mc.field_71462_r instanceof GuiModifySlot);
        // The clipboard receives a give command holding the item name, count and damage, with the
        // tag in the compound text form.
        assertEquals("minecraft:diamond_sword 2 5 {display:{Name:Blade}}",
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }
}
