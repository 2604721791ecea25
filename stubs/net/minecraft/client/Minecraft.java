// Stand-in for Minecraft 1.7.10's Minecraft (the client): only what the mod calls, plus the
// stand-in-only start and loadWorld that tests use to run the game. No game code.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft {
    /** The GUI scale: screens are the window's size divided by it. */
    private static final int GUI_SCALE = 2;
    private static Minecraft theMinecraft;

    /** theWorld */
    public World field_71441_e;
    /** thePlayer */
    public EntityPlayer field_71439_g;
    /** playerController */
    public PlayerControllerMP field_71442_b;
    /** objectMouseOver: what the player looks at, or null. */
    public MovingObjectPosition field_71476_x;
    /** mcDataDir */
    public final File field_71412_D;
    /** currentScreen */
    public GuiScreen field_71462_r;
    /** displayWidth */
    public int field_71443_c = 854;
    /** displayHeight */
    public int field_71440_d = 480;
    /** gameSettings */
    public GameSettings field_71474_y = new GameSettings();
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    /** fontRendererObj */
    public FontRenderer field_71466_p = new FontRenderer(field_71474_y,
            new ResourceLocation("textures/font/ascii.png"), textureManager, false);
    private IntegratedServer integratedServer;

    private Minecraft(File mcDataDir) {
        this.field_71412_D = mcDataDir;
        theMinecraft = this;
    }

    /**
     * Stand-in only: starts the game with its data folder (created if missing): fresh keyboard and
     * mouse, a new Minecraft (the singleton), the mods loaded as Forge does, then loadWorld().
     */
    public static Minecraft start(File mcDataDir, Class<?>... modClasses) {
        Keyboard.create();
        Mouse.create();
        mcDataDir.mkdirs();
        Minecraft mc = new Minecraft(mcDataDir);
        Loader.instance().loadMods(modClasses);
        mc.loadWorld();
        return mc;
    }

    /**
     * Stand-in only: joins a new single-player game in creative mode: a client world and player
     * ("Player", at 0.5 64 0.5), an integrated server with its own world and player (same profile
     * and place), the player controller, and every mod channel's NET_HANDLER set on both sides.
     * Nothing is targeted.
     */
    public void loadWorld() {
        GameProfile profile = new GameProfile(
                UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
        field_71441_e = new World();
        field_71439_g = new EntityPlayer(field_71441_e, profile);
        integratedServer = new IntegratedServer(profile);
        for (EntityPlayer player : new EntityPlayer[] {field_71439_g, integratedServer.player}) {
            player.func_70107_b(0.5, 64.0, 0.5);
            player.field_71075_bZ.field_75098_d = true;
        }
        field_71442_b = new PlayerControllerMP(this);
        field_71476_x = null;
        NetworkRegistry.INSTANCE.setNetHandlers(new NetHandlerPlayClient(),
                new NetHandlerPlayServer(integratedServer.player));
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    /**
     * displayGuiScreen: the old screen's onGuiClosed, then the new one (null = back to the game)
     * is set up at the window's size scaled down.
     */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            // The scale is fixed at 2 here; the game derives it from the settings and the window,
            // which gives 2 at 854 by 480.
            screen.func_146280_a(this, field_71443_c / GUI_SCALE, field_71440_d / GUI_SCALE);
        }
    }

    /** setIngameFocus: back to the game, closing any screen. */
    public void func_71381_h() {
        if (field_71462_r != null) {
            func_147108_a(null);
        }
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** getSoundHandler */
    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    /** getIntegratedServer */
    public IntegratedServer func_71401_C() {
        return integratedServer;
    }

    /**
     * runTick: an open screen handles the queued input, updates and is drawn at the mouse's
     * position; with no screen the queued input is consumed (a KeyInputEvent per key event). Then
     * a PlayerTickEvent (START) goes on the FML bus.
     */
    public void func_71407_l() {
        if (field_71462_r != null) {
            field_71462_r.func_146269_k();
            if (field_71462_r != null) {
                field_71462_r.func_73876_c();
            }
            GuiScreen screen = field_71462_r;
            if (screen != null) {
                int x = Mouse.getX() * screen.field_146294_l / field_71443_c;
                int y = screen.field_146295_m - Mouse.getY() * screen.field_146295_m / field_71440_d - 1;
                screen.func_73863_a(x, y, 0.0F);
            }
        } else {
            // Mouse events are dropped here without the MouseInputEvent that FML posts for each
            // one in the game.
            while (Mouse.next()) {
                // nothing to do with the mouse in the game itself
            }
            while (Keyboard.next()) {
                FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
            }
        }
        // Only this event is posted here; the game also posts client tick events and ticks the
        // world.
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, field_71439_g));
    }
}
