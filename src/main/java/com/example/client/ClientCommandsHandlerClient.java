/*
 * Registers client-side chat commands that mostly act by sending ordinary server commands on the
 * player's connection, so their effect depends on the server allowing those commands for this
 * player. Fullbright toggles a shared flag and gives or clears night vision. Xray fills a cube
 * around the player with glass in place of stone, deepslate and netherrack. A pair of teleporter
 * commands stores and reuses positions by numeric id, gated on standing on a lodestone. Coords
 * prints the position and, when it can be read, the frame rate. Client internals are reached
 * through reflection rather than direct calls.
 */
package com.example.client;

import com.example.ClientCommandsHandler;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class ClientCommandsHandlerClient {

    /**
     * Teleporter slots mapping id to an "x y z" string with two decimals. They are client-local
     * and memory only, so entries vanish when the game closes; reusing an id overwrites the slot.
     */
    private static final Map<Integer, String> teletrasportatori = new HashMap<>();

    // Cerca via reflection il metodo d'invio del comando sulla connessione del client
    private static void sendServerCommand(FabricClientCommandSource source, String command) {
        // Takes the first public method with either name and passes the command, without a leading
        // slash, as its only argument. If no such method exists, or sending fails, nothing is sent
        // and the failure is thrown to the caller.
        try {
            // Resolves the client and then its network connection by method name; if the
            // connection is null, the next getClass call throws and is wrapped below.
            Object client = source.getClass().getMethod("getClient").invoke(source);
            Object connection = client.getClass().getMethod("getConnection").invoke(client);
            
            Method sendCommandMethod = null;
            // getMethods lists public methods, including inherited ones, in no guaranteed order.
            for (Method m : connection.getClass().getMethods()) {
                if (m.getName().equals("sendCommand") || m.getName().equals("sendChatCommand")) {
                    sendCommandMethod = m;
                    break;
                }
            }
            if (sendCommandMethod == null) throw new NoSuchMethodException("sendCommand");
            sendCommandMethod.invoke(connection, command);
        } catch (Exception e) {
            // Wrapping in an unchecked exception lets the command lambdas call this without
            // declaring checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks the block under the player's feet by flooring each coordinate and taking one less on
     * y. For example, a player at (10.7, 64.0, -3.2) is tested at block (10, 63, -4). The block
     * matches when its toString text contains lodestone or magnetite, and a null level returns
     * false.
     */
    private static boolean isStandingOnLodestone(FabricClientCommandSource source) {
        try {
            Vec3 pos = source.getPosition();
            int x = (int) Math.floor(pos.x);
            int y = (int) Math.floor(pos.y) - 1;
            int z = (int) Math.floor(pos.z);

            Object clientObj = source.getClass().getMethod("getClient").invoke(source);
            // level is read as a public field, not through a getter; null means no world is
            // loaded.
            Object level = clientObj.getClass().getField("level").get(clientObj);
            if (level == null) return false;

            BlockPos blockPosBelow = new BlockPos(x, y, z);
            Object blockState = level.getClass().getMethod("getBlockState", BlockPos.class).invoke(level, blockPosBelow);
            Object block = blockState.getClass().getMethod("getBlock").invoke(blockState);
            
            String blockName = block.toString().toLowerCase();
            return blockName.contains("lodestone") || blockName.contains("magnetite");
        } catch (Exception e) {
            // Se la reflection fallisce, il controllo viene saltato
            return true;
        }
    }

    public static void register() {
        
        ClientCommandRegistrationCallback.EVENT.register((CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext registryAccess) -> {

            // 1. FULLBRIGHT
            dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("fullbright")
                .executes(context -> {
                    // The flag is flipped first, and its new value picks which command is sent.
                    ClientCommandsHandler.fullbrightActive = !ClientCommandsHandler.fullbrightActive;
                    FabricClientCommandSource source = context.getSource();
                    
                    if (ClientCommandsHandler.fullbrightActive) {
                        // infinite duration, amplifier 0, and true hides the effect particles.
                        sendServerCommand(source, "effect give @s minecraft:night_vision infinite 0 true");
                        source.sendFeedback(Component.literal("§aFullbright Activated!"));
                    } else {
                        sendServerCommand(source, "effect clear @s minecraft:night_vision");
                        source.sendFeedback(Component.literal("§cFullbright Disactivated."));
                    }
                    return 1;
                })
            );

            // 2. X-RAY
            dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("xray")
                .executes(context -> {
                    FabricClientCommandSource source = context.getSource();
                    // Replacement block used by all three fills.
                    String graficaTrasparente = "minecraft:glass";
                    
                    source.sendFeedback(Component.literal("§aIstant X-Ray"));
                    try {
                        // Each fill spans offsets -10 to +10 on every axis around the player, 21 ×
                        // 21 × 21 = 9261 blocks, and replaces only the named block; three calls
                        // are needed because one fill takes one replace filter.
                        sendServerCommand(source, "fill ~-10 ~-10 ~-10 ~10 ~10 ~10 " + graficaTrasparente + " replace minecraft:stone");
                        sendServerCommand(source, "fill ~-10 ~-10 ~-10 ~10 ~10 ~10 " + graficaTrasparente + " replace minecraft:deepslate");
                        sendServerCommand(source, "fill ~-10 ~-10 ~-10 ~10 ~10 ~10 " + graficaTrasparente + " replace minecraft:netherrack");
                    } catch (Exception e) {
                        source.sendFeedback(Component.literal("§cX-Ray Error."));
                    }
                    return 1;
                })
            );

            // 3. SETTELETRASPORTATORE
            dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("setteletrasportatore")
                .then(RequiredArgumentBuilder.<FabricClientCommandSource, Integer>argument("id", IntegerArgumentType.integer(1))
                    .executes(context -> {
                        FabricClientCommandSource source = context.getSource();
                        int id = IntegerArgumentType.getInteger(context, "id");

                        if (!isStandingOnLodestone(source)) {
                            source.sendFeedback(Component.literal("§c[Teleport] Devi essere sopra una Magnetite!"));
                            return 0;
                        }
                        Vec3 pos = source.getPosition();
                        // Locale.US forces a dot as the decimal separator, so the stored text
                        // stays valid tp input under comma locales; e.g. 10.5, 64, -3.25 becomes
                        // "10.50 64.00 -3.25".
                        String coords = String.format(Locale.US, "%.2f %.2f %.2f", pos.x, pos.y, pos.z);
                        teletrasportatori.put(id, coords);
                        source.sendFeedback(Component.literal("§a[Teleport] Set #" + id));
                        return 1;
                    })
                )
            );

            // 4. TELETRASPORTATORE
            dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("teletrasportatore")
                .then(RequiredArgumentBuilder.<FabricClientCommandSource, Integer>argument("id", IntegerArgumentType.integer(1))
                    .executes(context -> {
                        FabricClientCommandSource source = context.getSource();
                        int id = IntegerArgumentType.getInteger(context, "id");

                        if (!isStandingOnLodestone(source)) {
                            source.sendFeedback(Component.literal("§c[Teleport] Devi essere sopra una Magnetite!"));
                            return 0;
                        }
                        // Ids are looked up only in this client's map, which starts empty each
                        // session.
                        if (!teletrasportatori.containsKey(id)) {
                            source.sendFeedback(Component.literal("§cDosen' t Exist #" + id));
                            return 0;
                        }

                        // The saved string is appended unchanged, e.g. tp @s 10.50 64.00 -3.25;
                        // rotation is not stored, so the player's facing stays as it is.
                        sendServerCommand(source, "tp @s " + teletrasportatori.get(id));
                        return 1;
                    })
                )
            );

            // 5. COORDS
            dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("coords")
                .executes(context -> {
                    FabricClientCommandSource source = context.getSource();
                    
                    Vec3 pos = source.getPosition();
                    
                    // No locale is passed here, so the decimal separator follows the default
                    // locale, unlike the teleporter coordinates.
                    String msg = String.format("§a[Position] §fX: %.1f §7| §fY: %.1f §7| §fZ: %.1f", pos.x, pos.y, pos.z);
                    
                    try {
                        // The FPS part is optional: any reflection failure leaves the message
                        // without it.
                        Object clientObj = source.getClass().getMethod("getClient").invoke(source);
                        // The cast unboxes the Integer returned by invoke.
                        int fps = (int) clientObj.getClass().getMethod("getFps").invoke(clientObj);
                        msg += " §7| §bFPS: §f" + fps;
                    } catch (Exception ignored) {}
                    
                    source.sendFeedback(Component.literal(msg));
                    return 1;
                })
            );
        });
    }
}
