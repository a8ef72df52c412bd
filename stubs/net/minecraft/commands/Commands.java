// Stand-in for Minecraft 1.20.1's Commands: no command tree; it keeps and prints each command it performs.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    public final List<String> performed = new ArrayList<>();

    public void m_230957_(CommandSourceStack source, String command) {
        performed.add(command);
        System.out.println("[server] /" + command);
    }
}
