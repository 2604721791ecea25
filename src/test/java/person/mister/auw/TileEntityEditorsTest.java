/*
 * Opens each block editor reached by R on a block at (2, 64, 3) and checks that Place writes the
 * edited value into the server's tile entity. Block and metadata must stay as placed unless the
 * editor itself changes them. Each test places the block in both worlds, opens the editor through
 * the open helpers, edits fields, buttons or pickers, and reads the server tags through place.
 * Command-block tests switch BaseMod.debugMode on first, which brings up the picker-based command
 * editor, and the last test shows Cancel leaves both worlds unchanged.
 */
package person.mister.auw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityFlowerPot;

import org.junit.Test;

import person.mister.auw.tileEntity.GuiEditBeacon;
import person.mister.auw.tileEntity.GuiEditBrewing;
import person.mister.auw.tileEntity.GuiEditCommand;
import person.mister.auw.tileEntity.GuiEditCommandNew;
import person.mister.auw.tileEntity.GuiEditComparator;
import person.mister.auw.tileEntity.GuiEditDispenser;
import person.mister.auw.tileEntity.GuiEditDropper;
import person.mister.auw.tileEntity.GuiEditEnchantmentTable;
import person.mister.auw.tileEntity.GuiEditFlowerPot;
import person.mister.auw.tileEntity.GuiEditFurnace;
import person.mister.auw.tileEntity.GuiEditHopper;
import person.mister.auw.tileEntity.GuiEditNote;
import person.mister.auw.tileEntity.GuiEditPiston;
import person.mister.auw.tileEntity.GuiEditRecordPlayer;
import person.mister.auw.tileEntity.GuiEditSkull;
import person.mister.auw.tileEntity.GuiFullyEditSign;

/** Job 10: R on a block with a tile entity opens its editor, and Place puts the edit in the server's world. */
public class TileEntityEditorsTest extends GameTest {

    /** Places the block in both worlds and opens its editor, which must be of the given class. */
    private void open(Block block, int meta, Class<?> editor) {
        // The block goes into both worlds so the client has a tile entity to edit and the server
        // one to receive the result.
        placeBoth(2, 64, 3, block, meta);
        open(editor);
    }

    private void open(Class<?> editor) {
        lookAt(2, 64, 3);
        pressR();
        // The screen is compared through getSuperclass, so it must be a direct subclass of the
        // expected editor; a screen of exactly that class fails.
        assertSame(editor, mc.field_71462_r.getClass().getSuperclass());
    }

    /** Clicks Place and returns the server's tile entity tags after checking its block and metadata. */
    private NBTTagCompound place(Block block, int meta) {
        // Place must close the screen and leave the server's block and metadata as given; z of 3
        // confirms the tags came from the tile entity at this position.
        clickButton(0);
        assertNull(mc.field_71462_r);
        assertSame(block, server.world.func_147439_a(2, 64, 3));
        assertEquals(meta, server.world.func_72805_g(2, 64, 3));
        NBTTagCompound tags = serverTags(2, 64, 3);
        assertEquals(3, tags.func_74762_e("z"));
        return tags;
    }

    @Test
    public void furnaceBurnTime() {
        open(Blocks.field_150460_al, 0, GuiEditFurnace.class);
        setField("燃烧时间", "100");
        NBTTagCompound tags = place(Blocks.field_150460_al, 0);
        assertEquals("Furnace", tags.func_74779_i("id"));
        assertEquals(100, tags.func_74765_d("BurnTime"));
    }

    @Test
    public void brewingStandBrewTime() {
        open(Blocks.field_150382_bo, 0, GuiEditBrewing.class);
        setField("酿造时间", "50");
        NBTTagCompound tags = place(Blocks.field_150382_bo, 0);
        assertEquals("Cauldron", tags.func_74779_i("id"));
        assertEquals(50, tags.func_74765_d("BrewTime"));
    }

