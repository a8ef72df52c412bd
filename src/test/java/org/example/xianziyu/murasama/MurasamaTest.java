/*
 * Runs the mod end to end: @BeforeAll loads it through ModLoader as Forge would and pins the
 * health-cut chance to 1, and each test gives players a registered sword to hit or heal a
 * 100-health mob, then checks health, max health, tooltips or logged commands. JUnit makes a fresh
 * instance per test, so level, command log and mob start clean, while config values are static and
 * shared.
 */
package org.example.xianziyu.murasama;

import static org.junit.jupiter.api.Assertions.*;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import java.util.ArrayList;
import java.util.List;
import launcher.ModLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.example.xianziyu.murasama.config.Murasama_Config;
import org.example.xianziyu.murasama.mixin.LivingEntityAccessor;
import org.example.xianziyu.murasama.murasamaabyssal.MurasamaAbyssalItem;
import org.example.xianziyu.murasama.murasamamithras.MurasamaMithrasItem;
import org.example.xianziyu.murasama.truedamage.MurasamaDamageSource;
import org.example.xianziyu.murasama.truedamage.MurasamaLivingEvent;
import org.example.xianziyu.murasama.truedamage.TrueDamageUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MurasamaTest {
    private final Level level = new Level(false, new MinecraftServer());
    private final LivingEntity mob = new LivingEntity(level, 100, 20);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.loadMods();
        // With chance 1 the Mithras cut lands on every hit, so the health sums below are exact;
        // nothing resets it afterwards.
        Murasama_Config.MITHRAS_HP_REDUCE_CHANCE.set(1.0);
    }

    /**
     * timeWithCurses is the player's only cursed-time counter, with none recorded without curses,
     * so any positive value makes a Worthy One and 0 does not.
     */
    private Player player(String sword, long timeWithCurses) {
        Player player = new Player(level, "Steve");
        player.getPersistentData().m_128356_(SuperpositionHandler.TIME_WITH_CURSES, timeWithCurses);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue("murasama:" + sword)));
        return player;
    }

    private String tooltip(ItemStack stack, boolean shift) {
        Screen.shiftDown = shift;
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, level, lines, null);
        return String.join(",", lines.stream().map(Component::getString).toList());
    }

    @Test
    void loadRegistersItemsAndConfig() {
        assertInstanceOf(MurasamaAbyssalItem.class, player("murasama_abyssal", 1).m_21205_().m_41720_());
        assertInstanceOf(MurasamaMithrasItem.class, player("murasama_mithras", 1).m_21205_().m_41720_());
        assertSame(Murasama_Config.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
    }

    @Test
    void abyssalItemReadsConfigAndShowsTooltip() {
        ItemStack stack = player("murasama_abyssal", 1).m_21205_();
        // The config value is static and shared by all tests, so it goes back to 30 at once; the
        // abyssal hit test needs 30.
        Murasama_Config.ABYSSAL_DAMAGE.set(40.0);
        assertEquals(40, MurasamaAbyssalItem.getPanelDamage(stack));
        Murasama_Config.ABYSSAL_DAMAGE.set(30.0);
        assertEquals(",item.murasama.abyssal.effect1,item.murasama.abyssal.effect2,,tooltip.enigmaticlegacy.worthyOnesOnly",
                tooltip(stack, true));
        assertEquals(",tooltip.enigmaticlegacy.cursedOnesOnly,,item.murasama.abyssal.shift_hint", tooltip(stack, false));
    }

    @Test
    void worthyAbyssalHitIgnoresArmourAndStealsLife() {
        Player player = player("murasama_abyssal", 1);
        // A Worthy One at 10 health hits for 5 after m_20331_(true) on the mob, yet the mob loses
        // the configured 30 (100 to 70) and the player heals 0.25 of 30, which is 7.5, up to 17.5.
        player.m_21153_(10);
        mob.m_20331_(true);
        assertTrue(mob.m_6469_(new DamageSource(player), 5));
        assertEquals(70, mob.m_21223_());
        assertEquals(17.5f, player.m_21223_());
    }

    @Test
    void unworthyAbyssalHitIsCanceled() {
        assertFalse(mob.m_6469_(new DamageSource(player("murasama_abyssal", 0)), 5));
        assertEquals(100, mob.m_21223_());
    }

    @Test
    void mithrasHitBlocksHealingAndCutsHealth() {
        // 100 health less the 10-point hit and a quarter of 100 gives 65; one stack of 10% of 100
        // lowers max health to 90.
        mob.m_6469_(new DamageSource(player("murasama_mithras", 0)), 10);
        assertEquals(65, mob.m_21223_());
        assertEquals(90, mob.m_21233_());
        // 99 ticks stays inside the 100-tick no-heal window, so this heal does nothing; one more
        // tick ends the window and 5 heals to 70.
        level.advanceTime(99);
        mob.m_5634_(5);
        assertEquals(65, mob.m_21223_());
        level.advanceTime(1);
        mob.m_5634_(5);
        assertEquals(70, mob.m_21223_());
    }

    @Test
    void mithrasHpReductionStopsAtStackCap() {
        // Three stacks of 10 take max health to 70; with the cap at 3, the fourth hit lowers it no
        // further.
        for (int i = 0; i < 4; i++) {
            mob.m_6469_(new DamageSource(player("murasama_mithras", 0)), 1);
        }
        assertEquals(70, mob.m_21233_());
    }

    @Test
    void mithrasKillAddsSouls() {
        // The kill runs one harvest command naming the killer with the default 5 souls.
        mob.m_6469_(new DamageSource(player("murasama_mithras", 0)), 1000);
        assertEquals(List.of("goety soul add Steve 5"), level.m_7654_().m_129892_().performed);
    }

    @Test
    void trueDamageWritesHealthReturnsEarlyOrKills() {
        DamageSource source = new DamageSource(player("murasama_mithras", 0));
        // This entity, on a level built with true and no server, gets false and keeps its 20
        // health.
        LivingEntity client = new LivingEntity(new Level(true, null), 20, 0);
        assertFalse(TrueDamageUtil.applyTrueDamage(client, source, 5));
        // Zero damage gives false; 5 leaves the mob alive at 95, written into its synched health
        // entry, so false again.
        assertFalse(TrueDamageUtil.applyTrueDamage(mob, source, 0));
        assertFalse(TrueDamageUtil.applyTrueDamage(mob, source, 5));
        assertEquals(95f, mob.m_20088_().m_135370_(LivingEntityAccessor.murasama$getDataHealthId()));
        // 150 is more than the 95 left, so the mob dies and true comes back; a further hit on the
        // dead mob gives false, and only the one kill command is logged.
        assertTrue(TrueDamageUtil.applyTrueDamage(mob, source, 150));
        assertFalse(TrueDamageUtil.applyTrueDamage(mob, source, 5));
        assertEquals(List.of(20f, 0f), List.of(client.m_21223_(), mob.m_21223_()));
        assertEquals(1, level.m_7654_().m_129892_().performed.size());
    }

    @Test
    void flaggedEventsOnlyRiseAndStayUncanceled() {
        LivingHurtEvent hurt = new LivingHurtEvent(mob, null, 20);
        LivingDamageEvent damage = new LivingDamageEvent(mob, null, 20);
        // The only-up flag lets setAmount raise an amount but not lower it, so hurt stays at 20
        // while damage climbs to 30.
        MurasamaLivingEvent.of(hurt).murasama$setOnlyAmountUp(true);
        MurasamaLivingEvent.of(damage).murasama$setOnlyAmountUp(true);
        hurt.setAmount(5);
        damage.setAmount(30);
        assertEquals(List.of(20f, 30f), List.of(hurt.getAmount(), damage.getAmount()));
        LivingHealEvent heal = new LivingHealEvent(mob, 1);
        MurasamaLivingEvent.of(heal).murasama$setUnCancelable(true);
        heal.setCanceled(true);
        assertFalse(heal.isCanceled());
    }

    @Test
    void flaggedSourceBypassesTheSixTagsOnly() {
        DamageSource flagged = new DamageSource(null);
        DamageSource plain = new DamageSource(null);
        // Only this flag differs between the two sources, so true for each of the six tags comes
        // from it; a tag outside them stays false.
        MurasamaDamageSource.of(flagged).murasama$setBypassAll(true);
        for (TagKey<DamageType> tag : List.of(DamageTypeTags.f_268490_, DamageTypeTags.f_276146_,
                DamageTypeTags.f_268738_, DamageTypeTags.f_273918_, DamageTypeTags.f_268630_, DamageTypeTags.f_268437_)) {
            assertTrue(flagged.m_269533_(tag));
            assertFalse(plain.m_269533_(tag));
        }
        assertFalse(flagged.m_269533_(new TagKey<>()));
    }
}
