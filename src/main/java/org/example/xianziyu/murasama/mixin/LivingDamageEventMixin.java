/*
 * Makes LivingDamageEvent.setAmount one-way for each event once murasama$setOnlyAmountUp(true) has
 * been called. After that, lower values are ignored and higher ones are stored. The flag lives on
 * the event instance, so each new event starts unrestricted.
 */
package org.example.xianziyu.murasama.mixin;

import net.minecraftforge.event.entity.living.LivingDamageEvent;

import org.example.xianziyu.murasama.truedamage.MurasamaLivingEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 为 LivingDamageEvent 添加 MurasamaLivingEvent 接口实现，
 * 支持伤害只增不减。
 */
@Mixin(value = LivingDamageEvent.class, remap = false)
public abstract class LivingDamageEventMixin implements MurasamaLivingEvent {

    /**
     * Shadowed so the injector can write the stored amount itself, because the original setter
     * body is cancelled.
     */
    @Shadow private float amount;  // LivingDamageEvent 中的 amount 字段

    @Unique
    private boolean murasama$onlyAmountUp = false;

    @Override
    public void murasama$setOnlyAmountUp(boolean onlyAmountUp) {
        this.murasama$onlyAmountUp = onlyAmountUp;
    }

    /**
     * 根据 onlyAmountUp 标记限制 setAmount 方法，只允许伤害增加。
     */
    @Inject(method = "setAmount", at = @At("HEAD"), cancellable = true)
    private void murasama$setAmount(float amount, CallbackInfo ci) {
        // Example: with a stored 10, setAmount(4) keeps 10 and setAmount(15) stores 15. When the
        // flag is false the original setter runs unchanged.
        if (this.murasama$onlyAmountUp) {
            // 取消原方法，手动处理伤害值
            ci.cancel();
            // 只允许增加伤害，避免减伤
            this.amount = Math.max(this.amount, amount);
        }
    }
}
