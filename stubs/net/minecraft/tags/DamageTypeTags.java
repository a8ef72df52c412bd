// Stand-in for Minecraft 1.20.1's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /**
     * These keys have no names and are told apart only by identity, whereas Minecraft's keys are
     * named and compare equal by registry and name.
     */
    public static final TagKey<DamageType> f_268490_ = new TagKey<>();
    public static final TagKey<DamageType> f_276146_ = new TagKey<>();
    public static final TagKey<DamageType> f_268738_ = new TagKey<>();
    public static final TagKey<DamageType> f_273918_ = new TagKey<>();
    public static final TagKey<DamageType> f_268630_ = new TagKey<>();
    public static final TagKey<DamageType> f_268437_ = new TagKey<>();
}
