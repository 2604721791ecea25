/*
 * Edits a command block's custom name, stored command and success count, then rebuilds a
 * command-block tile entity from the edited values. The constructor copies the given tile entity,
 * or a new one when it is null, into name, command and successCount. func_73866_w_ fills three
 * text fields from these values, and each key press copies the fields back. Button 0 calls
 * updateCommandBlock, which writes the values and the old coordinates into tags and loads them
 * into a new TileEntityCommandBlock that getTileEntity returns. Button 1 returns to parent without
 * rebuilding.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityCommandBlock;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;

public class GuiEditCommand extends GuiEditTileEntity
{
    public GuiEditCommand(GuiScreen parent, TileEntity tileEntity)
    {
        // Casting null is allowed, so a null argument reaches the fallback below, which supplies a
        // fresh command block to read from.
        block = (TileEntityCommandBlock)tileEntity;
        this.parent = parent;

        if (tileEntity == null)
        {
            tileEntity = block = new TileEntityCommandBlock();
        }

        NBTTagCompound nbt = new NBTTagCompound();
        // Values are read once here. After this, edits live only in this screen's fields and text
        // fields.
        tileEntity.func_145841_b(nbt);

        if (nbt.func_74764_b("CustomName"))
        {
            name = nbt.func_74779_i("CustomName");
        }

        command = nbt.func_74779_i("Command");
        successCount = nbt.func_74762_e("SuccessCount");
    }

    @Override
    public void func_73866_w_()
    {
        // Both lists are cleared first so that re-initialising, such as after a resize, does not
        // duplicate widgets.
        field_146292_n.clear();
        textFields.clear();
        super.func_73866_w_();

        addX = field_146294_l / 2 - 160;
        addY = field_146295_m / 2 - 120;

        rPress = false;
        click = false;

        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消"));

        nameField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "命令方块名称");

        if (name != null)
        {
            nameField.func_146180_a(name);
        }

        textFields.add(nameField);

        successField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 55, 100, 10, "成功数量");
        // Concatenating with an empty string turns the int into its decimal text.
        successField.func_146180_a(successCount + "");
        textFields.add(successField);

        commandField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 150, addY + 80, 300, 10, "命令");

        if (command != null)
        {
            commandField.func_146180_a(command);
        }

        textFields.add(commandField);

        colorButton(addX + 220, addY + 25);
    }

    @Override
    public void func_146284_a(GuiButton btn)
    {
        super.func_146284_a(btn);

        if (btn.field_146127_k == 0)
        {
            // updateCommandBlock must run before the screen switches back, because it replaces
            // block with the rebuilt one that getTileEntity returns.
            updateCommandBlock();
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

        // An empty name field is stored as null, and updateCommandBlock then writes no CustomName.
        if (nameField.func_146179_b().isEmpty())
        {
            name = null;
        }
        else
        {
            name = nameField.func_146179_b();
        }

        try
        {
            // Input that fails to parse, such as an empty field or a number beyond int range,
            // leaves successCount at its last valid value and sets formatError.
            successCount = Integer.parseInt(successField.func_146179_b());
            formatError = 0;
        }
        catch (Exception e)
        {
            // The stack trace is printed only on the first failure after a successful parse.
            // Repeated bad key presses therefore do not flood the log.
            if (formatError == 0)
            {
                e.printStackTrace();
            }

            formatError = 1;
        }

        // The command text is copied as typed, including when it is empty.
        command = commandField.func_146179_b();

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

        // The red message stays at the top-left of the layout area for as long as the most recent
        // parse has failed.
        if (formatError > 0)
        {
            func_73731_b(field_146289_q, "数字过大或格式错误", addX, addY, 0xff0000);
        }
    }

    public void updateCommandBlock()
    {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("id", "Control");
        nbt.func_74768_a("x", block.field_145851_c);
        nbt.func_74768_a("y", block.field_145848_d);
        nbt.func_74768_a("z", block.field_145849_e);

        if (name != null && !name.isEmpty())
        {
            nbt.func_74778_a("CustomName", name);
        }

        // While formatError is set, this writes the last number that parsed, not the text shown in
        // the field.
        nbt.func_74768_a("SuccessCount", successCount);
        nbt.func_74778_a("Command", command);
        block = new TileEntityCommandBlock();
        block.func_145839_a(nbt);
    }

    @Override
    public TileEntity getTileEntity()
    {
        return block;
    }

    @Override
    public void save()
    {
    }

    @Override
    public int getBlockID()
    {
        return 137;
    }

    private int addX;
    private int addY;
    private GuiScreen parent;
    /**
     * This holds 0 after a successful parse of the success field and 1 after a failed one.
     */
    private int formatError;
    private TileEntityCommandBlock block;
    private String name;
    private GuiNamedTextField nameField;
    private String command;
    private GuiNamedTextField commandField;
    private int successCount;
    private GuiNamedTextField successField;
    private boolean rPress;
    private boolean click;
}
