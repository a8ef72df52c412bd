// Stand-in for Minecraft 1.20.1's LivingEntity with Forge's event hooks: health, max health, armour, main hand,
// invulnerability, and hurt, heal and die in Forge's order.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> f_20961_ = new EntityDataAccessor<>();

    private final AttributeInstance maxHealth;
    private final int armor;
    private final CombatTracker combatTracker = new CombatTracker();
    private ItemStack mainHand = ItemStack.f_41583_;
    private boolean invulnerable;

    public LivingEntity(Level level, double maxHealth, int armor) {
        super(level);
        this.maxHealth = new AttributeInstance(maxHealth);
        this.armor = armor;
        m_20088_().m_135381_(f_20961_, (float) maxHealth);
    }

    public float m_21223_() {
        return m_20088_().m_135370_(f_20961_);
    }

    public void m_21153_(float health) {
        m_20088_().m_135381_(f_20961_, Mth.m_14036_(health, 0.0f, m_21233_()));
    }

    public float m_21233_() {
        return (float) maxHealth.m_22135_();
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0f;
    }

    /**
     * Only max health has an instance here; vanilla serves any attribute the entity has.
     */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attribute == Attributes.f_22276_ ? maxHealth : null;
    }

    public CombatTracker m_21231_() {
        return combatTracker;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    /**
     * The hand is ignored here; vanilla gives the off-hand item for the off hand.
     */
    public ItemStack m_21120_(InteractionHand hand) {
        return mainHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        mainHand = stack;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /**
     * No client-side check, hurt cooldown or armour toughness here; vanilla returns false on the
     * client and weighs toughness in armour reduction.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) return false;
        if (invulnerable && !source.m_269533_(DamageTypeTags.f_268738_)) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        amount = hurt.getAmount();
        if (!source.m_269533_(DamageTypeTags.f_268490_)) {
            amount *= 1.0f - Math.min(20, armor) / 25.0f;
        }
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        m_21231_().m_289194_(source, damage.getAmount());
        m_21153_(m_21223_() - damage.getAmount());
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_5634_(float amount) {
        LivingHealEvent heal = new LivingHealEvent(this, amount);
        if (!MinecraftForge.EVENT_BUS.post(heal) && m_21223_() > 0.0f) {
            m_21153_(m_21223_() + heal.getAmount());
        }
    }

    /**
     * Only posts the event; vanilla also drops loot and marks the entity dead.
     */
    public void m_6667_(DamageSource source) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
    }
}
