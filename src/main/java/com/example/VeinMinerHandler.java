/*
 * Adds a per-player vein mining toggle on the server. The /veinminer command adds or removes the
 * caller's UUID in a shared set. A block-break hook then, for players in that set who are not in
 * creative, collects the connected blocks of the same type around a broken ore and destroys them
 * with drops. The break itself is never cancelled, because the hook returns true on every path.
 */
package com.example;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class VeinMinerHandler {
    /**
     * Size limit on the collected vein, checked on entry to each findVein call.
     */
    private static final int MAX_BLOCKS = 64; 
    /**
     * UUIDs of players with vein mining on; kept only in memory, so the set is empty after a
     * restart.
     */
    private static final HashSet<UUID> activePlayers = new HashSet<>();

    public static void register() {
        
        CommandRegistrationCallback.EVENT.register((CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess, Commands.CommandSelection environment) -> {
            dispatcher.register(Commands.literal("veinminer")
                    .executes(context -> {
                        CommandSourceStack source = context.getSource();
                        // Throws for a non-player source such as the console, so Brigadier reports
                        // an error instead of toggling anything.
                        ServerPlayer player = source.getPlayerOrException();
                        UUID uuid = player.getUUID();

                        if (activePlayers.contains(uuid)) {
                            activePlayers.remove(uuid);
                            
                            player.sendSystemMessage(Component.literal("§cVein Miner DEACTIVATED!"));
                        } else {
                            activePlayers.add(uuid);
                            player.sendSystemMessage(Component.literal("§aVein Miner ACTIVATED!"));
                        }
                        // Returning 1 reports one success to Brigadier.
                        return 1;
                    })
            );
        });

        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            // These early exits still return true, so the normal break goes ahead untouched.
            if (level.isClientSide() || player.isCreative() || !activePlayers.contains(player.getUUID())) {
                return true;
            }

            Block block = state.getBlock();
            
            if (isOre(block)) {
                List<BlockPos> oreVein = new ArrayList<>();
                
                // The cast relies on client-side levels having been filtered out above.
                findVein((ServerLevel) level, pos, block, oreVein);
                
                // Il blocco rotto dal giocatore viene gestito dal gioco stesso
                for (BlockPos veinPos : oreVein) {
                    // The broken block can still be in the list, since the search reaches it again
                    // from any matching neighbor.
                    if (!veinPos.equals(pos)) {
                        // true makes the block drop its items, and passing the player attributes
                        // the break to them.
                        level.destroyBlock(veinPos, true, player);
                    }
                }
            }
            
            return true; 
        });
    }

    /**
     * Matches by name: any block whose description id contains "ore", e.g.
     * block.minecraft.coal_ore, counts, and the ruby ore is matched by identity.
     */
    private static boolean isOre(Block block) {
        String name = block.getDescriptionId();
        return name.contains("ore") || block == ModBlocks.RUBY_ORE;
    }

    /**
     * Depth-first flood fill over the six face neighbors; diagonal blocks are not joined. visited
     * is both the output and the seen set, and its contains check scans the list, so cost grows
     * with the square of the vein size.
     */
    private static void findVein(ServerLevel level, BlockPos startPos, Block targetBlock, List<BlockPos> visited) {
        if (visited.size() >= MAX_BLOCKS) return;

        BlockPos[] neighbors = {
                startPos.above(), startPos.below(), startPos.north(),
                startPos.south(), startPos.east(), startPos.west()
        };

        for (BlockPos neighbor : neighbors) {
            if (!visited.contains(neighbor)) {
                BlockState state = level.getBlockState(neighbor);
                
                // Compares only the block type, ignoring state properties.
                if (state.getBlock() == targetBlock) {
                    visited.add(neighbor);
                    findVein(level, neighbor, targetBlock, visited);
                }
            }
        }
    }
}
