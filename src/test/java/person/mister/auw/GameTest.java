package person.mister.auw;

import java.lang.reflect.Field;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import person.mister.auw.tileEntity.TileEntityFavorites;

/**
 * Starts the stand-in game with the mod loaded as Forge does and plays it as a person would: keys,
 * clicks and typing, each followed by game ticks. Coordinates are the screens' own (427x240).
 */
public abstract class GameTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Minecraft mc;
    protected IntegratedServer server;

    @Before
    public void startGame() {
        // These lists are static and outlive a game, so they are cleared before every start.
        GuiModifySlot.favoritePages.clear();
        GuiModifySlot.history.clear();
        TileEntityFavorites.favorites.clear();
        BaseMod.debugMode = false;
        mc = Minecraft.start(folder.getRoot(), BaseMod.class);
        server = mc.func_71401_C();
    }

    protected void tick() {
        mc.func_71407_l();
    }

    protected void key(int key, char ch) {
        Keyboard.press(key, ch);
        tick();
        Keyboard.release(key);
        tick();
    }

    protected void pressR() {
        key(Keyboard.KEY_R, 'r');
    }

    protected void type(String text) {
        for (char ch : text.toCharArray()) {
            key(0, ch);
        }
    }

    protected void moveMouse(int x, int y) {
        // Mouse coordinates are doubled and counted from the bottom: y 0 on the 240-high screen
        // becomes 478.
        Mouse.setCursorPosition(2 * x, 2 * (239 - y));
    }

    protected void click(int x, int y) {
        moveMouse(x, y);
        // Press and release fall in separate ticks, so the screen sees both.
        Mouse.press(0);
        tick();
        Mouse.release(0);
        tick();
    }

    /** Presses the left button over one point and lets it go over another, a tick apart. */
    protected void drag(int fromX, int fromY, int toX, int toY) {
        moveMouse(fromX, fromY);
        Mouse.press(0);
        tick();
        // The cursor moves while the button is held, and the release is read at the target in the
        // next tick.
        moveMouse(toX, toY);
        Mouse.release(0);
        tick();
    }

    /** A window resize: the screen's buttons are cleared and it is initialised again. */
    protected void resize() {
        mc.field_71462_r.func_146280_a(mc, 427, 240);
        tick();
    }

    protected GuiButton button(int id) {
        return ((GuiWithTextBoxes) mc.field_71462_r).getButtonFromId(id);
    }

    protected void clickButton(int id) {
        GuiButton b = button(id);
        // 3 pixels in from the corner lands inside the button.
        click(b.field_146128_h + 3, b.field_146129_i + 3);
    }

    protected GuiNamedTextField field(String label) {
        for (GuiTextField f : ((GuiWithTextBoxes) mc.field_71462_r).textFields) {
            if (f instanceof GuiNamedTextField && label.equals(((GuiNamedTextField) f).aboveText)) {
                return (GuiNamedTextField) f;
            }
        }
        throw new AssertionError("no field " + label);
    }

    /** Clicks into the field, clears it with End and Backspace and types the text. */
    protected void setField(GuiTextField f, String text) {
        // Clicks near the right end of the field, at half its height.
        click(at(f, "x") + at(f, "width") - 2, at(f, "y") + at(f, "height") / 2);
        // 207 is the LWJGL code for End, which puts the cursor after the last character.
        key(207, '\0');
        // One Backspace for each character already in the field.
        for (int i = f.func_146179_b().length(); i > 0; i--) {
            key(Keyboard.KEY_BACK, '\b');
        }
        type(text);
    }

    protected void setField(String label, String text) {
        setField(field(label), text);
    }

    private static int at(GuiTextField f, String name) {
        try {
            // Position and size of GuiTextField are private, so they are read by reflection.
            Field field = GuiTextField.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(f);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the block in both worlds, as a world that client and server share. */
    protected void placeBoth(int x, int y, int z, Block block, int meta) {
        mc.field_71441_e.func_147465_d(x, y, z, block, meta, 3);
        server.world.func_147465_d(x, y, z, block, meta, 3);
    }

    protected void lookAt(int x, int y, int z) {
        mc.field_71476_x = new MovingObjectPosition(x, y, z, 1);
    }

    protected static NBTTagCompound tags(TileEntity tileE) {
        NBTTagCompound tags = new NBTTagCompound();
        tileE.func_145841_b(tags);
        return tags;
    }

    protected NBTTagCompound serverTags(int x, int y, int z) {
        return tags(server.world.func_147438_o(x, y, z));
    }
}
