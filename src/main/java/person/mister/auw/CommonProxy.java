/*
 * Base proxy in which every hook except load is empty and getEntityMouseOver returns null. load
 * registers BaseMod.instance on the FML event bus and stores a new "AUW" network channel, served
 * by ChannelHandler, in BaseMod.channels.
 */
package person.mister.auw;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Keyboard;

public class CommonProxy {
	
	public int keyCode = Keyboard.KEY_R;

	public void preInit() {
		
	}
	
	public void load() {
		FMLCommonHandler.instance().bus().register(BaseMod.instance);
		BaseMod.channels = NetworkRegistry.INSTANCE.newChannel("AUW", new person.mister.auw.packets.ChannelHandler());
	}
	
	public void playerTick() {
		
	}
	
	public void press() {
		
	}
	
	public void saveConfigs() {
	}
	
	public void loadConfigs() {
	}
	
	public MovingObjectPosition getEntityMouseOver() {
		return null;
	}
}
