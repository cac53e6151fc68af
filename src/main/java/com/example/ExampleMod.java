/*
 * Registers a set of chat commands through the command registration callback, each of which either
 * toggles an effect or state on the calling player, hands out enchanted items, or runs a vanilla
 * command string on the server with its output suppressed. Before that, the initializer calls four
 * static register or generate hooks on other classes in a fixed order. Two UUID sets on the mod
 * instance hold per-player on/off state for the water-walking and vampire toggles, and a shared
 * Random drives the lucky-block outcome. Each command resolves the caller as a ServerPlayer, does
 * nothing to a player when the source is not one, and always reports success to Brigadier.
 */
package com.example;

import com.example.client.ClientCommandsHandlerClient;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.GameType;

import static net.minecraft.commands.Commands.literal;

/**
 * Mod entry point; the single instance created by the loader owns the toggle sets, so every
 * command lambda registered below reads and writes the same collections.
 */
public class ExampleMod implements ModInitializer {

    /**
     * Players whose water-walking toggle is on; an entry is added or removed only by the cammacqua
     * command, and it lives only in memory on this instance, not in any world data.
     */
    private final Set<UUID> camminataAcquaAttiva = new HashSet<>();
    /**
     * Players currently in vampire mode; as with the water-walking set, the vampiro command flips
     * membership and the set is the only record of that state.
     */
    private final Set<UUID> modalitaVampiro = new HashSet<>();
    /**
     * Shared generator for the luckyblock command; it is created once and reused across all calls
     * rather than seeded per invocation.
     */
    private final Random random = new Random();

    /**
     * Runs once at mod load; the four hook calls happen immediately, while the command bodies only
     * run later when the callback fires and a player types a command.
     */
    @Override
    public void onInitialize() {
        ModBlocks.registerBlocks();
        VeinMinerHandler.register();
        ModWorldGeneration.generateOres();
        ClientCommandsHandlerClient.register();

        // The callback fires whenever the server builds its command tree, for example on startup
        // or data reload; registryAccess is captured by the lambdas and used later to look up
        // enchantment holders at execution time.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            // --- COMANDI BASE ---

            dispatcher.register(literal("jump")
                    .executes(context -> {
                        // getPlayer returns null when the source is not a player, such as the
                        // console or a command block, so every command below guards on null and
                        // then does nothing to any player.
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            // The presence of Jump Boost from any source decides the branch, so a
                            // potion or beacon effect is also removed by this toggle.
                            if (player.hasEffect(MobEffects.JUMP_BOOST)) {
                                player.removeEffect(MobEffects.JUMP_BOOST);
                                context.getSource().sendSystemMessage(Component.literal("§c[Mod] Jump Boost DEACTIVATED!"));
                            } else {
                                // Amplifiers are zero-based, so amplifier 5 yields Jump Boost VI;
                                // INFINITE_DURATION keeps it active until this command or
                                // something else removes it.
                                player.addEffect(new MobEffectInstance(MobEffects.JUMP_BOOST, MobEffectInstance.INFINITE_DURATION, 5));
                                context.getSource().sendSystemMessage(Component.literal("§b[Mod] Jump Boost ACTIVATED!"));
                            }
                        }
                        // Brigadier treats the returned int as the success count; 1 is returned
                        // even when no player was found, so callers never see a failure here.
                        return 1;
                    })
            );

