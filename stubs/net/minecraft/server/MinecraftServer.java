// Stand-in for Minecraft 1.20.1's MinecraftServer.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class MinecraftServer {
    private final Commands commands = new Commands();

    public Commands m_129892_() {
        return commands;
    }

    public CommandSourceStack m_129893_() {
        // Returns a bare source, unlike Minecraft's, which carries the overworld, spawn position
        // and permission level 4.
        return new CommandSourceStack();
    }
}
