/*
 * Edits a comparator's output signal with one text field and two buttons. The constructor reads
 * OutputSignal from the tile entity's tags, and each key press reparses the field into signal.
 * Button 0 rebuilds comparator from fresh tags through updateComparator and returns to parent,
 * while button 1 returns without rebuilding.
 */
package person.mister.auw.tileEntity;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityComparator;

import person.mister.auw.BaseMod;
import person.mister.auw.GuiNamedTextField;

public class GuiEditComparator extends GuiEditTileEntity {

    private int addX;
    private int addY;
    private GuiScreen parent;

    private TileEntityComparator comparator;
    private int signal;
    private GuiNamedTextField signalField;

    private boolean rPress;
    private boolean click;
    private int formatError;

    public GuiEditComparator(GuiScreen parent, TileEntity tileEntity) {
        comparator = (TileEntityComparator) tileEntity;
        this.parent = parent;
        // A null tile entity is swapped for a new TileEntityComparator so the tag read and the
        // later coordinate reads have an object.
        if(tileEntity == null)
            tileEntity = comparator = new TileEntityComparator();

        NBTTagCompound tags = new NBTTagCompound();
        tileEntity.func_145841_b(tags);

        signal = tags.func_74762_e("OutputSignal");
    }

    @Override
    public void func_73866_w_() {
        // Clearing both lists first keeps a repeated func_73866_w_ from adding the widgets twice.
        field_146292_n.clear();
        textFields.clear();
        super.func_73866_w_();
        // The same 320 by 240 centred region as GuiEditCommandNew: a width of 480 gives addX 80.
        addX = field_146294_l / 2 - 160;
        addY = field_146295_m / 2 - 120;
        rPress = false;
        click = false;

        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 52, field_146295_m - addY - 22, 50, 20, "放置"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 2, field_146295_m - addY - 22, 50, 20, "取消"));

        signalField = new GuiNamedTextField(field_146289_q, field_146294_l / 2 - 50, addY + 30, 100, 10, "输出信号");
        signalField.func_146180_a(signal + "");
        textFields.add(signalField);
    }

    @Override
    public void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        
        if(button.field_146127_k == 0) {
            updateComparator();
            save();
            field_146297_k.func_147108_a(parent);
        } else if(button.field_146127_k == 1)
            field_146297_k.func_147108_a(parent);
    }

    @Override
    public void func_73869_a(char key, int keyCode) {
        super.func_73869_a(key, keyCode);

        try {
            // Parsed as a short, so non-numeric text or values outside -32768 to 32767 set signal
            // to 0; the trace prints only when formatError goes from 0 to 1.
            signal = Short.parseShort(signalField.func_146179_b());
            if(formatError == 1)
                formatError = 0;
        } catch(NumberFormatException e) {
            signal = 0;
            if(formatError == 0)
                e.printStackTrace();
            formatError = 1;
        }

        if(keyCode == BaseMod.proxy.keyCode)
            rPress = true;
    }

    @Override
    public void func_73864_a(int x, int y, int button) {
        super.func_73864_a(x, y, button);

        if(button == 0)
            click = true;    
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        func_146276_q_();

        if(BaseMod.debugMode)
            func_73734_a(addX, addY, field_146294_l - addX, field_146295_m - addY, 0x8877FF44);

        super.func_73863_a(x, y, partialTicks);
    }

    /**
     * Replaces comparator with a new object loaded from tags holding the old coordinates and the
     * signal, and getTileEntity then returns the new one.
     */
    public void updateComparator() {
        NBTTagCompound tags = new NBTTagCompound();
        tags.func_74778_a("id", "Comparator");
        tags.func_74768_a("x", comparator.field_145851_c);
        tags.func_74768_a("y", comparator.field_145848_d);
        tags.func_74768_a("z", comparator.field_145849_e);
        tags.func_74768_a("OutputSignal", signal);

        comparator = new TileEntityComparator();
        comparator.func_145839_a(tags);
    }

    @Override
    public TileEntity getTileEntity() {
        return comparator;
    }

    @Override
    public void save() {
    }

    @Override
    public int getBlockID() {
        return 149;
    }
}
