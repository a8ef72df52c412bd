// Stand-in for EnigmaticLegacy's ItemLoreHelper: adds its tooltip lines as translatable text.
package com.aizistral.enigmaticlegacy.helpers;

import java.util.List;
import net.minecraft.network.chat.Component;

public class ItemLoreHelper {
    public static void indicateWorthyOnesOnly(List<Component> tooltip) {
        tooltip.add(Component.m_237115_("tooltip.enigmaticlegacy.worthyOnesOnly1"));
        tooltip.add(Component.m_237115_("tooltip.enigmaticlegacy.worthyOnesOnly2"));
    }

    public static void indicateCursedOnesOnly(List<Component> tooltip) {
        tooltip.add(Component.m_237115_("tooltip.enigmaticlegacy.cursedOnesOnly1"));
        tooltip.add(Component.m_237115_("tooltip.enigmaticlegacy.cursedOnesOnly2"));
    }
}