    @Test
    public void dispenserSlotEditedThroughTheItemEditor() {
        open(Blocks.field_150367_z, 0, GuiEditDispenser.class);
        // The slot clicked at (210, 77), from 53 + 130 + 27 and 50 + 27, is stored as Slot 4;
        // saving the item editor with 5999 returns to the dispenser editor rather than closing.
        click(53 + 130 + 27, 50 + 27);
        assertTrue(mc.field_71462_r instanceof GuiModifySlot);
        setField("物品ID:", "264");
        setField("物品数量:", "5");
        setField("耐久值/附加值:", "0");
        clickButton(5999);
        assertTrue(mc.field_71462_r instanceof GuiEditDispenser);
        NBTTagList items = place(Blocks.field_150367_z, 0).func_150295_c("Items", 10);
        assertEquals(1, items.func_74745_c());
        NBTTagCompound slot = items.func_150305_b(0);
        assertEquals(4, slot.func_74771_c("Slot"));
        assertEquals(264, slot.func_74765_d("id"));
        assertEquals(5, slot.func_74771_c("Count"));
    }

    @Test
    public void dropperName() {
        open(Blocks.field_150409_cd, 0, GuiEditDropper.class);
        setField("投掷器名称", "Drops");
        NBTTagCompound tags = place(Blocks.field_150409_cd, 0);
        assertEquals("Dropper", tags.func_74779_i("id"));
        assertEquals("Drops", tags.func_74779_i("CustomName"));
    }

    @Test
    public void hopperCooldown() {
        open(Blocks.field_150438_bZ, 0, GuiEditHopper.class);
        setField("传输冷却时间", "8");
        NBTTagCompound tags = place(Blocks.field_150438_bZ, 0);
        assertEquals("Hopper", tags.func_74779_i("id"));
        assertEquals(8, tags.func_74762_e("TransferCooldown"));
    }

    @Test
    public void beaconPrimaryEffectPickedFromTheList() {
        open(Blocks.field_150461_bJ, 0, GuiEditBeacon.class);
        // The first row of the effect list at (60, 13) fills 初级效果 with 1; the secondary effect,
        // left alone, is stored as 0.
        click(60, 13);
        assertEquals("1", field("初级效果").func_146179_b());
        NBTTagCompound tags = place(Blocks.field_150461_bJ, 0);
        assertEquals(1, tags.func_74762_e("Primary"));
        assertEquals(0, tags.func_74762_e("Secondary"));
    }

    @Test
    public void enchantingTableName() {
        open(Blocks.field_150381_bn, 0, GuiEditEnchantmentTable.class);
        setField("附魔台名称", "Magic");
        assertEquals("Magic", place(Blocks.field_150381_bn, 0).func_74779_i("CustomName"));
    }

    @Test
    public void commandBlockCommand() {
        open(Blocks.field_150483_bI, 0, GuiEditCommand.class);
        setField("命令", "say hi");
        NBTTagCompound tags = place(Blocks.field_150483_bI, 0);
        assertEquals("Control", tags.func_74779_i("id"));
        assertEquals("say hi", tags.func_74779_i("Command"));
    }

    @Test
    public void commandBlockInDebugModeBuildsTheCommandFromThePicker() {
        // debugMode is a static flag read when the editor opens, so it is set before R to get the
        // command editor with pickers instead of the plain one.
        BaseMod.debugMode = true;
        open(Blocks.field_150483_bI, 0, GuiEditCommandNew.class);
        // Button 10 fills the Command field with gamemode survival, and Place stores exactly that
        // text.
        clickButton(10);
        assertEquals("gamemode survival", field("Command").func_146179_b());
        assertEquals("gamemode survival", place(Blocks.field_150483_bI, 0).func_74779_i("Command"));
    }

    @Test
    public void commandBlockInDebugModeKeepsOnePlacedPickerAfterAResize() {
        BaseMod.debugMode = true;
        open(Blocks.field_150483_bI, 0, GuiEditCommandNew.class);
        // After a resize, a click at (3, 3) must leave Command empty, and button 10 must still
        // write gamemode survival exactly, so the resize keeps a single working picker.
        resize();
        click(3, 3);
        assertEquals("", field("Command").func_146179_b());
        clickButton(10);
        assertEquals("gamemode survival", field("Command").func_146179_b());
    }

    @Test
    public void commandBlockInDebugModeTakesTheLastCommandOfThePicker() {
        BaseMod.debugMode = true;
        open(Blocks.field_150483_bI, 0, GuiEditCommandNew.class);
        // Button 44 picks a command, but the text typed afterwards into Command is what Place
        // stores.
        clickButton(44);
        setField("Command", "enchant @p 16");
        assertEquals("enchant @p 16", place(Blocks.field_150483_bI, 0).func_74779_i("Command"));
    }

