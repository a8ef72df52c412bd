/*
 * Turns main-hand hits from a player holding a MurasamaMithrasItem into flagged damage and adds
 * two effects on the server side: a no-heal deadline and a chance of a stacking health cut. Kills
 * made with that item run a command that grants souls. State is shared through the target's
 * persistent data. onLivingHurt writes the deadline tag that onLivingHeal reads. applyHpReduction
 * alone keeps the stack count and the recorded base maximum.
 */
package org.example.xianziyu.murasama.murasamamithras;

import java.util.Random;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.example.xianziyu.murasama.config.Murasama_Config;
import org.example.xianziyu.murasama.truedamage.MurasamaDamageSource;
import org.example.xianziyu.murasama.truedamage.MurasamaLivingEvent;

/**
 * 弥塔拉斯（Mithras）真实伤害 + 死神职业联动处理器。
 * <p>
 * 功能：
 * <ol>
 *   <li>持拉斯弯刀攻击 → 目标触发真实伤害（绕过所有减伤）</li>
 *   <li>真实伤害攻击时 → 按配置概率降低目标当前生命值与最大生命值（可叠加，层数上限由配置决定）</li>
 *   <li>被拉斯真实伤害命中的目标 → 在配置的时长内禁用回血</li>
 *   <li>使用拉斯的玩家击杀目标 → 死神职业获得配置数量的灵魂</li>
 * </ol>
 * 各功能除总开关外另有各自的配置开关。
 */
@Mod.EventBusSubscriber(modid = "murasama")
public class MithrasDamageHandler {

    /**
     * A single generator shared by all hits; it is used only for the health-reduction roll.
     */
    private static final Random RANDOM = new Random();

    /** 禁用回血到期时间的 Tag key */
    private static final String TAG_NO_HEAL_UNTIL = "murasama_no_heal_until";
    /** 减血叠加层数的 Tag key */
    private static final String TAG_HP_REDUCE_STACKS = "murasama_hp_stacks";
    /** 初次减血时记录的原始最大生命 */
    private static final String TAG_BASE_MAX_HP = "murasama_base_max_hp";

    /** 最大生命值减少使用的固定 UUID */
    private static final UUID MITHRAS_MAX_HP_UUID =
            UUID.fromString("e1f2a3b4-c5d6-4e7f-890a-bcde12345680");

    // ===== 事件拦截：拉斯真实伤害 =====

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        // The master switch gates the flags and both effects, so turning it off also stops new
        // no-heal deadlines and stacks.
        if (!Murasama_Config.MITHRAS_REAL_ENABLED.get()) return;

        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        ItemStack mainHand = player.m_21205_();
        // The item is read from the attacker's main hand when the event fires, so swapping away
        // before the hit lands skips everything below.
        if (!(mainHand.m_41720_() instanceof MurasamaMithrasItem)) return;

        LivingEntity target = event.getEntity();
        DamageSource source = event.getSource();

        // 1. 拉斯真实伤害：绕过所有减伤机制
        MurasamaDamageSource.of(source).murasama$setBypassAll(true);
        // Both flags are set through the same cast, so this event object must implement
        // MurasamaLivingEvent or a ClassCastException is thrown.
        MurasamaLivingEvent.of(event).murasama$setUnCancelable(true);
        MurasamaLivingEvent.of(event).murasama$setOnlyAmountUp(true);
        event.setAmount(event.getAmount());

