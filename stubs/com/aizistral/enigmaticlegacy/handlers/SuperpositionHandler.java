// Stand-in for EnigmaticLegacy's SuperpositionHandler: a Worthy One has borne the Seven Curses for at least 99.5%
// of the time counted on the player.
package com.aizistral.enigmaticlegacy.handlers;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class SuperpositionHandler {
    public static final String TIME_WITH_CURSES = "enigmaticlegacy.time_with_curses";
    public static final String TIME_WITHOUT_CURSES = "enigmaticlegacy.time_without_curses";

    public static boolean isTheWorthyOne(Player player) {
        CompoundTag data = player.getPersistentData();
        long withCurses = data.m_128454_(TIME_WITH_CURSES);
        long total = withCurses + data.m_128454_(TIME_WITHOUT_CURSES);
        return total > 0 && withCurses >= total * 0.995;
    }
}
