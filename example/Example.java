import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Keyboard;

import person.mister.auw.BaseMod;

/**
 * Does Forge's part and no more: loads the mod into the stand-in game, puts the player in a small
 * world holding a sword with a chest in front of them, and presses R twice, once at the chest and
 * once at nothing, printing which screen opened and what it shows.
 */
public class Example {
    public static void main(String[] args) {
        Minecraft mc = Minecraft.start(new File("target/example-game"), BaseMod.class);
        mc.field_71439_g.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151048_u));
        mc.field_71441_e.func_147465_d(0, 64, 2, Blocks.field_150486_ae, 0, 3);
        mc.func_71401_C().world.func_147465_d(0, 64, 2, Blocks.field_150486_ae, 0, 3);

        mc.field_71476_x = new MovingObjectPosition(0, 64, 2, 2);
        press(mc);
        NBTTagCompound chest = new NBTTagCompound();
        mc.field_71441_e.func_147438_o(0, 64, 2).func_145841_b(chest);
        System.out.println("  the chest it edits: " + BaseMod.nbtToString(chest));
        mc.func_147108_a(null);

        mc.field_71476_x = null;
        press(mc);
        System.out.println("  the held item: " + BaseMod.nbtToString(mc.field_71439_g.field_71071_by.func_70448_g().func_77955_b(new NBTTagCompound())));
    }

    private static void press(Minecraft mc) {
        Keyboard.press(Keyboard.KEY_R, 'r');
        mc.func_71407_l();
        Keyboard.release(Keyboard.KEY_R);
        mc.func_71407_l();
        GuiScreen screen = mc.field_71462_r;
        System.out.println("R opened " + (screen == null ? "nothing" : screen.getClass().getSuperclass().getSimpleName()));
    }
}
