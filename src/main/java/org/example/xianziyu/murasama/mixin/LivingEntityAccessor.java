/*
 * Exposes LivingEntity's static DATA_HEALTH_ID entity data key through a generated static
 * accessor.
 */
package org.example.xianziyu.murasama.mixin;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * 访问 LivingEntity 的 DATA_HEALTH_ID 字段
 */
@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {

    @Accessor("DATA_HEALTH_ID")
    static EntityDataAccessor<Float> murasama$getDataHealthId() {
        // Mixin replaces this body when the accessor is applied, so the throw runs only if that
        // never happened.
        throw new AssertionError();
    }
}
