package com.example.client;

import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.client.gui.components.Button;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientMixinsTest {
    private final Game game = new Game();

    @Test
    void titleScreenDisablesMultiplayerAndRealms() {
        List<Button> buttons = game.titleScreen.renderables;
        assertEquals("Singleplayer", buttons.get(0).getMessage().getString());
        assertTrue(buttons.get(0).active);
        assertEquals("§cMultiplayer Does Not Work With MyMod", buttons.get(1).getMessage().getString());
        assertFalse(buttons.get(1).active);
        assertEquals("§cRealms Dosen't Work With MyMod", buttons.get(2).getMessage().getString());
        assertFalse(buttons.get(2).active);
    }

    @Test
    void windowTitleShowsThePlayersPositionAndKeepsItWithoutAPlayer() {
        long window = game.client.getWindow().handle();
        game.player.setPos(12.5, 70, -4.5);
        game.frame();
        String title = GLFW.glfwGetWindowTitle(window);
        String position = String.format("XYZ: %.1f / %.1f / %.1f", 12.5, 70.0, -4.5);
        assertTrue(title.matches(Pattern.quote("Minecraft 26.1.2 | " + position + " | FPS: ") + "\\d+"), title);
        game.client.player = null;
        game.player.setPos(0, 0, 0);
        game.frame();
        assertEquals(title, GLFW.glfwGetWindowTitle(window));
    }
}
