/*
 * Adds a per-instance bypass flag to DamageSource and makes is(TagKey) answer true for six fixed
 * damage type tags while that flag is set. Callers switch the flag on through the
 * MurasamaDamageSource interface. After that, any code that asks this source object about one of
 * those tags gets true, whatever its real DamageType is. Nothing here clears the flag, so it stays
 * on for the life of that object.
 */
package org.example.xianziyu.murasama.mixin;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

import org.example.xianziyu.murasama.truedamage.MurasamaDamageSource;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 实现 MurasamaDamageSource 接口的 Mixin，为 DamageSource 添加绕过标签的标记。
 */
@Mixin(DamageSource.class)
public abstract class DamageSourceMixin implements MurasamaDamageSource {

    /**
     * Starts false, so a source that never receives murasama$setBypassAll(true) keeps the vanilla
     * tag answers.
     */
    @Unique
    private boolean murasama$bypassAll = false;

    @Override
    public void murasama$setBypassAll(boolean bypass) {
        this.murasama$bypassAll = bypass;
    }

    @Override
    public boolean murasama$isBypassAll() {
        return this.murasama$bypassAll;
    }

    /**
     * 注入 is(TagKey) 方法，当 bypassAll 为 true 且 tag 是需绕过的类型时，强制返回 true。
     */
    @Inject(method = "is(Lnet/minecraft/tags/TagKey;)Z", at = @At("HEAD"), cancellable = true)
    private void murasama$isBypassTag(TagKey<DamageType> tagKey, CallbackInfoReturnable<Boolean> cir) {
        if (this.murasama$bypassAll) {
            // Only these six tag constants, compared by reference, are forced. For any other tag
            // the callback leaves cir untouched and the original is(TagKey) runs.
            if (tagKey == DamageTypeTags.f_268490_ ||
                    tagKey == DamageTypeTags.f_276146_ ||
                    tagKey == DamageTypeTags.f_268738_ ||
                    tagKey == DamageTypeTags.f_273918_ ||
                    tagKey == DamageTypeTags.f_268630_ ||
                    tagKey == DamageTypeTags.f_268437_) {
                // Setting a return value in a cancellable HEAD injection returns at once and skips
                // the vanilla tag lookup.
                cir.setReturnValue(true);
            }
        }
    }
}
