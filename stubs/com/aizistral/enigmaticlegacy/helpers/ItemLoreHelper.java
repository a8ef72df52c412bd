// Stand-in for EnigmaticLegacy's ItemLoreHelper: adds its tooltip line as translatable text.
package com.aizistral.enigmaticlegacy.helpers;

import java.util.List;
import net.minecraft.network.chat.Component;

public class ItemLoreHelper {
    public static void indicateWorthyOnesOnly(List<Component> tooltip) {
        tooltip.add(Component.m_237115_("tooltip.enigmaticlegacy.worthyOnesOnly"));
    }

    public static void indicateCursedOnesOnly(List<Component> tooltip) {
        tooltip.add(Component.m_237115_("tooltip.enigmaticlegacy.cursedOnesOnly"));
    }
}
