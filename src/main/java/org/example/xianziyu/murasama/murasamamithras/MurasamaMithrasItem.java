/*
 * Declares a netherite sword that adds no behaviour of its own: every constructor argument goes
 * straight to SwordItem.
 */
package org.example.xianziyu.murasama.murasamamithras;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * 弥塔拉斯（Mithras）
 * - 持此剑攻击与击杀的效果由 MithrasDamageHandler 处理
 */
public class MurasamaMithrasItem extends SwordItem {

    public MurasamaMithrasItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
