// Stand-in for Minecraft's client: its window, renderer, player, level and connection. The
// integrated server shares its player and level with it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    /** Frames rendered in the last whole second. */
    private static int fps;

    public Player player;
    public Level level;
    private ClientPacketListener connection;
    private final Window window = new Window("Minecraft 26.1.2");
    private final GameRenderer gameRenderer = new GameRenderer();
    private int frames;
    private long secondStart = System.currentTimeMillis();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void joinWorld(ServerPlayer player, Level level) {
        this.player = player;
        this.level = level;
        connection = new ClientPacketListener(player);
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public Window getWindow() {
        return window;
    }

    public int getFps() {
        return fps;
    }

    /**
     * Frames happen only when the host calls this, so fps counts calls per elapsed second and
     * stays 0 until a second has passed.
     */
    public void renderFrame() {
        gameRenderer.render();
        frames++;
        long now = System.currentTimeMillis();
        if (now - secondStart >= 1000) {
            fps = frames;
            frames = 0;
            secondStart = now;
        }
    }
}
