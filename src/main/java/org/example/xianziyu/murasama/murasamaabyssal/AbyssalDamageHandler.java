/*
 * Applies the abyssal sword's damage rules through three HIGHEST-priority Forge events. They act
 * only when the source's m_7639_() is a Player whose m_21205_() stack holds a MurasamaAbyssalItem.
 * On attack, a worthy player's source gets the bypass flag. On hurt, a non-worthy holder's event
 * is zeroed and cancelled. For a worthy holder, the hurt event is made uncancelable and one-way,
 * raised to at least the panel damage, and the player heals a share of it. On damage, the separate
 * damage event gets the same flags and floor again.
 */
package org.example.xianziyu.murasama.murasamaabyssal;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.example.xianziyu.murasama.config.Murasama_Config;
import org.example.xianziyu.murasama.truedamage.MurasamaDamageSource;
import org.example.xianziyu.murasama.truedamage.MurasamaLivingEvent;

/**
 * 深渊魔剑事件处理器
 * 处理 LivingAttackEvent、LivingHurtEvent 和 LivingDamageEvent，确保：
 * - 仅在伤害来源为玩家且手持深渊魔剑时生效
 * - 面板伤害作为最小保底值
 * - 绕过护甲、效果、附魔、无敌
 * - 吸血（可配置百分比）
 * - 仅允许 EnigmaticLegacy 认可的使用者攻击（直接取消非使用者）
 */
@Mod.EventBusSubscriber(modid = "murasama")
public class AbyssalDamageHandler {

    /**
     * 在 LivingAttackEvent 中为使用者标记绕过，使其早于无敌与冷却检查
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getSource().m_7639_() instanceof Player player
                && player.m_21205_().m_41720_() instanceof MurasamaAbyssalItem
                && AbyssalEnigmaticBridge.isTheWorthyOne(player)) {
            // The flag is stored on the source object, so any later is(TagKey) call on that same
            // object for the six tags returns true.
            MurasamaDamageSource.of(event.getSource()).murasama$setBypassAll(true);
        }
    }

    /**
     * 在 LivingHurtEvent 中设置不可取消和伤害只增不减，唯一使用者检查与吸血在此阶段
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        // 只处理玩家伤害来源
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        ItemStack mainHand = player.m_21205_();
        if (!(mainHand.m_41720_() instanceof MurasamaAbyssalItem)) {
            // Other attackers and other held items leave the event completely untouched.
            return;
        }

        // 唯一使用者检查：非使用者则取消伤害
        if (!AbyssalEnigmaticBridge.isTheWorthyOne(player)) {
            // The event flags have not been set yet at this point, so both the zero amount and the
            // cancel take effect normally.
            event.setAmount(0);
            event.setCanceled(true);
            return;
        }

        DamageSource source = event.getSource();
        // This is the sum of the sword's additive attack damage modifiers, used here as the
        // minimum damage.
        float panelDamage = MurasamaAbyssalItem.getPanelDamage(mainHand);

        // 设置不可取消
        MurasamaLivingEvent.of(event).murasama$setUnCancelable(true);
        // 设置伤害只增不减
        MurasamaLivingEvent.of(event).murasama$setOnlyAmountUp(true);
        // 绕过所有防护
        MurasamaDamageSource.of(source).murasama$setBypassAll(true);

        // 设置事件伤害值为面板值（或原始值，取较大者）
        float finalDamage = Math.max(event.getAmount(), panelDamage);
        // Example: an incoming 6 with a panel of 20 stores 20. Because onlyAmountUp is already on,
        // later handlers cannot lower it.
        event.setAmount(finalDamage);

        // 吸血：无条件执行，按可配置比例
        double lifestealPercent = Murasama_Config.ABYSSAL_LIFESTEAL_PERCENT.get();
        // The config value is used directly as a multiplier, so 0.1 with 20 damage heals 2.
        float healAmount = (float) (finalDamage * lifestealPercent);
        // A zero or negative multiplier skips the call to m_5634_ entirely.
        if (healAmount > 0) {
            player.m_5634_(healAmount);
        }
    }

    /**
     * 在 LivingDamageEvent 中再次强制伤害值不低于面板值
     * （非使用者直接 return）
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDamage(LivingDamageEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }
        ItemStack mainHand = player.m_21205_();
        if (!(mainHand.m_41720_() instanceof MurasamaAbyssalItem)) {
            return;
        }
        // 仅对使用者执行
        if (!AbyssalEnigmaticBridge.isTheWorthyOne(player)) {
            // Non-worthy holders were already zeroed and cancelled at the hurt stage, so nothing
            // is done for them here.
            return;
        }

        // LivingDamageEvent is a separate event object, so the flags set during the hurt stage do
        // not carry over and must be set again.
        MurasamaLivingEvent.of(event).murasama$setUnCancelable(true);
        MurasamaLivingEvent.of(event).murasama$setOnlyAmountUp(true);
        float panel = MurasamaAbyssalItem.getPanelDamage(mainHand);
        // Raises the final amount back to the panel value if earlier processing reduced it. For
        // example, 7 becomes 20.
        event.setAmount(Math.max(event.getAmount(), panel));
    }
}
