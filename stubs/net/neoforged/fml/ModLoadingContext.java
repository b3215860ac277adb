// Stand-in for NeoForge's ModLoadingContext.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();
    /**
     * One shared context; NeoForge gives the loading mod's own.
     */
    public static ModLoadingContext get() { return INSTANCE; }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }
}
