// Stand-in for Minecraft 1.7.10's RegistryNamespaced: only what the mod calls; no game code.
package net.minecraft.util;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** Objects by id and by "domain:name"; a name without ':' means "minecraft:". */
public class RegistryNamespaced implements Iterable {
    private final Map<String, Object> byName = new HashMap<String, Object>();
    private final TreeMap<Integer, Object> byId = new TreeMap<Integer, Object>();
    private final Map<Object, String> names = new IdentityHashMap<Object, String>();
    private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();

    static String fullName(String name) {
        return name == null || name.indexOf(':') >= 0 ? name : "minecraft:" + name;
    }

    /** addObject */
    public void func_148756_a(int id, String name, Object o) {
        name = fullName(name);
        byName.put(name, o);
        byId.put(id, o);
        names.put(o, name);
        ids.put(o, id);
    }

    /** getObject: null when missing. */
    public Object func_82594_a(String name) {
        return byName.get(fullName(name));
    }

    /** getNameForObject: null when missing. */
    public String func_148750_c(Object o) {
        return names.get(o);
    }

    /** getObjectById: null when missing. */
    public Object func_148754_a(int id) {
        return byId.get(id);
    }

    /** getIDForObject: -1 when missing. */
    public int func_148757_b(Object o) {
        Integer id = ids.get(o);
        return id == null ? -1 : id;
    }

    /** The objects in id order. */
    @Override
    public Iterator iterator() {
        return byId.values().iterator();
    }
}
