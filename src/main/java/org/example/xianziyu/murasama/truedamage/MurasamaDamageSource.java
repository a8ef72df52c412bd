/*
 * Exposes a bypass-all flag on DamageSource; of() is only a cast and throws ClassCastException for
 * a source that does not implement this interface.
 */
package org.example.xianziyu.murasama.truedamage;

import net.minecraft.world.damagesource.DamageSource;

// 由 mixin 在 DamageSource 上实现
public interface MurasamaDamageSource {

    static MurasamaDamageSource of(DamageSource source) {
        return (MurasamaDamageSource) source;
    }

    /** 将此伤害源标记为"绕过所有减伤" */
    void murasama$setBypassAll(boolean bypassAll);

    /** 是否标记为绕过所有减伤 */
    boolean murasama$isBypassAll();
}
