// Stand-in for Minecraft 1.20.1's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only numbers, unlike Minecraft's CompoundTag, which also holds strings, lists and nested
 * tags.
 */
public class CompoundTag {
    private final Map<String, Number> tags = new HashMap<>();

    public void m_128356_(String key, long value) {
        tags.put(key, value);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    public long m_128454_(String key) {
        return tags.getOrDefault(key, 0).longValue();
    }

    public int m_128451_(String key) {
        return tags.getOrDefault(key, 0).intValue();
    }

    public double m_128459_(String key) {
        return tags.getOrDefault(key, 0).doubleValue();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }
}
