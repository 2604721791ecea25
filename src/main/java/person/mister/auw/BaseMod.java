/*
 * Acts as the mod's entry point and as a small text formatter for NBT data. The preInit, load and
 * player tick handlers, and the press, config and mouse-over methods, hand straight to the sided
 * proxy, which holds the real behavior. The static helpers write NBT compounds, lists and
 * primitives as brace-and-colon text: integer suffix letters are dropped, floats and doubles go
 * through round to two places, and lists are read by draining a copy so the caller's tag stays
 * whole. The two nbtToString overloads differ on list entries, and only the two-argument one
 * formats them through itself.
 */
package person.mister.auw;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLEmbeddedChannel;
import cpw.mods.fml.relauncher.Side;

import java.math.BigDecimal;
import java.util.EnumMap;
import java.util.Iterator;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.MovingObjectPosition;

@Mod(modid = "alluwant", name = "背包物品编辑器", version = "2.1")
public class BaseMod {
	@Mod.Instance("alluwant")
	public static BaseMod instance;
	
	public static boolean debugMode = false;

    public static EnumMap<Side, FMLEmbeddedChannel> channels;
    public static int sentPacket;
    
    
    /**
     * FML injects a ClientProxy on the client and a ServerProxy on a dedicated server, so the
     * delegating methods below act per side.
     */
    @SidedProxy(clientSide = "person.mister.auw.ClientProxy", serverSide = "person.mister.auw.ServerProxy")
    public static CommonProxy proxy;

    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit();
	}

    @Mod.EventHandler
    public void load(FMLInitializationEvent event) {
        proxy.load();
    }
	
    @Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		
    }
	
	/**
	 * No phase or side filter is applied, so the proxy runs for both the START and the END phase
	 * of each player tick event that reaches here.
	 */
	@SubscribeEvent
	public void playerTick(TickEvent.PlayerTickEvent event) {
        proxy.playerTick();
	}
	
	@SubscribeEvent
	public void tick(InputEvent.KeyInputEvent event) {
    }
	
	public void press() {
        proxy.press();
	}
	
	public void saveConfigs() {
	    proxy.saveConfigs();
	}
	
	public void loadConfigs() {
	    proxy.loadConfigs();
	}
	
	public MovingObjectPosition getEntityMouseOver() {
	    return proxy.getEntityMouseOver();
	}
    

    
    /**
     * Takes the entry from a copy of the list, so the removal that fetches it leaves the caller's
     * list unchanged.
     */
    public static NBTBase getTag(NBTTagList list, int index) {
        return ((NBTTagList) list.func_74737_b()).func_74744_a(index);
    }
    
	public static String round(double num, int places) {
        double power = Math.pow(10, places);
        // Values strictly inside plus or minus 10^-(places+1), which is below 0.001 in size for
        // places 2, print as "0". This check also stops num 0 from reaching the sign division,
        // where 0/0 would give NaN.
        if (num < Math.pow(10, -places-1) && num > -Math.pow(10, -places-1)) {
            System.out.println("0-");
            return "0";
        }
        // Shift by 0.5 away from zero before the int cast, which cuts toward zero, and take it off
        // after. The sign-scaled 10^-(places+1) nudge, 0.001 for places 2, lifts the result clear
        // of binary error before it is cut. Example: 1.234 gives 173/100 - 0.5 + 0.001 = 1.231.
        // The plain form never prints an exponent, which would be cut into text such as "1.0E-".
        double sign = num/Math.abs(num);
        String str = new BigDecimal(((int)((num+sign*0.5)*power)/power) - sign*0.5 + sign*Math.pow(10, -places-1)).toPlainString();
        if (str.indexOf('.') == -1) {
        	System.out.println(str);
            return str;
        }
        // Cuts the plain text to places digits after the point, truncating rather than rounding.
        // For example, round(2.5, 2) reaches about 2.501, and that is cut to "2.50".
        System.out.println(str.substring(0, str.indexOf('.')+(places+1)));
        return str.substring(0, str.indexOf('.')+(places+1));
    }
	
	public static String nbtToString(NBTTagCompound tags) {
	    String string = "{";
        if (tags == null || tags.func_82582_d()) {
            
        }
        else {
	        Iterator iter = tags.func_150296_c().iterator();
	        boolean first = true;
	        while (iter.hasNext()) {
	            // A comma goes before every key except the first, so no comma leads the output.
	            if (first) {
	                first = false;
	            }
	            else {
	                string += ",";
	            }
	            String key = (String) iter.next();
	            // Switches on the standard NBT type id: 1 to 4 are byte, short, int and long, 5 is
	            // float, 6 is double, 7 and 11 are byte and int arrays, 8 is string, 9 is list and
	            // 10 is compound.
	            switch (tags.func_74781_a(key).func_74732_a()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        String num = tags.func_74781_a(key)+"";
                        // Drops a trailing s, b or L type suffix from the tag's text, so "12b"
                        // prints as "12", while an int, which has no suffix, passes through.
                        string += key+":"+(("sbL".indexOf(num.charAt(num.length()-1)) == -1) ? num : num.substring(0, num.length()-1));
                        break;
                    case 5:
                        string += key+":"+BaseMod.round(((NBTTagFloat)tags.func_74781_a(key)).func_150286_g(), 2);
                        break;
                    case 6:
                        string += key+":"+round(((NBTTagDouble)tags.func_74781_a(key)).func_150286_g(), 2);
                        break;
                    case 7:
                    case 11:
                        string += key+":"+tags.func_74781_a(key);
                        break;
                    case 8:
                        // String values are written raw, without quotes or escaping.
                        string += key+":"+((NBTTagString)tags.func_74781_a(key)).func_150285_a_();
                        break;
                    case 9:
                        // The list is copied and then drained from index 0. A comma follows an
                        // entry only while entries remain, so [a,b] gets one comma. Entries here
                        // use the tags' own text, so their numeric suffixes are kept.
                        NBTTagList list = (NBTTagList)tags.func_74781_a(key).func_74737_b();
                        string += key+":[";
                        while (list.func_74745_c()>0) {
                            string += list.func_74744_a(0)+(list.func_74745_c()>0?",":"");
                        }
                        string += "]";
                        break;
                    case 10:
                        string += key+":"+nbtToString((NBTTagCompound) tags.func_74781_a(key));
	            }
	        }
        }
        string += "}";
        
        return string;
	}
	
    public static String nbtToString(NBTBase nbt, String name) {
        // List entries pass a null name and so print as bare values; compound entries pass their
        // key and print as key:value.
        String string = name==null?"":(name+":");
        switch (nbt.func_74732_a()) {
        case 1:
        case 2:
        case 3:
        case 4:
            String num = "" + nbt;
            string += (("sbL".indexOf(num.charAt(num.length()-1)) == -1) ? num : num.substring(0, num.length()-1));
            break;
        case 5:
            string += BaseMod.round(((NBTTagFloat)nbt).func_150286_g(), 2);
            break;
        case 6:
            string += round(((NBTTagDouble)nbt).func_150286_g(), 2);
            break;
        case 7:
        case 11:
            string += nbt;
            break;
        case 8:
            string += ((NBTTagString)nbt).func_150285_a_();
            break;
        case 9:
            NBTTagList list = (NBTTagList)nbt.func_74737_b();
            string += "[";
            while (list.func_74745_c()>0) {
                // Each entry recurses with no name, so nested lists, compounds and numbers get the
                // same formatting as the top level, unlike in the compound overload.
                string += nbtToString(list.func_74744_a(0), null)+(list.func_74745_c()>0?",":"");
            }
            string += "]";
            break;
        case 10:
            string += "{";
            if (nbt == null || ((NBTTagCompound) nbt).func_82582_d()) {
                
            }
            else {
                Iterator iter = ((NBTTagCompound) nbt).func_150296_c().iterator();
                boolean first = true;
                while (iter.hasNext()) {
                    if (first) {
                        first = false;
                    }
                    else {
                        string += ",";
                    }
                    String key = (String) iter.next();
                    string += nbtToString(((NBTTagCompound) nbt).func_74781_a(key), key);
                }
            }
            string += "}";
            break;
        }
        
        return string;
    }
}