            // Restricted to gamemaster permission level; the other toggles such as jump, speed and
            // heal carry no requires clause and run for anyone.
            dispatcher.register(literal("fly")
                    .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            // The new state is the inverse of mayfly, the ability that allows
                            // flight, not of flying, which only says whether the player is
                            // airborne right now.
                            boolean puoVolare = !player.getAbilities().mayfly;
                            player.getAbilities().mayfly = puoVolare;
                            // When flight is revoked, flying is also cleared so a player who was
                            // hovering starts falling instead of staying in the air with no
                            // ability to fly.
                            if (!puoVolare) player.getAbilities().flying = false;
                            // Sends the changed abilities to the client; without this the
                            // server-side flags change but the client keeps its old flight state.
                            player.onUpdateAbilities();
                            String messaggio = puoVolare ? "§a[Mod] Fly ACTIVATED!" : "§c[Mod] Fly DEACTIVATED!";
                            context.getSource().sendSystemMessage(Component.literal(messaggio));
                        }
                        return 1;
                    })
            );

            // Same toggle pattern as jump: existing Speed, from any source, is removed, otherwise
            // a permanent one is applied.
            dispatcher.register(literal("speed")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            if (player.hasEffect(MobEffects.SPEED)) {
                                player.removeEffect(MobEffects.SPEED);
                                context.getSource().sendSystemMessage(Component.literal("§c[Mod] Super Speed DEACTIVATED!"));
                            } else {
                                // Amplifier 7 gives Speed VIII, each level adding a fixed
                                // percentage to movement speed.
                                player.addEffect(new MobEffectInstance(MobEffects.SPEED, MobEffectInstance.INFINITE_DURATION, 7));
                                context.getSource().sendSystemMessage(Component.literal("§e[Mod] Super Speed ACTIVATED!"));
                            }
                        }
                        return 1;
                    })
            );

            // Activation both refills health and grants Resistance; deactivation only removes
            // Resistance and does not touch health.
            dispatcher.register(literal("heal")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            // Resistance is used as the on/off marker, so a player who already has
                            // Resistance from another source hits the remove branch and is not
                            // healed.
                            if (player.hasEffect(MobEffects.RESISTANCE)) {
                                player.removeEffect(MobEffects.RESISTANCE);
                                context.getSource().sendSystemMessage(Component.literal("§c[Mod] Heal DEACTIVATED!"));
                            } else {
                                // Health is set to the current max health, which accounts for any
                                // max-health modifiers in effect.
                                player.setHealth(player.getMaxHealth());
                                // Amplifier 4 is Resistance V; at 20 percent reduction per level
                                // that cancels all damage that Resistance applies to.
                                player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, MobEffectInstance.INFINITE_DURATION, 4));
                                context.getSource().sendSystemMessage(Component.literal("§d[Mod] Heal ACTIVATED!"));
                            }
                        }
                        return 1;
                    })
            );

            // Toggles Strength with the same remove-or-add pattern as the other effect commands.
            dispatcher.register(literal("forza")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            if (player.hasEffect(MobEffects.STRENGTH)) {
                                player.removeEffect(MobEffects.STRENGTH);
                                context.getSource().sendSystemMessage(Component.literal("§c[Mod] Super Strength DEACTIVATED!"));
                            } else {
                                // Amplifier 24 is Strength XXV; Strength adds a flat amount of
                                // attack damage per level, so the bonus grows linearly with this
                                // number.
                                player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, MobEffectInstance.INFINITE_DURATION, 24));
                                context.getSource().sendSystemMessage(Component.literal("§4[Mod] Super Strength ACTIVATED!"));
                            }
                        }
                        return 1;
                    })
            );

            // Toggles Haste; as with the others, any existing Haste is removed rather than
            // replaced.
            dispatcher.register(literal("minatore")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            if (player.hasEffect(MobEffects.HASTE)) {
                                player.removeEffect(MobEffects.HASTE);
                                context.getSource().sendSystemMessage(Component.literal("§c[Mod] Miner Mode DEACTIVATED!"));
                            } else {
                                // Amplifier 9 gives Haste X, which raises block-breaking speed and
                                // attack speed.
                                player.addEffect(new MobEffectInstance(MobEffects.HASTE, MobEffectInstance.INFINITE_DURATION, 9));
                                context.getSource().sendSystemMessage(Component.literal("§6[Mod] Miner Mode ACTIVATED!"));
                            }
                        }
                        return 1;
                    })
            );

            // Each of the four game-mode commands needs gamemaster permission and sets the mode
            // directly on the player object rather than through the gamemode command.
            dispatcher.register(literal("creativa").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).executes(context -> {
                ServerPlayer player = context.getSource().getPlayer();
                if (player != null) { player.setGameMode(GameType.CREATIVE); context.getSource().sendSystemMessage(Component.literal("§a[Mod] CREATIVE Mode activated!")); }
                return 1;
            }));
            // Same shape as creativa; only the target GameType and the message differ.
            dispatcher.register(literal("sopravvivenza").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).executes(context -> {
                ServerPlayer player = context.getSource().getPlayer();
                if (player != null) { player.setGameMode(GameType.SURVIVAL); context.getSource().sendSystemMessage(Component.literal("§e[Mod] SURVIVAL Mode activated!")); }
                return 1;
            }));
            dispatcher.register(literal("avventura").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).executes(context -> {
                ServerPlayer player = context.getSource().getPlayer();
                if (player != null) { player.setGameMode(GameType.ADVENTURE); context.getSource().sendSystemMessage(Component.literal("§6[Mod] ADVENTURE Mode activated!")); }
                return 1;
            }));
            dispatcher.register(literal("spettatore").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).executes(context -> {
                ServerPlayer player = context.getSource().getPlayer();
                if (player != null) { player.setGameMode(GameType.SPECTATOR); context.getSource().sendSystemMessage(Component.literal("§7[Mod] SPECTATOR Mode activated!")); }
                return 1;
            }));

            // Per-player toggle kept in camminataAcquaAttiva; turning it on equips Frost Walker
            // boots, turning it off clears the feet slot.
            dispatcher.register(literal("cammacqua")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            // remove returns true if the player was present, which turns the
                            // toggle off; if it returns false the player is added, so one call
                            // always flips membership.
                            if (!camminataAcquaAttiva.remove(player.getUUID())) camminataAcquaAttiva.add(player.getUUID());
                            // Membership after the flip picks the branch: absent means the toggle
                            // was just turned off.
                            if (!camminataAcquaAttiva.contains(player.getUUID())) {
                                // The feet slot is set to empty outright, so whatever is worn
                                // there at that moment is cleared, whether or not it is the pair
                                // handed out on activation.
                                player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
                                context.getSource().sendSystemMessage(Component.literal("§c[Mod] Water Walking DEACTIVATED! Boots removed."));
                            } else {
                                ItemStack stivali = new ItemStack(Items.DIAMOND_BOOTS);
                                // lookupOrThrow and getOrThrow throw if the enchantment registry
                                // or the Frost Walker key cannot be resolved, which would fail the
                                // command with an exception.
                                HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = registryAccess.lookupOrThrow(Registries.ENCHANTMENT);
                                Holder.Reference<Enchantment> frostWalkerEnchant = enchantmentRegistry.getOrThrow(Enchantments.FROST_WALKER);
                                // Applies Frost Walker II to the new boots through the item's
                                // enchant method.
                                stivali.enchant(frostWalkerEnchant, 2);
                                ItemStack propriStivali = player.getItemBySlot(EquipmentSlot.FEET);
                                // The player's current boots are moved into the inventory first,
                                // or dropped at the player if the inventory is full, so equipping
                                // the new boots does not overwrite them.
                                if (!propriStivali.isEmpty() && !player.getInventory().add(propriStivali)) player.drop(propriStivali, false);
                                player.setItemSlot(EquipmentSlot.FEET, stivali);
                                context.getSource().sendSystemMessage(Component.literal("§3[Mod] Water Walking ACTIVATED! Magic boots equipped."));
                            }
                        }
                        return 1;
                    })
            );

            // --- COMANDI AVANZATI ---

            dispatcher.register(literal("giorno")
                    .executes(context -> {
                        // The day, night and clear-weather commands delegate to vanilla commands
                        // rather than changing level state directly.
                        MinecraftServer server = context.getSource().getServer();
                        // The nested command runs with the caller's source, so it is subject to
                        // the caller's permissions; withSuppressedOutput hides its feedback, and
                        // the confirmation below is sent regardless of its result.
                        server.getCommands().performPrefixedCommand(context.getSource().withSuppressedOutput(), "time set day");
                        context.getSource().sendSystemMessage(Component.literal("§e[Mod] Time set to DAY!"));
                        return 1;
                    })
            );

            dispatcher.register(literal("notte")
                    .executes(context -> {
                        MinecraftServer server = context.getSource().getServer();
                        // Same delegation as giorno, with the night preset of the time command.
                        server.getCommands().performPrefixedCommand(context.getSource().withSuppressedOutput(), "time set night");
                        context.getSource().sendSystemMessage(Component.literal("§8[Mod] Time set to NIGHT!"));
                        return 1;
                    })
            );

            dispatcher.register(literal("sole")
                    .executes(context -> {
                        MinecraftServer server = context.getSource().getServer();
                        // Delegates to the weather command with the clear option; its own duration
                        // handling applies.
                        server.getCommands().performPrefixedCommand(context.getSource().withSuppressedOutput(), "weather clear");
                        context.getSource().sendSystemMessage(Component.literal("§b[Mod] Weather set to CLEAR!"));
                        return 1;
                    })
            );

            // Restores hunger directly on the player's food data without going through any vanilla
            // command.
            dispatcher.register(literal("feed")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            // 20 is the full hunger bar; saturation is set to 5.0, not raised to
                            // the food level, so the extra buffer before hunger drops is modest.
                            player.getFoodData().setFoodLevel(20);
                            player.getFoodData().setSaturation(5.0f);
                            context.getSource().sendSystemMessage(Component.literal("§6[Mod] Hunger bar restored!"));
                        }
                        return 1;
                    })
            );

            // Sends the player to fixed coordinates 0 80 0, not to the world spawn point or the
            // player's respawn position.
            dispatcher.register(literal("spawn")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            MinecraftServer server = context.getSource().getServer();
                            // The player is named by scoreboard name, which for a player is the
                            // username, so the teleport targets only the caller.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "teleport " + player.getScoreboardName() + " 0 80 0"
                            );
                            context.getSource().sendSystemMessage(Component.literal("§a[Mod] Teleported to Spawn coordinates!"));
                        }
                        return 1;
                    })
            );

            // Lifts the caller 6 blocks straight up, keeping the horizontal position.
            dispatcher.register(literal("up")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            MinecraftServer server = context.getSource().getServer();
                            // execute as changes the executor but not the position; the tilde
                            // coordinates still resolve from the original source, which is the
                            // player, so a player at y 64 ends up at y 70.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "execute as " + player.getScoreboardName() + " run tp ~ ~6 ~"
                            );
                            context.getSource().sendSystemMessage(Component.literal("§d[Mod] Moved up by 6 blocks!"));
                        }
                        return 1;
                    })
            );

            // --- POTENZIAMENTI ---

            dispatcher.register(literal("visione")
                    .executes(context -> {
                        // Toggles Night Vision; the branch depends only on whether the effect is
                        // present, from any source.
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            if (player.hasEffect(MobEffects.NIGHT_VISION)) {
                                player.removeEffect(MobEffects.NIGHT_VISION);
                                context.getSource().sendSystemMessage(Component.literal("§c[Mod] Night Vision DEACTIVATED!"));
                            } else {
                                // ambient e visible a false: niente particelle né icona
                                player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, MobEffectInstance.INFINITE_DURATION, 0, false, false));
                                context.getSource().sendSystemMessage(Component.literal("§9[Mod] Night Vision ACTIVATED!"));
                            }
                        }
                        return 1;
                    })
            );

            // Toggles Invisibility with the same remove-or-add pattern.
            dispatcher.register(literal("invisibile")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            if (player.hasEffect(MobEffects.INVISIBILITY)) {
                                player.removeEffect(MobEffects.INVISIBILITY);
                                context.getSource().sendSystemMessage(Component.literal("§c[Mod] Invisibility DEACTIVATED!"));
                            } else {
                                // Uses the same ambient and visible flags as night vision, so the
                                // effect shows no particles.
                                player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, MobEffectInstance.INFINITE_DURATION, 0, false, false));
                                context.getSource().sendSystemMessage(Component.literal("§7[Mod] Invisibility ACTIVATED!"));
                            }
                        }
                        return 1;
                    })
            );

            // --- COMBAT ---

            dispatcher.register(literal("superkick")
                    .executes(context -> {
                        // Launches nearby non-player entities by giving them a short, strong
                        // Levitation.
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            MinecraftServer server = context.getSource().getServer();
                            // execute at centres the distance selector on the player; the effect
                            // lasts 1 second at amplifier 45, Levitation XLVI, and the trailing
                            // true hides the particles.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "execute at " + player.getScoreboardName() + " run effect give @e[distance=..10,type=!minecraft:player] minecraft:levitation 1 45 true"
                            );
                            context.getSource().sendSystemMessage(Component.literal("§5[Mod] KICK! All mobs within 10 blocks have been launched into the air!"));
                        }
                        return 1;
                    })
            );

            // Builds a named diamond sword carrying three enchantments and hands it to the caller.
            dispatcher.register(literal("terminator")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            ItemStack terminatorSword = new ItemStack(Items.DIAMOND_SWORD);

                            // All three holders are resolved from the captured registry access;
                            // any unresolved key throws and aborts the command before the sword is
                            // given.
                            HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = registryAccess.lookupOrThrow(Registries.ENCHANTMENT);
                            Holder.Reference<Enchantment> sharpness = enchantmentRegistry.getOrThrow(Enchantments.SHARPNESS);
                            Holder.Reference<Enchantment> mending = enchantmentRegistry.getOrThrow(Enchantments.MENDING);
                            Holder.Reference<Enchantment> unbreaking = enchantmentRegistry.getOrThrow(Enchantments.UNBREAKING);

                            // A mutable builder seeded from the empty set lets levels be written
                            // directly, without going through the item's enchant method used for
                            // the water-walking boots.
                            ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
                            enchantments.set(sharpness, 2555);
                            enchantments.set(mending, 2555);
                            enchantments.set(unbreaking, 2555);

                            // The builder is frozen into an immutable component before being
                            // stored on the stack.
                            terminatorSword.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
                            // The custom name carries formatting codes for red and bold, which
                            // render in the item tooltip.
                            terminatorSword.set(DataComponents.CUSTOM_NAME, Component.literal("§c§lTERMINATOR"));

                            // add returns false when the stack did not fit in the inventory; the
                            // sword is then dropped at the player so it is not lost.
                            if (!player.getInventory().add(terminatorSword)) player.drop(terminatorSword, false);
                            context.getSource().sendSystemMessage(Component.literal("§c[Mod] TERMINATOR Sword delivered!"));
                        }
                        return 1;
                    })
            );

            // Needs gamemaster permission and kills every entity whose type is in the given
            // entity-type tag.
            dispatcher.register(literal("butcher")
                    .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                    .executes(context -> {
                        MinecraftServer server = context.getSource().getServer();
                        // The selector depends on an entity-type tag with that id being present in
                        // loaded data; the kill's result is not checked, and the message below is
                        // sent regardless.
                        server.getCommands().performPrefixedCommand(
                                context.getSource().withSuppressedOutput(),
                                "kill @e[type=#mymod:hostile]"
                        );
                        context.getSource().sendSystemMessage(Component.literal("§4[Mod] All hostile mobs have been pulverized!"));
                        return 1;
                    })
            );

            // Gives four netherite armour pieces, each carrying Protection X.
            dispatcher.register(literal("kit_terminator")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry =
                                    registryAccess.lookupOrThrow(Registries.ENCHANTMENT);
                            Holder.Reference<Enchantment> protezione = enchantmentRegistry.getOrThrow(Enchantments.PROTECTION);

                            // One builder supplies the enchantments for all four pieces; each
                            // toImmutable call below stores its own immutable component on a
                            // separate stack.
                            ItemEnchantments.Mutable ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
                            ench.set(protezione, 10);

                            ItemStack elmo = new ItemStack(Items.NETHERITE_HELMET);
                            ItemStack petto = new ItemStack(Items.NETHERITE_CHESTPLATE);
                            ItemStack gambali = new ItemStack(Items.NETHERITE_LEGGINGS);
                            ItemStack stivali = new ItemStack(Items.NETHERITE_BOOTS);

                            elmo.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
                            petto.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
                            gambali.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
                            stivali.set(DataComponents.ENCHANTMENTS, ench.toImmutable());

                            // Each piece is tried independently, so with two free slots the helmet
                            // and chestplate go into the inventory while the leggings and boots
                            // are dropped at the player.
                            if (!player.getInventory().add(elmo)) player.drop(elmo, false);
                            if (!player.getInventory().add(petto)) player.drop(petto, false);
                            if (!player.getInventory().add(gambali)) player.drop(gambali, false);
                            if (!player.getInventory().add(stivali)) player.drop(stivali, false);

                            context.getSource().sendSystemMessage(Component.literal("§5[Mod] Terminator Armor delivered!"));
                        }
                        return 1;
                    })
            );

            // Summons a lightning bolt 10 blocks in front of the caller.
            dispatcher.register(literal("plasma")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            MinecraftServer server = context.getSource().getServer();
                            // execute at takes the player's position and rotation, so the caret
                            // coordinates mean 10 blocks forward along the direction the player is
                            // looking.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "execute at " + player.getScoreboardName() + " run summon minecraft:lightning_bolt ^ ^ ^10"
                            );
                            context.getSource().sendSystemMessage(Component.literal("§b[Mod] Lightning summoned in front of you!"));
                        }
                        return 1;
                    })
            );

            // Toggle kept in modalitaVampiro; on applies three hidden permanent effects and a
            // one-time Wither check, off removes those three effects.
            dispatcher.register(literal("vampiro")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            // Same single-call flip as the water-walking toggle: remove returns
                            // true if the player was present, otherwise the player is added.
                            if (!modalitaVampiro.remove(player.getUUID())) modalitaVampiro.add(player.getUUID());

                            if (modalitaVampiro.contains(player.getUUID())) {
                                // Amplifier 3 means Speed IV and Strength IV; these replace any
                                // weaker active Speed or Strength.
                                player.addEffect(new MobEffectInstance(MobEffects.SPEED, MobEffectInstance.INFINITE_DURATION, 3, false, false));
                                player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, MobEffectInstance.INFINITE_DURATION, 3, false, false));
                                player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, MobEffectInstance.INFINITE_DURATION, 0, false, false));

                                MinecraftServer server = context.getSource().getServer();
                                server.getCommands().performPrefixedCommand(
                                        context.getSource().withSuppressedOutput(),
                                        "execute as " + player.getScoreboardName() + " at @s if weather clear run effect give @s minecraft:wither 5 0 true"
                                );

                                context.getSource().sendSystemMessage(Component.literal("§4[Mod] You feel the power of the night... You are a VAMPIRE!"));
                            } else {
                                // Removal is by effect type, so Speed, Strength or Night Vision
                                // granted by the speed, forza or visione commands is also removed
                                // here.
                                player.removeEffect(MobEffects.SPEED);
                                player.removeEffect(MobEffects.STRENGTH);
                                player.removeEffect(MobEffects.NIGHT_VISION);
                                context.getSource().sendSystemMessage(Component.literal("§f[Mod] Cured successfully. You are human once again!"));
                            }
                        }
                        return 1;
                    })
            );

            // Tests a single block three below the player's position, not an area, and messages
            // the player only if that block is diamond ore.
            dispatcher.register(literal("mineradar")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            MinecraftServer server = context.getSource().getServer();
                            // The tellraw reaches only the caller because @s stays the original
                            // executor; execute at changes position but not who is executing.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "execute at " + player.getScoreboardName() + " if block ~ ~-3 ~ minecraft:diamond_ore run tellraw @s \"Diamond very close!\""
                            );
                            context.getSource().sendSystemMessage(Component.literal("§5[Mod] Mining Radar scanned! Search beneath you."));
                        }
                        return 1;
                    })
            );

            // Runs three commands in sequence: spawn a tagged arrow, spawn primed TNT at every
            // tagged entity, then clear the tag.
            dispatcher.register(literal("tntbow")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            MinecraftServer server = context.getSource().getServer();
                            // The arrow appears 1 block up and 3 blocks ahead of the player, and
                            // Motion 2.0 on its local z axis sends it along the world's positive z
                            // direction.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "execute at " + player.getScoreboardName() + " run summon minecraft:arrow ^ ^1 ^3 {Motion:[0.0,0.0,2.0],Tags:[\"tnt_arrow\"]}"
                            );
                            // This runs right after the summon in the same call, so the TNT spawns
                            // where the arrow is at that moment, not where it lands; Fuse 20 is 20
                            // ticks, one second.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "execute at @e[tag=tnt_arrow] run summon minecraft:tnt ~ ~ ~ {Fuse:20}"
                            );
                            // Removing the tag keeps a later call from placing new TNT at arrows
                            // left over from this one.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "tag @e[tag=tnt_arrow] remove tnt_arrow"
                            );
                            context.getSource().sendSystemMessage(Component.literal("§c[Mod] Explosive volley unleashed!"));
                        }
                        return 1;
                    })
            );

            // Pushes nearby non-player entities up slightly and then slows them, using two
            // commands with different radii.
            dispatcher.register(literal("scudo")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            MinecraftServer server = context.getSource().getServer();
                            // The inner execute runs per entity within 5 blocks and teleports each
                            // one up by half a block from its own position.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "execute at " + player.getScoreboardName() + " run execute as @e[distance=..5,type=!minecraft:player] at @s run tp @s ~ ~0.5 ~"
                            );
                            // Slowness reaches entities within 6 blocks, one more than the lift
                            // above; it lasts 3 seconds at amplifier 5, Slowness VI, with hidden
                            // particles.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "execute at " + player.getScoreboardName() + " run effect give @e[distance=..6,type=!minecraft:player] minecraft:slowness 3 5 true"
                            );
                            context.getSource().sendSystemMessage(Component.literal("§9[Mod] Kinetic Shield ACTIVATED! Enemies repelled and slowed down."));
                        }
                        return 1;
                    })
            );

            // Clears a block of space in front of the player and drops the removed blocks as
            // items.
            dispatcher.register(literal("scava")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            MinecraftServer server = context.getSource().getServer();
                            // Local coordinates run left, up and forward from the player's facing:
                            // x -1 to 1, y 0 to 2 and z 1 to 3 give a 3 by 3 by 3 cube, 27 blocks,
                            // starting one block ahead.
                            server.getCommands().performPrefixedCommand(
                                    context.getSource().withSuppressedOutput(),
                                    "execute at " + player.getScoreboardName() + " run fill ^-1 ^0 ^1 ^1 ^2 ^3 minecraft:air destroy"
                            );
                            context.getSource().sendSystemMessage(Component.literal("§6[Mod] Drilling completed!"));
                        }
                        return 1;
                    })
            );

            // Picks one of three outcomes at random on each call and runs a matching summon in
            // front of the player.
            dispatcher.register(literal("luckyblock")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            MinecraftServer server = context.getSource().getServer();

                            // nextInt(3) yields 0 to 2, so evento is 1, 2 or 3, each with
                            // probability one third.
                            int evento = random.nextInt(3) + 1;

                            // Outcome 1 drops a single item entity holding a stack of 10 diamonds,
                            // 1 block up and 2 blocks along positive z from the player.
                            if (evento == 1) {
                                server.getCommands().performPrefixedCommand(
                                        context.getSource().withSuppressedOutput(),
                                        "execute at " + player.getScoreboardName() + " run summon minecraft:item ~ ~1 ~2 {Item:{id:\"minecraft:diamond\",count:10}}"
                                );
                                context.getSource().sendSystemMessage(Component.literal("§a[LuckyBlock] SUPER LUCK! You received 10 Diamonds!"));
                            } else if (evento == 2) {
                                // Outcome 2 summons a regular zombie 2 blocks along positive z
                                // from the player.
                                server.getCommands().performPrefixedCommand(
                                        context.getSource().withSuppressedOutput(),
                                        "execute at " + player.getScoreboardName() + " run summon minecraft:zombie ~ ~ ~2"
                                );
                                context.getSource().sendSystemMessage(Component.literal("§c[LuckyBlock] Bad luck! A guardian zombie has appeared!"));
                            } else {
                                // The final branch covers evento 3; Fuse 40 primes the TNT for 40
                                // ticks, two seconds, twice the fuse used by tntbow.
                                server.getCommands().performPrefixedCommand(
                                        context.getSource().withSuppressedOutput(),
                                        "execute at " + player.getScoreboardName() + " run summon minecraft:tnt ~ ~ ~2 {Fuse:40}"
                                );
                                context.getSource().sendSystemMessage(Component.literal("§4[LuckyBlock] WATCH OUT! A TNT has been primed near you!"));
                            }
                        }
                        return 1;
                    })
            );

        });
    }
}
