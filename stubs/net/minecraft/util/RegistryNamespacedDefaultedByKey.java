// Stand-in for Minecraft 1.7.10's RegistryNamespacedDefaultedByKey: only what the mod calls; no game code.
package net.minecraft.util;

/** A RegistryNamespaced whose lookups give the object under the default name when nothing matches. */
public class RegistryNamespacedDefaultedByKey extends RegistryNamespaced {
    private final String defaultName;

    public RegistryNamespacedDefaultedByKey(String defaultName) {
        this.defaultName = fullName(defaultName);
    }

    @Override
    public Object func_82594_a(String name) {
        Object o = super.func_82594_a(name);
        return o != null ? o : super.func_82594_a(defaultName);
    }

    @Override
    public Object func_148754_a(int id) {
        Object o = super.func_148754_a(id);
        return o != null ? o : super.func_82594_a(defaultName);
    }
}