        // 2. 附加效果（仅服务端）
        if (!target.m_9236_().f_46443_) {
            // 3. 记录禁用回血结束时间（每次命中刷新为当前时刻加固定时长）
            if (Murasama_Config.MITHRAS_NO_HEAL_ENABLED.get()) {
                int duration = Murasama_Config.MITHRAS_NO_HEAL_DURATION_TICKS.get();
                // Each hit overwrites the deadline instead of extending it: with a duration of 100
                // at time 1000 it becomes 1100, and a second hit at 1050 moves it to 1150.
                target.getPersistentData().m_128356_(TAG_NO_HEAL_UNTIL,
                        target.m_9236_().m_46467_() + duration);
            }

            if (Murasama_Config.MITHRAS_HP_REDUCE_ENABLED.get()) {
                // nextFloat is in [0, 1), so a chance of 0 never triggers, 1 or more always
                // triggers, and 0.25 triggers on about one hit in four.
                if (RANDOM.nextFloat() < Murasama_Config.MITHRAS_HP_REDUCE_CHANCE.get()) {
                    applyHpReduction(target);
                }
            }
        }
    }

    // ===== 事件监听：死神职业灵魂奖励 =====

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!Murasama_Config.MITHRAS_REAL_ENABLED.get()) return;
        // Souls need both the master switch and the harvest switch.
        if (!Murasama_Config.MITHRAS_HARVEST_ENABLED.get()) return;

        // 获取击杀来源
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        // 检查玩家是否持有拉斯
        ItemStack mainHand = player.m_21205_();
        if (!(mainHand.m_41720_() instanceof MurasamaMithrasItem)) return;

        // 执行灵魂添加命令
        if (!player.m_9236_().f_46443_ && player.m_20194_() != null) {
            int soulAmount = Murasama_Config.MITHRAS_HARVEST_SOUL_AMOUNT.get();
            // The player's display name string becomes the command target, e.g. "goety soul add
            // Steve 5" for an amount of 5.
            String cmd = String.format("goety soul add %s %d", player.m_7755_().getString(), soulAmount);
            // Runs the text through the server's command dispatcher with the server's own command
            // source, not as the player.
            player.m_20194_().m_129892_().m_230957_(
                    player.m_20194_().m_129893_().m_81324_(),
                    cmd);
        }
    }

    // ===== 辅助方法 =====

    private static void applyHpReduction(LivingEntity target) {
        int maxStacks = Murasama_Config.MITHRAS_HP_REDUCE_MAX_STACKS.get();
        // A target never reduced has no tag and starts from zero stacks.
        int stacks = target.getPersistentData().m_128451_(TAG_HP_REDUCE_STACKS);

        // With a max of 0 or less, no reduction is ever applied.
        if (stacks >= maxStacks) return; // 已达叠加层数上限

        // 记录基础最大生命值（首次）
        if (!target.getPersistentData().m_128441_(TAG_BASE_MAX_HP)) {
            // The base maximum is recorded once, before this handler's modifier exists, so every
            // later stack is computed from the original maximum and not from the shrunken one.
            target.getPersistentData().m_128347_(TAG_BASE_MAX_HP, target.m_21233_());
        }

        stacks++;
        target.getPersistentData().m_128405_(TAG_HP_REDUCE_STACKS, stacks);

        // 降低当前生命值：按 MITHRAS_HP_REDUCE_CURRENT_PERCENT 比例减少当前血量
        double currentPercent = Murasama_Config.MITHRAS_HP_REDUCE_CURRENT_PERCENT.get();
        // For example, 20 current health at a percent of 0.1 becomes 18.
        float newCurrentHp = target.m_21223_() * (float)(1.0 - currentPercent);
        // The 0.01 floor keeps this step from killing; a percent of 1 or more leaves 0.01 health.
        target.m_21153_(Math.max(newCurrentHp, 0.01f));

        // 降低最大生命上限：每层减少 MAX_PERCENT_PER_STACK 百分比的基础上限（受 MAX_STACKS 封顶）
        double maxPercentPerStack = Murasama_Config.MITHRAS_HP_REDUCE_MAX_PERCENT_PER_STACK.get();
        double baseMaxHp = target.getPersistentData().m_128459_(TAG_BASE_MAX_HP);
        // The reduction is linear, not compounding: base 40 at 0.05 per stack with 3 stacks
        // removes 6, leaving a maximum of 34.
        double totalReduction = baseMaxHp * maxPercentPerStack * stacks;

        AttributeInstance attribute = target.m_21051_(Attributes.f_22276_);
        if (attribute != null) {
            // Because the modifier is removed by its fixed UUID first, it always carries the whole
            // total, and no second modifier with the same UUID is added.
            attribute.m_22120_(MITHRAS_MAX_HP_UUID);   // 先移除旧值，防止重复叠加
            attribute.m_22125_(new AttributeModifier(
                    MITHRAS_MAX_HP_UUID,
                    "Mithras HP reduction",
                    -totalReduction,
                    AttributeModifier.Operation.ADDITION));
        }
        // 当前生命不超过新的上限
        if (target.m_21223_() > target.m_21233_()) {
            // Lowering the maximum does not lower current health, so health is clamped to the new
            // cap here.
            target.m_21153_(target.m_21233_());
        }
    }

    // ===== 事件拦截：禁用回血 =====

    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        // Heal blocking checks only its own switch, so deadlines written earlier still block heals
        // after the master switch is turned off.
        if (!Murasama_Config.MITHRAS_NO_HEAL_ENABLED.get()) return;

        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        // An entity never hit has no tag, reads 0, and is never blocked.
        long noHealUntil = entity.getPersistentData().m_128454_(TAG_NO_HEAL_UNTIL);
        // The comparison is strict, so healing works again on the deadline tick itself.
        if (entity.m_9236_().m_46467_() < noHealUntil) {
            event.setCanceled(true);
        }
    }
}
