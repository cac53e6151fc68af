package com.example;

import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class VeinMinerHandlerTest {
    private final Game game = new Game();

    private void place(Block block, BlockPos... positions) {
        for (BlockPos pos : positions) game.level.setBlock(pos, block.defaultBlockState());
    }

    private Block at(BlockPos pos) {
        return game.level.getBlockState(pos).getBlock();
    }

    @Test
    void toggledPerPlayerAndRefusedFromTheConsole() {
        Commands commands = game.server.getCommands();
        ServerPlayer other = new ServerPlayer(game.server, "Sam");
        game.chat("/veinminer");
        commands.performPrefixedCommand(other.createCommandSourceStack(), "veinminer");
        game.chat("/veinminer");
        commands.performPrefixedCommand(game.server.createCommandSourceStack(), "veinminer");
        List<String> log = game.server.log;
        assertEquals(List.of("[chat to Alex] §aVein Miner ACTIVATED!", "[chat to Sam] §aVein Miner ACTIVATED!",
                "[chat to Alex] §cVein Miner DEACTIVATED!", "[error] A player is required to run this command here"),
                log.stream().filter(line -> line.contains("Vein Miner") || line.startsWith("[error]")).toList());
    }

    @Test
    void breakingOneOreBreaksItsConnectedVeinOnly() {
        BlockPos start = new BlockPos(0, 10, 0);
        List<BlockPos> vein = List.of(start, start.east(), start.east().above(), start.east().above().south());
        BlockPos stone = start.below(), apart = start.west().west();
        place(ModBlocks.RUBY_ORE, vein.toArray(BlockPos[]::new));
        place(ModBlocks.RUBY_ORE, apart);
        place(Blocks.STONE, stone, start.west());
        game.chat("/veinminer");
        assertTrue(game.breakBlock(start));
        vein.forEach(pos -> assertSame(Blocks.AIR, at(pos), pos::toString));
        assertSame(ModBlocks.RUBY_ORE, at(apart));
        assertSame(Blocks.STONE, at(stone));
        assertSame(Blocks.STONE, at(start.west()));
    }

    @Test
    void breaksOneBlockWhenOffInCreativeOrNotAnOre() {
        BlockPos pos = new BlockPos(0, 10, 0);
        place(Blocks.IRON_ORE, pos, pos.above());
        game.breakBlock(pos);
        assertSame(Blocks.IRON_ORE, at(pos.above()));
        game.chat("/veinminer");
        place(Blocks.STONE, pos, pos.north());
        game.breakBlock(pos);
        assertSame(Blocks.STONE, at(pos.north()));
        game.chat("/creativa");
        place(Blocks.IRON_ORE, pos);
        game.breakBlock(pos);
        assertSame(Blocks.IRON_ORE, at(pos.above()));
    }

    @Test
    void aLongVeinStopsNearTheCap() {
        List<BlockPos> row = IntStream.range(0, 100).mapToObj(x -> new BlockPos(x, 10, 0)).toList();
        place(Blocks.IRON_ORE, row.toArray(BlockPos[]::new));
        game.chat("/veinminer");
        game.breakBlock(row.get(0));
        long broken = row.stream().filter(pos -> at(pos) == Blocks.AIR).count();
        assertTrue(broken >= 64 && broken < 100, () -> broken + " broken");
    }
}
