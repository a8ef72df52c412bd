// Stand-in for Minecraft 1.20.1's Component: plain text; a translatable one reads as its key (no language is loaded).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
