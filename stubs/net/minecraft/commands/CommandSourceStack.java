// Stand-in for Minecraft 1.20.1's CommandSourceStack: the server's own source; output is printed anyway.
package net.minecraft.commands;

public class CommandSourceStack {
    public CommandSourceStack m_81324_() {
        return this;
    }
}
