// Stand-in host, game side: plays the game client's part once boot.Start has loaded the mod. It
// shows the title screen, starts the integrated server with one player in a level, fires the
// command registration events, then runs chat lines as that player and renders a frame after each.
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.phys.Vec3;
import org.lwjgl.glfw.GLFW;

public class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = new Minecraft();
    public final TitleScreen titleScreen = new TitleScreen();
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(server, "Alex");
    private final CommandDispatcher<FabricClientCommandSource> clientCommands = new CommandDispatcher<>();
    private String title;

    public Game() {
        titleScreen.init();
        for (Button button : titleScreen.renderables) {
            server.print("[title screen] " + button.getMessage().getString() + (button.active ? "" : " (inactive)"));
        }
        frame();
        server.print("[worldgen] overworld underground ores: " + BiomeModifications.features(
                new BiomeSelectionContext(Identifier.parse("overworld")), GenerationStep.Decoration.UNDERGROUND_ORES));
        level.setBlock(new BlockPos(0, 64, 0), Blocks.LODESTONE.defaultBlockState());
        player.setPos(0.5, 65, 0.5);
        // The host of a world opened with cheats allowed is an operator.
        player.permissionLevel = 4;
        CommandBuildContext registries = new CommandBuildContext();
        CommandRegistrationCallback.EVENT.invoker().register(server.getCommands().getDispatcher(), registries, Commands.CommandSelection.INTEGRATED);
        ClientCommandRegistrationCallback.EVENT.invoker().register(clientCommands, registries);
        client.joinWorld(player, level);
        server.print("[server] " + player.getScoreboardName() + " joined the game, standing on a lodestone");
        frame();
    }

    public static void run() throws IOException {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) game.chat(line.trim());
        }
    }

    /**
     * A slash line runs as a client command when the client knows its name, else on the server.
     * Gives the lines printed for it.
     */
    public List<String> chat(String line) {
        int from = server.log.size();
        String command = line.substring(1);
        if (!line.startsWith("/")) {
            server.print("<" + player.getScoreboardName() + "> " + line);
        } else if (clientCommands.knows(command.split(" ")[0])) {
            try {
                clientCommands.execute(command, new Source());
            } catch (CommandSyntaxException e) {
                server.print("[error] " + e.getMessage());
            }
        } else {
            client.getConnection().sendCommand(command);
        }
        frame();
        return server.log.subList(from, server.log.size());
    }

    /** Renders a frame, and prints the window's title when it changed. */
    public void frame() {
        client.renderFrame();
        String now = GLFW.glfwGetWindowTitle(client.getWindow().handle());
        if (!now.equals(title)) server.print("[window] " + (title = now));
    }

    /** The player breaks the block at pos, unless a BEFORE listener cancels it. */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, null)
                && level.destroyBlock(pos, !player.isCreative(), player);
    }

    public class Source implements FabricClientCommandSource {
        @Override
        public void sendFeedback(Component message) {
            server.print("[feedback] " + message.getString());
        }

        @Override
        public Vec3 getPosition() {
            return player.position();
        }

        @Override
        public Minecraft getClient() {
            return client;
        }
    }
}