    @Test
    public void noteBlockPitchFromThePiano() {
        open(Blocks.field_150323_B, 0, GuiEditNote.class);
        // The piano key clicked at x 155, from 53 + 50 + 3 * 15 + 7, sets 节点数 to 5, and Place
        // stores note 5.
        click(53 + 50 + 3 * 15 + 7, 90);
        assertEquals("5", field("节点数").func_146179_b());
        assertEquals(5, place(Blocks.field_150323_B, 0).func_74771_c("note"));
    }

    @Test
    public void movingPistonBlockId() {
        open(Blocks.field_150326_M, 0, GuiEditPiston.class);
        setField("方块ID", "1");
        NBTTagCompound tags = place(Blocks.field_150326_M, 0);
        assertEquals("Piston", tags.func_74779_i("id"));
        assertEquals(1, tags.func_74762_e("blockId"));
    }

    @Test
    public void flowerPotShowsItsPlantAndPlantsAnother() {
        placeBoth(2, 64, 3, Blocks.field_150457_bL, 0);
        ((TileEntityFlowerPot) mc.field_71441_e.func_147438_o(2, 64, 3)).func_145964_a(Item.func_150899_d(38), 2);
        ((TileEntityFlowerPot) server.world.func_147438_o(2, 64, 3)).func_145964_a(Item.func_150899_d(38), 2);
        // The pot holds item 38 with data 2 in both worlds, so the editor must show 38; changing
        // only 物品ID to 37 keeps Data 2.
        open(GuiEditFlowerPot.class);
        assertEquals("38", field("物品ID").func_146179_b());
        setField("物品ID", "37");
        NBTTagCompound tags = place(Blocks.field_150457_bL, 0);
        assertEquals(37, tags.func_74762_e("Item"));
        assertEquals(2, tags.func_74762_e("Data"));
    }

    @Test
    public void jukeboxRecordId() {
        open(Blocks.field_150421_aI, 0, GuiEditRecordPlayer.class);
        setField("物品ID", "2257");
        NBTTagCompound tags = place(Blocks.field_150421_aI, 0);
        assertEquals("RecordPlayer", tags.func_74779_i("id"));
        assertEquals(2257, tags.func_74762_e("Record"));
    }

    @Test
    public void skullMetadata() {
        open(Blocks.field_150465_bP, 1, GuiEditSkull.class);
        // Button 4 moves the skull's metadata from 1 to 2, which place checks on the server.
        clickButton(4);
        assertEquals("Skull", place(Blocks.field_150465_bP, 2).func_74779_i("id"));
    }

    @Test
    public void signFirstLineKeepsItsStandingDirection() {
        // Metadata 4 on the standing sign must survive Place unchanged while the first line is
        // edited.
        open(Blocks.field_150472_an, 4, GuiFullyEditSign.class);
        setField("第一行", "Hello");
        NBTTagCompound tags = place(Blocks.field_150472_an, 4);
        assertEquals("Sign", tags.func_74779_i("id"));
        assertEquals("Hello", tags.func_74779_i("Text1"));
    }

    @Test
    public void wallSignShowsTheDirectionItsMetadataFaces() {
        open(Blocks.field_150444_as, 2, GuiFullyEditSign.class);
        // The wall sign's button 3 label shows its facing with the metadata in parentheses; one
        // click moves metadata 2 to 3, and Place keeps 3.
        assertEquals("北 (2)", button(3).field_146126_j);
        clickButton(3);
        assertEquals("南 (3)", button(3).field_146126_j);
        place(Blocks.field_150444_as, 3);
    }

    @Test
    public void comparatorOutputSignal() {
        open(Blocks.field_150441_bU, 0, GuiEditComparator.class);
        setField("输出信号", "7");
        assertEquals(7, place(Blocks.field_150441_bU, 0).func_74762_e("OutputSignal"));
    }

    @Test
    public void cancelSendsNothing() {
        open(Blocks.field_150460_al, 0, GuiEditFurnace.class);
        setField("燃烧时间", "100");
        // Button 1 cancels: the screen closes and BurnTime stays 0 in both the server's and the
        // client's tile entity, so the typed 100 reached neither.
        clickButton(1);
        assertNull(mc.field_71462_r);
        assertEquals(0, serverTags(2, 64, 3).func_74765_d("BurnTime"));
        assertEquals(0, tags(mc.field_71441_e.func_147438_o(2, 64, 3)).func_74765_d("BurnTime"));
    }
}
