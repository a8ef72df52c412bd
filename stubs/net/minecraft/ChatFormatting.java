// Stand-in for Minecraft 1.20.1's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    RED, DARK_RED, DARK_GRAY
}
