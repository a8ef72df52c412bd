package org.example.xianziyu.murasama.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.example.xianziyu.murasama.truedamage.MurasamaLivingEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * 为 LivingEvent 添加 MurasamaLivingEvent 接口，使其支持 setCanceled 绕过。
 * 设置 unCancelable 为 true 时直接忽略 setCanceled 调用。
 * 伤害只增不减功能由各自的 Mixin 实现。
 */
@Mixin(LivingEvent.class)
public abstract class LivingEventMixin extends EntityEvent implements MurasamaLivingEvent {

    @Unique
    private boolean murasama$unCancelable = false;

    protected LivingEventMixin(Entity entity) {
        super(entity);
    }

    @Override
    public void murasama$setUnCancelable(boolean unCancelable) {
        this.murasama$unCancelable = unCancelable;
    }

    /**
     * Events that have no mixin of their own for this flag ignore it.
     */
    @Override
    public void murasama$setOnlyAmountUp(boolean onlyAmountUp) {
        // 基类不实现，由子类接管
    }

    /**
     * 重写 setCanceled 方法：当 unCancelable 标记为 true 时，直接忽略 setCanceled 调用。
     */
    @Override
    public void setCanceled(boolean cancel) {
        // While the flag is on, setCanceled(false) is ignored as well, so the cancel state stays
        // at whatever it was before the flag was set.
        if (!this.murasama$unCancelable) {
            super.setCanceled(cancel);
        }
        // 若 unCancelable 为 true，则忽略 cancel 调用（保持事件不被取消）
    }
}
