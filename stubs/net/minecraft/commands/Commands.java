// Stand-in for Minecraft's Commands: the server's dispatcher. Vanilla commands are not rebuilt: a
// line that no registered command takes is printed with who sent it.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Predicate;

public class Commands {
    /** The operator level that may change game modes and use cheat commands. */
    public static final int LEVEL_GAMEMASTERS = 2;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** A command requirement: the source's operator level is at least level. */
    public static Predicate<CommandSourceStack> hasPermission(int level) {
        return source -> source.permissionLevel() >= level;
    }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    public void performPrefixedCommand(CommandSourceStack source, String line) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        if (!dispatcher.knows(command.split(" ")[0])) {
            source.getServer().print("[server] " + source.getTextName() + " issued: /" + command);
            return;
        }
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.getServer().print("[error] " + e.getMessage());
        }
    }

    public enum CommandSelection {
        ALL, DEDICATED, INTEGRATED
    }
}
