/*
 * Edits a dropper's custom name and its nine item slots, then rebuilds a dropper tile entity from
 * what was entered. The constructor reads the passed entity's saved tags into name and the items
 * array. Each frame draws a three-by-three slot grid; hovering highlights a cell, and a held click
 * or key opens a slot editor that writes back into items. Button 0 runs updateDropper, whose new
 * entity getTileEntity then returns.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityDropper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiModifySlot;
import person.mister.auw.GuiNamedTextField;

public class GuiEditDropper extends GuiEditTileEntity {
    private int addX;
    private int addY;
    private GuiScreen parent;
    private TileEntityDropper dropper;
    /**
     * Grid cell i sits at column i % 3 and row i / 3; a null entry draws as an empty slot.
     */
    private ItemStack[] items = new ItemStack[9];
    private String name;
    private GuiNamedTextField nameField;
    private boolean rPress;
    private boolean click;

    public GuiEditDropper(GuiScreen parent, TileEntity dropper) {
        this.dropper = (TileEntityDropper) dropper;
        this.parent = parent;
        // With no entity given, a blank dropper stands in so reading its tags still works.
        if (dropper == null) dropper = this.dropper = new TileEntityDropper();
        NBTTagCompound tags = new NBTTagCompound();
        // Writing the entity's state into an empty compound lets the name and item list be read
        // back as tags.
        dropper.func_145841_b(tags);
        if (tags.func_74764_b("CustomName")) this.name = tags.func_74779_i("CustomName");

        // 10 = compound tag type
        NBTTagList list = tags.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound itemTags = list.func_150305_b(i);
            // The unsigned mask gives 0 to 255, so any slot byte past 8, such as -1 read as 255,
            // is skipped.
            int slot = itemTags.func_74771_c("Slot") & 255;
            if (slot >= 0 && slot < items.length) items[slot] = ItemStack.func_77949_a(itemTags);
        }
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        this.textFields.clear();
        super.func_73866_w_();
        // Centers a 320 by 240 area; every grid, field and button position is an offset from these
        // two values.
        this.addX = field_146294_l / 2 - 160;
        this.addY = field_146295_m / 2 - 120;
        this.rPress = false;
        this.click = false;
        this.field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置"));
        this.field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消"));

        nameField = new GuiNamedTextField(this.field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "投掷器名称");
        if (name != null) nameField.func_146180_a(name);
        this.textFields.add(nameField);
        colorButton(addX + 220, addY + 25);
    }

    @Override
    public void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        // Button 1 leaves without building a new entity, so cancelling keeps the original dropper.
        if (button.field_146127_k == 0) {
            updateDropper();
            save();
            this.field_146297_k.func_147108_a(parent);
        } else if (button.field_146127_k == 1) this.field_146297_k.func_147108_a(parent);
    }

    @Override
    public void func_73869_a(char key, int keyCode) {
        super.func_73869_a(key, keyCode);
        // The name mirrors the field on every key. Empty text becomes null, so updateDropper()
        // writes no CustomName.
        if (nameField.func_146179_b().isEmpty()) name = null;
        else name = nameField.func_146179_b();
        if (keyCode == BaseMod.proxy.keyCode) rPress = true;
    }

    @Override
    public void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        // Only the left button arms a click; draw still checks the button is held before opening
        // the editor.
        if (button == 0) click = true;
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        func_146276_q_();
        if (BaseMod.debugMode) func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877FF44);
        super.func_73863_a(x, y, partialTicks);
        for (int i = 0; i < items.length; i++) {
            drawStack(items[i], i % 3 * 18 + addX + 130, i / 3 * 18 + addY + 50, x, y, true, false);
        }
        if (x > addX + 130 && x < addX + 184 && y > addY + 50 && y < addY + 104) {
            // Cells are 18 pixels; x = addX + 149, y = addY + 69 gives 19/18 + (19/18) * 3 = 1 + 3
            // = 4, the centre cell.
            final int index = (x - addX - 130) / 18 + (y - addY - 50) / 18 * 3;
            // Lighting and depth test are switched off so the highlight and tooltip draw over the
            // item icons.
            GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT);
            try {
                GL11.glDisable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                func_73733_a(index % 3 * 18 + addX + 130, index / 3 * 18 + addY + 50, index % 3 * 18 + addX + 146, index / 3 * 18 + addY + 66, 0x80FFFFFF, 0x80FFFFFF);
                if (items[index] != null) renderTooltip(items[index], x, y);
                if (click && Mouse.isButtonDown(0) || rPress && Keyboard.isKeyDown(BaseMod.proxy.keyCode)) {
                    Minecraft.func_71410_x().func_147108_a(new GuiModifySlot(this, items[index], index) {
                        @Override
                        public void save() {
                            GuiEditDropper.this.items[slotIndex] = stack;
                        }
                    });
                }
            } catch (Exception e) {
                // Errors in this cell's drawing or editor opening appear as red text split over
                // two lines rather than escaping draw.
                func_73731_b(field_146289_q, "ERR", index % 3 * 18 + addX + 130, index / 3 * 18 + addY + 50, 0xFF0000);
                func_73731_b(field_146289_q, "OR", index % 3 * 18 + addX + 130, index / 3 * 18 + addY + 59, 0xFF0000);
            }
            GL11.glPopAttrib();
        }
    }

    public void updateDropper() {
        NBTTagCompound tags = new NBTTagCompound();
        tags.func_74778_a("id", "Dropper");
        tags.func_74768_a("x", dropper.field_145851_c);
        tags.func_74768_a("y", dropper.field_145848_d);
        tags.func_74768_a("z", dropper.field_145849_e);
        if (name != null && !name.isEmpty()) tags.func_74778_a("CustomName", name);

        // Only non-null slots are written, each with its index stored as a byte.
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74774_a("Slot", (byte) i);
                items[i].func_77955_b(slotTag);
                list.func_74742_a(slotTag);
            }
        }
        tags.func_74782_a("Items", list);

        // The dropper field is swapped for a fresh entity loaded from these tags; only the
        // coordinates carry over from the old one.
        dropper = new TileEntityDropper();
        dropper.func_145839_a(tags);
    }

    @Override
    public TileEntity getTileEntity() {
        return dropper;
    }

    @Override
    public void save() {

    }

    @Override
    public int getBlockID() {
        return 158;
    }
}
