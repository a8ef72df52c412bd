// Stand-in for Minecraft 1.20.1's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22125_(AttributeModifier modifier) {
        modifiers.put(modifier.id, modifier);
    }

    /**
     * No clamp to the attribute's range here, unlike the real class.
     */
    public double m_22135_() {
        return baseValue + modifiers.values().stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }
}
