// Stand-in for Forge/FML 1.7.10's Loader: only what the stand-in game needs; no Forge code.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    public static Loader instance() {
        return INSTANCE;
    }

    /**
     * Stand-in only: starts from fresh FML state (a new event bus, no channels), then does for
     * each @Mod class what Forge does on the client: creates the mod, injects @Mod.Instance and
     * @SidedProxy (clientSide) fields, and calls the @Mod.EventHandler methods with the
     * pre-initialisation, initialisation and post-initialisation events, each phase for all mods.
     */
    public void loadMods(Class<?>... modClasses) {
        FMLCommonHandler.reset();
        NetworkRegistry.INSTANCE.reset();
        try {
            Map<String, Object> mods = new LinkedHashMap<String, Object>();
            for (Class<?> modClass : modClasses) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null) {
                    throw new IllegalArgumentException(modClass.getName() + " has no @Mod");
                }
                // A repeated modid silently replaces the earlier mod here, while Forge stops with
                // a duplicate-mods error.
                mods.put(mod.modid(), modClass.newInstance());
            }
            for (Map.Entry<String, Object> entry : mods.entrySet()) {
                Object mod = entry.getValue();
                for (Field field : mod.getClass().getDeclaredFields()) {
                    Object value = null;
                    Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
                    SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                    if (instance != null) {
                        value = mods.get(instance.value().isEmpty() ? entry.getKey() : instance.value());
                    } else if (proxy != null) {
                        value = Class.forName(proxy.clientSide()).newInstance();
                    } else {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(Modifier.isStatic(field.getModifiers()) ? null : mod, value);
                }
            }
            Object[] phases = {new FMLPreInitializationEvent(), new FMLInitializationEvent(),
                    new FMLPostInitializationEvent()};
            for (Object phase : phases) {
                for (Object mod : mods.values()) {
                    for (Method method : mod.getClass().getDeclaredMethods()) {
                        if (method.isAnnotationPresent(Mod.EventHandler.class)
                                && method.getParameterTypes().length == 1
                                && method.getParameterTypes()[0].isInstance(phase)) {
                            method.setAccessible(true);
                            method.invoke(mod, phase);
                        }
                    }
                }
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException("A mod failed to load", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("A mod failed to load", e);
        }
    }
}
