/*
 * A sword item that never loses durability, is built with the Properties chain
 * m_41487_(1).m_41486_(), and reports Rarity.EPIC. Its main-hand attack damage, attack speed and
 * reach modifiers come fresh from config on every query. getPanelDamage adds up the additive
 * attack damage modifiers, and the damage handler uses that sum as a floor. Right-click use and
 * the tooltip text both depend on AbyssalEnigmaticBridge.
 */
package org.example.xianziyu.murasama.murasamaabyssal;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

import org.example.xianziyu.murasama.config.Murasama_Config;

/**
 * 深渊魔剑
 * - 唯一使用者：仅 EnigmaticLegacy 认可的使用者可以攻击和使用物品
 * - 不可损坏、可附魔、防火
 * - 攻击属性可配置
 * - 面板属性显示 attack_damage，并作为实际伤害的最小保底
 * - 属性修饰符在任何情况下都会被应用
 */
public class MurasamaAbyssalItem extends SwordItem {

    /**
     * Fixed UUIDs give every call to getAttributeModifiers modifiers with the same identity for
     * the same attribute.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef0123456789");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f0123456789a");
    private static final UUID REACH_UUID = UUID.fromString("c3d4e5f6-a7b8-9012-cdef-0123456789ab");

    public MurasamaAbyssalItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties.m_41487_(1).m_41486_());
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        // Returning false means no durability is ever consumed, whatever the tier allows.
        return false;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return true;
    }

    /**
     * 属性修饰符始终返回，不受任何条件限制
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // A new map is built on each call and the config is read each time, so changed config
        // values show up on the next query.
        Multimap<Attribute, AttributeModifier> attributes = ArrayListMultimap.create();
        // Every other slot gets an empty map. Because super is not called, the tier and
        // constructor damage and speed values never appear in these modifiers.
        if (slot == EquipmentSlot.MAINHAND) {
            attributes.put(Attributes.f_22281_,
                    new AttributeModifier(ATTACK_DAMAGE_UUID,
                            "Abyssal damage",
                            Murasama_Config.ABYSSAL_DAMAGE.get(),
                            AttributeModifier.Operation.ADDITION));
            attributes.put(Attributes.f_22283_,
                    new AttributeModifier(ATTACK_SPEED_UUID,
                            "Abyssal speed",
                            Murasama_Config.ABYSSAL_SPEED.get(),
                            AttributeModifier.Operation.ADDITION));
            // Reach uses Forge's ENTITY_REACH attribute and adds the configured value to the
            // player's base reach.
            attributes.put(ForgeMod.ENTITY_REACH.get(),
                    new AttributeModifier(REACH_UUID,
                            "Abyssal reach",
                            Murasama_Config.ABYSSAL_REACH.get(),
                            AttributeModifier.Operation.ADDITION));
        }
        return attributes;
    }

    /**
     * 获取物品面板上该剑的攻击伤害（直接从属性修饰符累加 ADDITION 部分）
     */
    public static float getPanelDamage(ItemStack stack) {
        float panel = 0.0f;
        // Reads back the same main-hand modifiers the stack reports. With this item's map, that is
        // a single modifier built from ABYSSAL_DAMAGE.
        Collection<AttributeModifier> mods = stack.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_);
        for (AttributeModifier mod : mods) {
            // Only ADDITION modifiers count. Multiply-type modifiers and the player's base attack
            // damage are left out, so a configured 25.0 gives 25.0.
            if (mod.m_22217_() == AttributeModifier.Operation.ADDITION) {
                panel += (float) mod.m_22218_();
            }
        }
        // If no attack damage modifiers exist, for example when the stack is empty, the result is
        // 0, and the handler's max then keeps the incoming damage.
        return panel;
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        return Rarity.EPIC;
    }

    /**
     * 右键使用时检查使用者
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!AbyssalEnigmaticBridge.isTheWorthyOne(player)) {
            // A non-worthy player gets back the held stack in an m_19098_ result, and
            // super.m_7203_ is never reached.
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // When Screen.m_96638_() is true, the tooltip shows the two effect lines and the
        // worthy-only note. Otherwise it shows the cursed-only note and the hint line. Blank
        // components separate the groups.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("item.murasama.abyssal.effect1").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("item.murasama.abyssal.effect2").m_130940_(ChatFormatting.DARK_RED));
            tooltip.add(Component.m_237119_());
            AbyssalEnigmaticBridge.addWorthyOnesOnlyTooltip(tooltip);
        } else {
            tooltip.add(Component.m_237119_());
            AbyssalEnigmaticBridge.addCursedOnesOnlyTooltip(tooltip);
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("item.murasama.abyssal.shift_hint").m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
