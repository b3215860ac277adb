// Stand-in for Architectury's KeyMappingRegistry.
package dev.architectury.registry.client.keymappings;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public class KeyMappingRegistry {
    public static final List<KeyMapping> MAPPINGS = new ArrayList<>();
    /**
     * Only records the mapping; nothing binds a key.
     */
    public static void register(KeyMapping mapping) { MAPPINGS.add(mapping); }
}
