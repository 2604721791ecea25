/*
 * Edits an enchantment table's custom name and rebuilds the table tile entity from it. The
 * constructor reads any existing name from the entity's tags. Init shows the name field with two
 * buttons, and typing keeps name in step with the field. Button 0 runs updateTable, which builds a
 * fresh entity that getTileEntity returns; button 1 returns to the parent unchanged.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityEnchantmentTable;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;

public class GuiEditEnchantmentTable extends GuiEditTileEntity {
    private int addX;
    private int addY;
    private GuiScreen parent;
    private TileEntityEnchantmentTable table;
    private String name;
    private GuiNamedTextField nameField;
    private boolean rPress;
    private boolean click;

    public GuiEditEnchantmentTable(GuiScreen parent, TileEntity table) {
        this.table = (TileEntityEnchantmentTable) table;
        this.parent = parent;
        // A missing entity is replaced by a new table so the tags below can still be read.
        if (table == null) table = this.table = new TileEntityEnchantmentTable();
        NBTTagCompound tags = new NBTTagCompound();
        table.func_145841_b(tags);
        if (tags.func_74764_b("CustomName")) this.name = tags.func_74779_i("CustomName");
    }

    @Override
    public void func_73866_w_() {
        // Clearing first stops a repeated init from stacking duplicate buttons and fields.
        this.field_146292_n.clear();
        this.textFields.clear();
        super.func_73866_w_();
        this.addX = field_146294_l / 2 - 160;
        this.addY = field_146295_m / 2 - 120;
        this.rPress = false;
        this.click = false;
        this.field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置"));
        this.field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消"));

        nameField = new GuiNamedTextField(this.field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "附魔台名称");
        // Restoring from name keeps typed text across a re-init.
        if (name != null) nameField.func_146180_a(name);
        this.textFields.add(nameField);
        colorButton(addX + 220, addY + 25);
    }

    @Override
    public void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        if (button.field_146127_k == 0) {
            updateTable();
            save();
            this.field_146297_k.func_147108_a(parent);
        } else if (button.field_146127_k == 1) this.field_146297_k.func_147108_a(parent);
    }

    @Override
    public void func_73869_a(char key, int keyCode) {
        super.func_73869_a(key, keyCode);
        // Empty text clears name, so updateTable writes no CustomName tag.
        if (nameField.func_146179_b().isEmpty()) name = null;
        else name = nameField.func_146179_b();
        if (keyCode == BaseMod.proxy.keyCode) rPress = true;
    }

    @Override
    public void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);
        if (button == 0) click = true;
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        func_146276_q_();
        // In debug mode the 320 by 240 layout area is tinted so its bounds can be seen.
        if (BaseMod.debugMode) func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877FF44);
        super.func_73863_a(x, y, partialTicks);
    }

    public void updateTable() {
        NBTTagCompound tags = new NBTTagCompound();
        // The table carries no items, so the tags hold only id, coordinates and an optional name.
        tags.func_74778_a("id", "EnchantTable");
        tags.func_74768_a("x", table.field_145851_c);
        tags.func_74768_a("y", table.field_145848_d);
        tags.func_74768_a("z", table.field_145849_e);
        if (name != null && !name.isEmpty()) tags.func_74778_a("CustomName", name);

        // Replacing the field means getTileEntity returns this rebuilt table, not the one passed
        // in.
        table = new TileEntityEnchantmentTable();
        table.func_145839_a(tags);
    }

    @Override
    public TileEntity getTileEntity() {
        return table;
    }

    @Override
    public void save() {

    }

    @Override
    public int getBlockID() {
        return 116;
    }
}
