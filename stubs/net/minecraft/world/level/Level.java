// Stand-in for Minecraft 1.20.1's Level.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
    public final boolean f_46443_;
    private final MinecraftServer server;
    private long gameTime;

    public Level(boolean clientSide, MinecraftServer server) {
        this.f_46443_ = clientSide;
        this.server = server;
    }

    public long m_46467_() {
        return gameTime;
    }

    /**
     * Only this stub has this; real game time advances each tick.
     */
    public void advanceTime(long ticks) {
        gameTime += ticks;
    }

    public MinecraftServer m_7654_() {
        return server;
    }
}
