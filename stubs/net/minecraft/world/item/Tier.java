// Stand-in for Minecraft 1.20.1's Tier: the tool material a tiered item is made of.
package net.minecraft.world.item;

public interface Tier {
}
