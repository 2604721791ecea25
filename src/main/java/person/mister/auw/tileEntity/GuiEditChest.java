/*
 * Edits a chest's custom name and 27 item slots on a screen, then rebuilds a chest tile entity
 * from those edits. The constructor copies the given tile entity, or a new empty chest when it is
 * null, into name and items. Key presses keep name in step with the text field. Clicking, or
 * pressing the proxy key, over a grid cell opens GuiModifySlot, whose save writes the chosen stack
 * back into items. Button 0 calls updateChest, which packs name, items and the old coordinates
 * into tags and loads them into a new TileEntityChest that getTileEntity then returns.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiModifySlot;
import person.mister.auw.GuiNamedTextField;

public class GuiEditChest extends GuiEditTileEntity
{
    public GuiEditChest(GuiScreen parent, TileEntity tileEntity)
    {
        // The cast comes before the null check. A null argument casts to null without error, and
        // the fallback below then supplies an empty chest so the tag read can proceed.
        chest = (TileEntityChest)tileEntity;
        this.parent = parent;

        if (tileEntity == null)
        {
            tileEntity = chest = new TileEntityChest();
        }

        // The name and items are read once from the tags filled by tileEntity. Later edits change only this
        // screen's fields.
        NBTTagCompound tags = new NBTTagCompound();
        tileEntity.func_145841_b(tags);

        if (tags.func_74764_b("CustomName"))
        {
            name = tags.func_74779_i("CustomName");
        }

        NBTTagList list = tags.func_150295_c("Items", 10);

        for (int i = 0; i < list.func_74745_c(); ++i)
        {
            // Each list entry holds one stack together with its Slot byte.
            NBTTagCompound itemTag = list.func_150305_b(i);
            // Masking with 255 reads the Slot byte as 0..255, so slot is never negative. Entries at
            // index 27 or above are dropped.
            int slot = itemTag.func_74771_c("Slot") & 255;

            if (slot >= 0 && slot < this.items.length)
            {
                // If two entries share the same Slot, the later one replaces the earlier.
                this.items[slot] = ItemStack.func_77949_a(itemTag);
            }
        }
    }

    @Override
    public void func_73866_w_()
    {
        // Both lists are cleared first so that widgets do not pile up when the screen is
        // initialised again, as happens after a resize.
        field_146292_n.clear();
        textFields.clear();
        super.func_73866_w_();

        // addX and addY are the top-left corner of a 320 by 240 area centred on the screen. The
        // buttons, the name field and the slot grid are all placed relative to it.
        addX = field_146294_l / 2 - 160;
        addY = field_146295_m / 2 - 120;

        // Both flags start false on each init, so a press made before the screen was shown cannot
        // open the slot editor.
        rPress = false;
        click = false;

        // func_146284_a dispatches on ids 0 and 1. Id 0 applies the edits and goes back; id 1 goes
        // back to parent without calling updateChest.
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消"));

        nameField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "箱子名称");

        if (name != null)
        {
            nameField.func_146180_a(name);
        }

        textFields.add(nameField);

        colorButton(addX + 220, addY + 25);
    }

    @Override
    public void func_146284_a(GuiButton btn)
    {
        super.func_146284_a(btn);

        if (btn.field_146127_k == 0)
        {
            // updateChest must run before the screen switches back, because it replaces chest with
            // the rebuilt one that getTileEntity hands out.
            updateChest();
            save();
            field_146297_k.func_147108_a(parent);
        }
        else if (btn.field_146127_k == 1)
        {
            field_146297_k.func_147108_a(parent);
        }
    }

    @Override
    public void func_73869_a(char key, int keyCode)
    {
        super.func_73869_a(key, keyCode);

        // An empty field is stored as null, and updateChest then writes no CustomName.
        if (nameField.func_146179_b().isEmpty())
        {
            name = null;
        }
        else
        {
            name = nameField.func_146179_b();
        }

        // This only sets the flag. func_73863_a opens the slot editor if the key is still held
        // while the pointer is over a cell.
        if (keyCode == BaseMod.proxy.keyCode)
        {
            this.rPress = true;
        }
    }

    @Override
    public void func_73864_a(int x, int y, int btn)
    {
        super.func_73864_a(x, y, btn);

        if (btn == 0)
        {
            this.click = true;
        }
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks)
    {
        this.func_146276_q_();

        if (BaseMod.debugMode)
        {
            func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877ff44);
        }

        super.func_73863_a(x, y, partialTicks);

        // Slot i is drawn at column i % 9 and row i / 9, in 18-pixel cells. For example, slot 10
        // is drawn at addX + 98, addY + 68.
        for (int i = 0; i < items.length; i++)
        {
            drawStack(items[i], i % 9 * 18 + addX + 80, i / 9 * 18 + addY + 50, x, y, true, false);
        }

        // These bounds cover three rows of nine cells. Column and row come from dividing the
        // offsets by 18, so a pointer at addX + 100, addY + 70 gives 1 + 1 * 9 = slot 10. The
        // largest reachable index is 8 + 2 * 9 = 26.
        if (x > addX + 80 && x < addX + 240 && y > addY + 50 && y < addY + 104)
        {
            int i = (x - addX - 80) / 18 + (y - addY - 50) / 18 * 9;
            // Lighting and depth test are turned off so the translucent 16 by 16 highlight draws
            // over the item icon. The pop after the catch restores them even when an exception
            // occurs.
            GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT);

            try
            {
                GL11.glDisable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                func_73733_a(i % 9 * 18 + addX + 80, i / 9 * 18 + addY + 50, i % 9 * 18 + addX + 96, i / 9 * 18 + addY + 66, 0x80ffffff, 0x80ffffff);

                if (items[i] != null)
                {
                    renderTooltip(items[i], x, y);
                }

                // A flag records that the press began on this screen, and the isButtonDown or
                // isKeyDown check requires it to still be held. The flags are cleared only in
                // func_73866_w_.
                if ((click && Mouse.isButtonDown(0)) || (rPress && Keyboard.isKeyDown(BaseMod.proxy.keyCode)))
                {
                    Minecraft.func_71410_x().func_147108_a(new GuiModifySlot(this, items[i], i)
                    {
                        @Override
                        public void save()
                        {
                            // slotIndex and stack come from GuiModifySlot. This writes the edited
                            // stack into this screen's array; it reaches the tile entity only when
                            // updateChest runs.
                            GuiEditChest.this.items[slotIndex] = stack;
                        }
                    });
                }
            }
            catch (Exception e)
            {
                // Any exception during the highlight, tooltip or editor opening is shown as red
                // text in the cell instead of escaping the draw call.
                func_73731_b(field_146289_q, "ERR", i % 9 * 18 + addX + 80, i / 9 * 18 + addY + 50, 0xff0000);
                func_73731_b(field_146289_q, "OR", i % 9 * 18 + addX + 80, i / 9 * 18 + addY + 55 + 4, 0xff0000);
            }

            GL11.glPopAttrib();
        }
    }

    public void updateChest()
    {
        // The chest is rebuilt from scratch. Coordinates come from the current chest, null slots
        // are left out, and func_145839_a loads the tags into a fresh TileEntityChest that
        // replaces chest.
        NBTTagCompound tags = new NBTTagCompound();
        tags.func_74778_a("id", "Chest");
        tags.func_74768_a("x", chest.field_145851_c);
        tags.func_74768_a("y", chest.field_145848_d);
        tags.func_74768_a("z", chest.field_145849_e);

        if (name != null && !name.isEmpty())
        {
            tags.func_74778_a("CustomName", name);
        }

        NBTTagList list = new NBTTagList();

        for (int i = 0; i < items.length; ++i)
        {
            if (items[i] != null)
            {
                NBTTagCompound nbt = new NBTTagCompound();
                // i is at most 26, so the byte cast keeps its value, and the constructor's & 255
                // reads it back unchanged.
                nbt.func_74774_a("Slot", (byte)i);
                items[i].func_77955_b(nbt);
                list.func_74742_a(nbt);
            }
        }

        tags.func_74782_a("Items", list);

        chest = new TileEntityChest();
        chest.func_145839_a(tags);
    }

    @Override
    public TileEntity getTileEntity()
    {
        return chest;
    }

    @Override
    public void save()
    {
    }

    @Override
    public int getBlockID()
    {
        return 54;
    }

    private int addX;
    private int addY;
    private GuiScreen parent;
    private TileEntityChest chest;
    /**
     * The array is indexed by slot, and null marks an empty slot. Its length bounds both reading
     * and drawing.
     */
    private ItemStack[] items = new ItemStack[27];
    private String name;
    private GuiNamedTextField nameField;
    private boolean rPress;
    private boolean click;
}
