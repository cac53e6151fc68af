// Stand-in for Minecraft's CommandSourceStack: who runs a server command, a player or the console.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Keeps only server, player and a silent flag, where Minecraft's source also holds position,
 * level, rotation and more; its permission comes from the player's operator level.
 */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final boolean silent;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this(server, player, false);
    }

    private CommandSourceStack(MinecraftServer server, ServerPlayer player, boolean silent) {
        this.server = server;
        this.player = player;
        this.silent = silent;
    }

    /** Null when the console runs the command. */
    public ServerPlayer getPlayer() {
        return player;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** The player's operator level; the console has every level. */
    public int permissionLevel() {
        return player == null ? 4 : player.permissionLevel;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public CommandSourceStack withSuppressedOutput() {
        return new CommandSourceStack(server, player, true);
    }

    public String getTextName() {
        return player == null ? "Server" : player.getScoreboardName();
    }

    public void sendSystemMessage(Component message) {
        if (silent) return;
        if (player != null) player.sendSystemMessage(message);
        else server.print("[server] " + message.getString());
    }
}
