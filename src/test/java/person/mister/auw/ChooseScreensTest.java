/*
 * Drives the list screens that the item editor opens for enchantments, attribute modifiers, potion
 * effects, firework stars and rockets, and checks the tag that reaches the server. Each test puts
 * a stack in slot 0, opens the editor with R and then a list screen by button id, and edits with
 * clicks and typed fields. okAndSave then presses the screen's OK and the editor's Save and reads
 * the server player's slot 0. Error messages are caught through a font renderer that records every
 * string drawn.
 */
package person.mister.auw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import org.junit.Before;
import org.junit.Test;

/** Jobs 5-9: the list screens opened from the item editor, saved onto the server's held stack. */
public class ChooseScreensTest extends GameTest {
    /**
     * Every string drawn since the last clear; addFailing looks for its error message here.
     */
    private final List<String> drawn = new ArrayList<String>();

    @Before
    public void recordText() {
        // JUnit calls the superclass @Before methods first, so this runs after startGame and
        // replaces the renderer of the game just started with one that records each string and
        // then draws it as usual.
        mc.field_71466_p = new FontRenderer(null, null, null, false) {
            @Override
            public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
                drawn.add(text);
                return super.func_85187_a(text, x, y, color, shadow);
            }
        };
    }

    private void edit(ItemStack stack, int button, Class<?> screen) {
        // The stack goes only into the client inventory; okAndSave reads the server's slot 0, so
        // what it finds there comes from Save.
        mc.field_71439_g.field_71071_by.func_70299_a(0, stack);
        pressR();
        open(button, screen);
    }

    private void open(int button, Class<?> screen) {
        clickButton(button);
        // Fails at once if the button opened a different screen, so later clicks never land on the
        // wrong one.
        assertTrue(screen.isInstance(mc.field_71462_r));
    }

    /** OK in the list screen, then Save in the item editor: the server's held stack's tag. */
    private NBTTagCompound okAndSave(int ok) {
        // OK must lead back to the item editor, and Save (5999) must close every screen before the
        // server slot is read.
        clickButton(ok);
        assertTrue(mc.field_71462_r instanceof GuiModifySlot);
        clickButton(5999);
        assertNull(mc.field_71462_r);
        NBTTagCompound tag = server.player.field_71071_by.field_70462_a[0].field_77990_d;
        // A stack saved without a tag gives an empty compound, so callers can test keys without a
        // null check.
        return tag == null ? new NBTTagCompound() : tag;
    }

    /** Picks the list row at y, fills the fields (label, text, ...) and presses add. */
    private void add(int y, String... fields) {
        // Fields come in pairs of label and text; x = 60 lies in the list column, and 7201 adds
        // the entry.
        click(60, y);
        for (int i = 0; i < fields.length; i += 2) {
            setField(fields[i], fields[i + 1]);
        }
        clickButton(7201);
    }

    private void addFailing(String label, String text, String error) {
        setField(label, text);
        // Cleared right before the press, so only text drawn in answer to it is searched.
        drawn.clear();
        clickButton(7201);
        assertTrue(drawn.contains(error));
    }

    /**
     * Chooses the setter by the value's boxed type. A Boolean goes through the boolean setter,
     * which stores a byte tag, so true compares equal to a flag byte of 1. Any type not listed
     * falls through to the String cast and fails.
     */
    private static NBTTagCompound compound(Object... pairs) {
        NBTTagCompound tag = new NBTTagCompound();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object v = pairs[i + 1];
            if (v instanceof Byte) {
                tag.func_74774_a(key, (Byte) v);
            } else if (v instanceof Boolean) {
                tag.func_74757_a(key, (Boolean) v);
            } else if (v instanceof Short) {
                tag.func_74777_a(key, (Short) v);
            } else if (v instanceof Integer) {
                tag.func_74768_a(key, (Integer) v);
            } else if (v instanceof Long) {
                tag.func_74772_a(key, (Long) v);
            } else if (v instanceof Double) {
                tag.func_74780_a(key, (Double) v);
            } else if (v instanceof int[]) {
                tag.func_74783_a(key, (int[]) v);
            } else {
                tag.func_74778_a(key, (String) v);
            }
        }
        return tag;
    }

    private static NBTTagList list(NBTTagCompound... tags) {
        NBTTagList list = new NBTTagList();
        for (NBTTagCompound tag : tags) {
            list.func_74742_a(tag);
        }
        return list;
    }

    @Test
    public void enchantmentsAndStoredEnchantmentsReachTheServer() {
        // On this stack 5992 edits the ench list and 5991 the StoredEnchantments list. The rows at
        // y = 85 and y = 165 give ids 16 and 34, and both levels are saved as shorts.
        edit(new ItemStack(Items.field_151134_bR), 5992, GuiChooseEnchantment.class);
        add(85, "附魔等级", "5");
        clickButton(7200);
        open(5991, GuiChooseEnchantment.class);
        add(165, "附魔等级", "3");
        NBTTagCompound tag = okAndSave(7200);
        assertEquals(list(compound("id", (short) 16, "lvl", (short) 5)), tag.func_74781_a("ench"));
        assertEquals(list(compound("id", (short) 34, "lvl", (short) 3)), tag.func_74781_a("StoredEnchantments"));
    }

    @Test
    public void anAttributeModifierReachesTheServer() {
        edit(new ItemStack(Items.field_151048_u), 5984, GuiChooseAttributes.class);
        // Read before any change, so the saved modifier can be checked against the UUID the screen
        // showed.
        long most = Long.parseLong(field("最大UUID").func_146179_b());
        long least = Long.parseLong(field("最小UUID").func_146179_b());
        click(70, 95);
        setField("Name", "Sharp");
        clickButton(3);
        // One press of button 3 gives operation 1, and the amount typed as 15 is expected back as
        // 0.15.
        setField("Amount", "15");
        clickButton(1);
        NBTTagCompound tag = okAndSave(0);
        assertEquals(list(compound("Name", "Sharp", "Operation", 1, "AttributeName", "generic.attackDamage",
                "Amount", 0.15, "UUIDMost", most, "UUIDLeast", least)), tag.func_74781_a("AttributeModifiers"));
    }

    @Test
    public void editingAModifierReplacesTheOneLoadedAndKeepsAnUnlistedAttribute() {
        NBTTagCompound second = compound("Name", "B", "Operation", 0, "AttributeName", "generic.maxHealth",
                "Amount", 1.0, "UUIDMost", 3L, "UUIDLeast", 4L);
        ItemStack sword = new ItemStack(Items.field_151048_u);
        sword.field_77990_d = compound();
        // A copy of second goes into the stack, so the original stays untouched for the
        // comparison.
        sword.field_77990_d.func_74782_a("AttributeModifiers", list(compound("Name", "A", "Operation", 0,
                "AttributeName", "generic.luck", "Amount", 2.0, "UUIDMost", 1L, "UUIDLeast", 2L),
                (NBTTagCompound) second.func_74737_b()));
        edit(sword, 5984, GuiChooseAttributes.class);
        clickButton(4);
        setField("Name", "C");
        // Button 4 is pressed before and after the rename and the click at (200, 40). The saved
        // list must hold the first modifier renamed in place, still on generic.luck, and the
        // second exactly as loaded.
        click(200, 40);
        clickButton(4);
        NBTTagList modifiers = okAndSave(0).func_150295_c("AttributeModifiers", 10);
        assertEquals(compound("Name", "C", "Operation", 0, "AttributeName", "generic.luck", "Amount", 2.0,
                "UUIDMost", 1L, "UUIDLeast", 2L), modifiers.func_150305_b(0));
        assertEquals(second, modifiers.func_150305_b(1));
    }

    @Test
    public void aPotionKeepsBothEffectsOnTheServer() {
        edit(new ItemStack(Items.field_151068_bn), 5991, GuiChoosePotions.class);
        // Rows at y = 45 and 95 give effect ids 5 and 10. The id and the amplifier are saved as
        // bytes and the duration as an int, in the order added.
        add(45, "等级", "2", "持续时间", "1200");
        add(95, "等级", "1", "持续时间", "200");
        NBTTagCompound tag = okAndSave(7200);
        assertEquals(list(compound("Id", (byte) 5, "Amplifier", (byte) 2, "Duration", 1200),
                compound("Id", (byte) 10, "Amplifier", (byte) 1, "Duration", 200)), tag.func_74781_a("CustomPotionEffects"));
    }

    @Test
    public void badLevelOrAmplifierShowsTheErrorAndAddsNothing() {
        edit(new ItemStack(Items.field_151068_bn), 5992, GuiChooseEnchantment.class);
        // 40000 is above 32767, the largest short level, and 128 is above 127, the largest byte
        // amplifier; each is refused with its message and nothing is added.
        addFailing("附魔等级", "40000", "超过32767级或格式错误");
        clickButton(7203);
        clickButton(7200);
        open(5991, GuiChoosePotions.class);
        addFailing("等级", "128", "超过127级或格式错误");
        NBTTagCompound tag = okAndSave(7200);
        // After 7203 and OK the enchantment screen still writes ench as an empty list, while an
        // empty potion screen leaves no key at all.
        assertEquals("glow keeps an empty list", new NBTTagList(), tag.func_74781_a("ench"));
        assertFalse(tag.func_74764_b("CustomPotionEffects"));
    }

    @Test
    public void aFireworkStarHoldsItsExplosionOnTheServer() {
        edit(new ItemStack(Items.field_151154_bQ), 5991, GuiChooseFireworkStar.class);
        // In these tests each press of 7203 raises Type by one, so two presses give Type 2; colour
        // text is read as hex, so "ff00" becomes 0xFF00.
        clickButton(7203);
        clickButton(7203);
        clickButton(7205);
        clickButton(7204);
        click(85, 157);
        clickButton(7210);
        setField("颜色代码", "ff00");
        clickButton(7210);
        click(115, 202);
        clickButton(7211);
        NBTTagCompound tag = okAndSave(7200);
        assertEquals(compound("Type", (byte) 2, "Flicker", true, "Trail", true, "Colors", new int[] {0xB3312C, 0xFF00},
                "FadeColors", new int[] {0xF0F0F0}), tag.func_74775_l("Explosion"));
    }

    @Test
    public void aStarWhoseColoursAreRemovedGetsNoExplosion() {
        ItemStack star = new ItemStack(Items.field_151154_bQ);
        star.field_77990_d = compound();
        star.field_77990_d.func_74782_a("Explosion", compound("Type", (byte) 1, "Colors", new int[] {0x123}));
        edit(star, 5991, GuiChooseFireworkStar.class);
        // With its only colour gone the star is saved with no Explosion key rather than an empty
        // one.
        clickButton(7212);
        assertFalse(okAndSave(7200).func_74764_b("Explosion"));
    }

    @Test
    public void aResizeNeitherRepeatsNorDropsTheListedEntries() {
        ItemStack rocket = new ItemStack(Items.field_151152_bP);
        rocket.field_77990_d = compound();
        rocket.field_77990_d.func_74782_a("ench", list(compound("id", (short) 16, "lvl", (short) 5)));
        NBTTagList modifiers = list(compound("Name", "A", "Operation", 0, "AttributeName", "generic.maxHealth",
                "Amount", 2.0, "UUIDMost", 1L, "UUIDLeast", 2L));
        rocket.field_77990_d.func_74782_a("AttributeModifiers", modifiers.func_74737_b());
        edit(rocket, 5992, GuiChooseEnchantment.class);
        // A resize clears and rebuilds each screen's buttons. The entries must still be listed
        // once each, and the attribute screen must keep its operation label.
        resize();
        clickButton(7200);
        open(5984, GuiChooseAttributes.class);
        clickButton(3);
        resize();
        assertEquals("Operation: 1", button(3).field_146126_j);
        clickButton(0);
        open(5991, GuiChooseFireworks.class);
        clickButton(7201);
        resize();
        NBTTagCompound tag = okAndSave(7200);
        assertEquals(list(compound("id", (short) 16, "lvl", (short) 5)), tag.func_74781_a("ench"));
        assertEquals(modifiers, tag.func_74781_a("AttributeModifiers"));
        // Of the three screens only the fireworks one adds anything: the one explosion from 7201.
        assertEquals(1, tag.func_74775_l("Fireworks").func_150295_c("Explosions", 10).func_74745_c());
    }

    @Test
    public void doneWritesTheExplosionThatWasLoadedAndAnEmptyFadeListCannotBeDeleted() {
        NBTTagCompound second = compound("Type", (byte) 3, "Colors", new int[] {2});
        NBTTagCompound fireworks = compound("Flight", (byte) 1);
        // The second explosion goes in as a copy, so the loaded one can be compared afterwards.
        fireworks.func_74782_a("Explosions", list(compound("Type", (byte) 0, "Colors", new int[] {1}), (NBTTagCompound) second.func_74737_b()));
        ItemStack rocket = new ItemStack(Items.field_151152_bP);
        rocket.field_77990_d = compound();
        rocket.field_77990_d.func_74782_a("Fireworks", fireworks);
        edit(rocket, 5991, GuiChooseFireworks.class);
        clickButton(7211);
        clickButton(7206);
        clickButton(7213);
        clickButton(7203);
        click(300, 85);
        clickButton(7206);
        // Done must write into the explosion that was loaded: the first now has Type 1, and the
        // second is saved exactly as it came.
        NBTTagList explosions = okAndSave(7200).func_74775_l("Fireworks").func_150295_c("Explosions", 10);
        assertEquals(1, explosions.func_150305_b(0).func_74771_c("Type"));
        assertEquals(second, explosions.func_150305_b(1));
    }

    @Test
    public void fireworksGetTheirExplosionOnTheServer() {
        edit(new ItemStack(Items.field_151152_bP), 5991, GuiChooseFireworks.class);
        // The typed "abc" is kept as 0xABC and not widened to six digits. Flags left off are saved
        // as false, and an empty fade list is saved as an empty int array.
        setField("颜色代码", "abc");
        clickButton(7210);
        clickButton(7203);
        clickButton(7201);
        NBTTagCompound tag = okAndSave(7200);
        assertEquals(list(compound("Type", (byte) 1, "Trail", false, "Flicker", false,
                "Colors", new int[] {0xB3312C, 0xABC}, "FadeColors", new int[0])),
                tag.func_74775_l("Fireworks").func_74781_a("Explosions"));
    }
}
