/*
 * Checks the R key flow end to end: with a stack in slot 0 it opens the item editor on that stack,
 * and aimed at a chest or a stone block it opens the matching block screen. Each screen's save
 * button must leave the edit in the server's player or world. Further checks cover a server that
 * leaves blocks unchanged for a non-creative or distant player, favourites reloaded after a client
 * restart, and R doing nothing over an open screen.
 */
package person.mister.auw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

import person.mister.auw.tileEntity.GuiEditChest;

/** The start: the key opens the right screen and what a screen saves reaches the server. */
public class StartTest extends GameTest {

    @Test
    public void itemEditorSavesTheHeldStackOnTheServer() {
        // Slot 0 is filled first so the editor opens on that stack and shows its id, 276, in
        // 物品ID:.
        mc.field_71439_g.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151048_u));
        pressR();
        assertTrue(mc.field_71462_r instanceof GuiModifySlot);
        assertEquals("276", field("物品ID:").func_146179_b());
        setField("物品名称:", "Blade");
        setField("物品数量:", "3");
        // Button 5999 saves and closes; the server's slot 0 then has the same item, count 3 and
        // name Blade, and the client's current stack matches it.
        clickButton(5999);
        assertNull(mc.field_71462_r);
        ItemStack held = server.player.field_71071_by.field_70462_a[0];
        assertSame(Items.field_151048_u, held.func_77973_b());
        assertEquals(3, held.field_77994_a);
        assertEquals("Blade", held.func_82833_r());
        assertTrue(ItemStack.func_77989_b(held, mc.field_71439_g.field_71071_by.func_70448_g()));
    }

    @Test
    public void chestEditorPlacesTheEditedChestOnTheServer() {
        placeBoth(1, 64, 2, Blocks.field_150486_ae, 0);
        lookAt(1, 64, 2);
        pressR();
        assertTrue(mc.field_71462_r instanceof GuiEditChest);
        setField("箱子名称", "Loot");
        // Button 0 places the edited chest; the server's tile entity keeps id Chest and the block
        // stays a chest.
        clickButton(0);
        assertNull(mc.field_71462_r);
        NBTTagCompound tags = serverTags(1, 64, 2);
        assertEquals("Chest", tags.func_74779_i("id"));
        assertEquals("Loot", tags.func_74779_i("CustomName"));
        assertSame(Blocks.field_150486_ae, server.world.func_147439_a(1, 64, 2));
    }

    @Test
    public void pickBlockSetsTheBlockOnTheServer() {
        placeBoth(0, 64, 0, Blocks.field_150348_b, 0);
        lookAt(0, 64, 0);
        pressR();
        assertTrue(mc.field_71462_r instanceof GuiPickBlock);
        setField("block id", "35");
        setField("metadata", "4");
        // Button 6998 sets the aimed block to id 35 with metadata 4 in the server world.
        clickButton(6998);
        assertNull(mc.field_71462_r);
        assertEquals(35, net.minecraft.block.Block.func_149682_b(server.world.func_147439_a(0, 64, 0)));
        assertEquals(4, server.world.func_72805_g(0, 64, 0));
    }

    @Test
    public void theServerTakesBlocksOnlyFromACreativePlayerWithinReach() {
        placeBoth(1, 64, 2, Blocks.field_150486_ae, 0);
        lookAt(1, 64, 2);
        // First pass: creative is off, so the server keeps the chest's name empty.
        server.player.field_71075_bZ.field_75098_d = false;
        pressR();
        setField("箱子名称", "Loot");
        clickButton(0);
        assertEquals("", serverTags(1, 64, 2).func_74779_i("CustomName"));
        server.player.field_71075_bZ.field_75098_d = true;
        // Second pass: creative is back on, but the player stands at x 40.5, about 39.5 blocks
        // from the chest at x 1, and the name still does not arrive; the stone at x 0 also stays
        // stone for the same distant player.
        server.player.func_70107_b(40.5, 64.0, 0.5);
        pressR();
        setField("箱子名称", "Loot");
        clickButton(0);
        assertEquals("", serverTags(1, 64, 2).func_74779_i("CustomName"));
        placeBoth(0, 64, 0, Blocks.field_150348_b, 0);
        lookAt(0, 64, 0);
        pressR();
        setField("block id", "35");
        clickButton(6998);
        assertSame(Blocks.field_150348_b, server.world.func_147439_a(0, 64, 0));
    }

    @Test
    public void favouritesOutliveARestart() {
        mc.field_71439_g.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151045_i, 5));
        pressR();
        // After buttons 5989 and 5998 the held stack of 5 is expected among the favourites.
        clickButton(5989);
        clickButton(5998);
        // Emptying the static list before restarting on the same folder makes the kept stack prove
        // it was read back, not left over in memory.
        GuiModifySlot.favoritePages.clear();
        mc = Minecraft.start(folder.getRoot(), BaseMod.class);
        ItemStack kept = GuiModifySlot.favoritePages.get(0).get(0);
        assertSame(Items.field_151045_i, kept.func_77973_b());
        assertEquals(5, kept.field_77994_a);
    }

    @Test
    public void theKeyOpensNothingWhileAScreenIsOpen() {
        pressR();
        GuiModifySlot first = (GuiModifySlot) mc.field_71462_r;
        // A second R while the editor is open must leave the same screen instance rather than open
        // a new one.
        pressR();
        assertSame(first, mc.field_71462_r);
    }
}
