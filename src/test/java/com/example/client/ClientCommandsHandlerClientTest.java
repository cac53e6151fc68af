package com.example.client;

import static org.junit.jupiter.api.Assertions.*;

import com.example.ClientCommandsHandler;
import host.Game;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ClientCommandsHandlerClientTest {
    private static final String NOT_ON_LODESTONE = "[feedback] §c[Teleport] Devi essere sopra una Magnetite!";
    private final Game game = new Game();

    @Test
    void fullbrightOnThenOff() {
        assertTrue(game.chat("/fullbright").containsAll(List.of("[feedback] §aFullbright Activated!",
                "[server] Alex issued: /effect give @s minecraft:night_vision infinite 0 true")));
        assertTrue(ClientCommandsHandler.fullbrightActive);
        assertTrue(game.chat("/fullbright").containsAll(List.of("[feedback] §cFullbright Disactivated.",
                "[server] Alex issued: /effect clear @s minecraft:night_vision")));
        assertFalse(ClientCommandsHandler.fullbrightActive);
    }

    @Test
    void xrayFillsStoneDeepslateAndNetherrackWithGlass() {
        List<String> out = game.chat("/xray");
        assertTrue(out.contains("[feedback] §aIstant X-Ray"));
        for (String block : List.of("stone", "deepslate", "netherrack")) {
            assertTrue(out.contains("[server] Alex issued: /fill ~-10 ~-10 ~-10 ~10 ~10 ~10 minecraft:glass replace minecraft:" + block), block);
        }
    }

    @Test
    void teleportersWorkOnlyOnALodestone() {
        assertEquals("[feedback] §a[Teleport] Set #3", game.chat("/setteletrasportatore 3").get(0));
        game.player.setPos(10.5, 65, 10.5);
        assertEquals(List.of(NOT_ON_LODESTONE), game.chat("/teletrasportatore 3").stream().filter(l -> !l.startsWith("[window]")).toList());
        assertEquals(NOT_ON_LODESTONE, game.chat("/setteletrasportatore 4").get(0));
        game.level.setBlock(new BlockPos(-1, 64, -1), Blocks.LODESTONE.defaultBlockState());
        game.player.setPos(-0.3, 65, -0.7);
        assertTrue(game.chat("/teletrasportatore 3").contains("[server] Alex issued: /tp @s 0.50 65.00 0.50"));
        assertEquals("[feedback] §cDosen' t Exist #4", game.chat("/teletrasportatore 4").get(0));
        assertEquals("[error] Integer must not be less than 1, found 0", game.chat("/teletrasportatore 0").get(0));
    }

    @Test
    void coordsShowThePositionAndTheFps() {
        game.player.setPos(1.5, 70, -3.5);
        String line = game.chat("/coords").get(0);
        assertTrue(line.startsWith(String.format("[feedback] §a[Position] §fX: %.1f §7| §fY: %.1f §7| §fZ: %.1f", 1.5, 70.0, -3.5)), line);
        assertTrue(line.matches(".* §7\\| §bFPS: §f\\d+"), line);
    }
}
