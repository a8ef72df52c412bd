/*
 * Gives LivingHurtEvent the same one-way amount rule as the damage event. After
 * murasama$setOnlyAmountUp(true), setAmount can raise the stored amount but never lower it. The
 * flag is per event instance.
 */
package org.example.xianziyu.murasama.mixin;

import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.example.xianziyu.murasama.truedamage.MurasamaLivingEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 为 LivingHurtEvent 添加 MurasamaLivingEvent 接口实现，
 * 支持伤害只增不减。不可取消功能由 LivingEventMixin 实现。
 */
@Mixin(value = LivingHurtEvent.class, remap = false)
public abstract class LivingHurtEventMixin implements MurasamaLivingEvent {

    /**
     * Written directly because the original setAmount is cancelled while the flag is on.
     */
    @Shadow private float amount;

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
        if (this.murasama$onlyAmountUp) {
            // Cancelling first means the vanilla assignment never runs. The max below then decides
            // the stored value.
            ci.cancel();
            // Example: a stored 12 with setAmount(20) gives 20, and with setAmount(5) it stays 12.
            this.amount = Math.max(this.amount, amount);
        }
    }
}
