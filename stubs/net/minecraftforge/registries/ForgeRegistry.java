// Stand-in for Forge 47's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

public class ForgeRegistry<V> {
    private final Map<String, V> entries = new HashMap<>();

    void register(String id, V value) {
        entries.put(id, value);
    }

    /**
     * A missing id gives null here, unlike Forge's item registry, which returns its default entry.
     */
    public V getValue(String id) {
        return entries.get(id);
    }
}
