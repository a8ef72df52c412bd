// Stand-in for Minecraft 1.20.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;

    /**
     * Takes a plain name string, unlike Minecraft's Player, which is built from a game profile.
     */
    public Player(Level level, String name) {
        super(level, 20.0, 0);
        this.name = name;
    }

    public Component m_7755_() {
        return new MutableComponent(name);
    }
}
