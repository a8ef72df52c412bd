// Stand-in for Minecraft 1.20.1's Screen: there is no keyboard here, so whoever plays the player sets shiftDown.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}
