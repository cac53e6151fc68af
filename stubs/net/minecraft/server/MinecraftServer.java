// Stand-in for Minecraft's MinecraftServer: the integrated server, its commands, and the log that
// the start prints.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class MinecraftServer {
    private final Commands commands = new Commands();
    /** Every line printed, in order. */
    public final List<String> log = new ArrayList<>();

    public Commands getCommands() {
        return commands;
    }

    /** The server console as a command source. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, null);
    }

    public void print(String line) {
        log.add(line);
        System.out.println(line);
    }
}
