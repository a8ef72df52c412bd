/*
 * Builds the COMMON config as two TOML sections, abyssal and mithras, where every number is held
 * to a range and every value has a default. Static blocks and field initializers run top to
 * bottom, so the pushes, the defines and the pops work as one ordered script on the shared
 * builder, and a define moved across a push or pop lands in another section. SPEC is built last
 * from that builder and is the object Murasama registers.
 */
package org.example.xianziyu.murasama.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * 模组通用配置（COMMON）
 */
public class Murasama_Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static {
        BUILDER.push("abyssal");
    }
    public static final ForgeConfigSpec.DoubleValue ABYSSAL_DAMAGE = BUILDER.comment("Attack damage, also the least damage dealt")
            .defineInRange("damage", 30.0, 0.0, 10000.0);
    public static final ForgeConfigSpec.DoubleValue ABYSSAL_SPEED = BUILDER.comment("Attack speed modifier")
            .defineInRange("speed", -2.4, -4.0, 10.0);
    public static final ForgeConfigSpec.DoubleValue ABYSSAL_REACH = BUILDER.comment("Reach bonus")
            .defineInRange("reach", 2.0, 0.0, 64.0);
    /**
     * A fraction, not a percent, and it may pass 1: at 0.25 a 30-damage hit heals 7.5, which the
     * test sees as 10 health rising to 17.5.
     */
    public static final ForgeConfigSpec.DoubleValue ABYSSAL_LIFESTEAL_PERCENT = BUILDER.comment("Share of the damage healed")
            .defineInRange("lifestealPercent", 0.25, 0.0, 10.0);

    static {
        // pop closes abyssal first; pushing without it would nest the rest under abyssal as
        // abyssal.mithras.
        BUILDER.pop().push("mithras");
    }
    public static final ForgeConfigSpec.BooleanValue MITHRAS_REAL_ENABLED = BUILDER.comment("True damage; switches all but no-heal")
            .define("realDamageEnabled", true);
    public static final ForgeConfigSpec.BooleanValue MITHRAS_NO_HEAL_ENABLED = BUILDER.comment("A hit target can't heal")
            .define("noHealEnabled", true);
    public static final ForgeConfigSpec.IntValue MITHRAS_NO_HEAL_DURATION_TICKS = BUILDER.comment("No-heal ticks")
            .defineInRange("noHealDurationTicks", 100, 0, 72000);
    public static final ForgeConfigSpec.BooleanValue MITHRAS_HP_REDUCE_ENABLED = BUILDER.comment("A hit may cut the target's health")
            .define("hpReduceEnabled", true);
    public static final ForgeConfigSpec.DoubleValue MITHRAS_HP_REDUCE_CHANCE = BUILDER.comment("Chance of the cut")
            .defineInRange("hpReduceChance", 0.3, 0.0, 1.0);
    public static final ForgeConfigSpec.DoubleValue MITHRAS_HP_REDUCE_CURRENT_PERCENT = BUILDER.comment("Share of current health cut")
            .defineInRange("hpReduceCurrentPercent", 0.25, 0.0, 1.0);
    /**
     * A fraction of base max health per stack, bounded by the stack count below: 0.1 times 3
     * stacks takes 100 down to at most 70.
     */
    public static final ForgeConfigSpec.DoubleValue MITHRAS_HP_REDUCE_MAX_PERCENT_PER_STACK = BUILDER.comment("Share of base max health cut a stack")
            .defineInRange("hpReduceMaxPercentPerStack", 0.1, 0.0, 1.0);
    public static final ForgeConfigSpec.IntValue MITHRAS_HP_REDUCE_MAX_STACKS = BUILDER.comment("Most stacks")
            .defineInRange("hpReduceMaxStacks", 3, 0, 100);
    public static final ForgeConfigSpec.BooleanValue MITHRAS_HARVEST_ENABLED = BUILDER.comment("A kill adds Goety souls")
            .define("harvestEnabled", true);
    public static final ForgeConfigSpec.IntValue MITHRAS_HARVEST_SOUL_AMOUNT = BUILDER.comment("Souls a kill")
            .defineInRange("harvestSoulAmount", 5, 0, 10000);

    /**
     * Every value must be defined before build, since SPEC only holds what the builder has by
     * then.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.pop().build();
}
