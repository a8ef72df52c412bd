// Stand-in for Minecraft 1.20.1's TagKey: a tag is known by its constant.
package net.minecraft.tags;

public final class TagKey<T> {
}
