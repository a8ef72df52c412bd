// Stand-in for Forge 47's ForgeMod.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    /**
     * A bare attribute with no name, default or range, unlike Forge's registered reach attribute.
     */
    public static final RegistryObject<Attribute> ENTITY_REACH = new RegistryObject<>(Attribute::new);
}
