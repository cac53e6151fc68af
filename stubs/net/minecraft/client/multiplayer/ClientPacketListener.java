// Stand-in for Minecraft's client connection: hands a command to the integrated server as the player.
package net.minecraft.client.multiplayer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final ServerPlayer player;

    public ClientPacketListener(ServerPlayer player) {
        this.player = player;
    }

    /** The command without its leading slash. */
    public void sendCommand(String command) {
        CommandSourceStack source = player.createCommandSourceStack();
        source.getServer().getCommands().performPrefixedCommand(source, command);
    }
}
