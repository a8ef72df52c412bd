/*
 * Applies damage by writing health directly instead of going through the normal hurt path. It logs
 * the hit in the combat tracker and calls the death step only when health reaches zero. Both
 * branches write health through forceSetHealth.
 */
package org.example.xianziyu.murasama.truedamage;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.example.xianziyu.murasama.mixin.LivingEntityAccessor;

/**
 * 真实伤害工具类。
 */
public final class TrueDamageUtil {

    private TrueDamageUtil() {}

    /**
     * 强制设置实体当前生命值（不触发 onDeath）。
     * 同时通过 Accessor 直接写入 DATA_HEALTH 实体数据。
     */
    public static void forceSetHealth(LivingEntity entity, float health) {
        // Clamps health to [0, max health], so 25 with a maximum of 20 is stored as 20.
        float clamped = Mth.m_14036_(health, 0.0f, entity.m_21233_());
        entity.m_21153_(clamped);
        // The same clamped value is written into the entity's synced data as well as through the
        // setter.
        entity.m_20088_().m_135381_(LivingEntityAccessor.murasama$getDataHealthId(), clamped);
    }

    /**
     * 对实体施加真实伤害，绕过所有减伤机制。
     *
     * @param target 目标实体
     * @param source 伤害源（调用方应自行用 MurasamaDamageSource#setBypassAll(true) 标记）
     * @param amount 伤害量
     * @return 目标因此死亡时返回 true；否则返回 false
     */
    public static boolean applyTrueDamage(LivingEntity target, DamageSource source, float amount) {
        // Client-side calls, already-dead targets and non-positive amounts return false before
        // anything is logged or changed.
        if (target.m_9236_().f_46443_) return false;
        if (target.m_21224_()) return false;
        if (amount <= 0) return false;

        // 记录到战斗追踪器
        target.m_21231_().m_289194_(source, amount);

        float newHealth = target.m_21223_() - amount;
        // Exactly zero counts as a kill: 5 health taking 5 damage takes the death branch and
        // returns true.
        if (newHealth <= 0.0f) {
            // 仍然走完整死亡流程，但先把血写到 0（同步到客户端）
            forceSetHealth(target, 0.0f);
            target.m_6667_(source);
            return true;
        } else {
            // 直接覆写生命值
            forceSetHealth(target, newHealth);
            return false;
        }
    }
}
