/*
 * Keeps every direct call into EnigmaticLegacy in one class: a static check of whether a player
 * counts as a Worthy One, and two helpers that append that mod's fixed tooltip lines to a tooltip
 * list.
 */
package org.example.xianziyu.murasama.murasamaabyssal;

import java.util.List;

import com.aizistral.enigmaticlegacy.handlers.SuperpositionHandler;
import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * 与 EnigmaticLegacy 的桥接：由它判定使用者（Worthy One）并提供对应的提示行
 */
public final class AbyssalEnigmaticBridge {

    private AbyssalEnigmaticBridge() {}

    public static boolean isTheWorthyOne(Player player) {
        return SuperpositionHandler.isTheWorthyOne(player);
    }

    public static void addWorthyOnesOnlyTooltip(List<Component> tooltip) {
        ItemLoreHelper.indicateWorthyOnesOnly(tooltip);
    }

    public static void addCursedOnesOnlyTooltip(List<Component> tooltip) {
        ItemLoreHelper.indicateCursedOnesOnly(tooltip);
    }
}
