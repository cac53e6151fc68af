package com.example;

import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class ExampleModTest {
    private final Game game = new Game();
    private final ServerPlayer player = game.player;

    private static int level(ItemStack stack, ResourceKey<Enchantment> key) {
        Holder<Enchantment> enchantment = new CommandBuildContext().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
        return stack.get(DataComponents.ENCHANTMENTS).getLevel(enchantment);
    }

    @Test
    void effectCommandsAddTheirEffectThenRemoveIt() {
        Map<String, Holder<MobEffect>> effects = Map.of("jump", MobEffects.JUMP_BOOST, "speed", MobEffects.SPEED,
                "heal", MobEffects.RESISTANCE, "forza", MobEffects.STRENGTH, "minatore", MobEffects.HASTE,
                "visione", MobEffects.NIGHT_VISION, "invisibile", MobEffects.INVISIBILITY);
        Map<String, Integer> amplifiers = Map.of("jump", 5, "speed", 7, "heal", 4, "forza", 24, "minatore", 9, "visione", 0, "invisibile", 0);
        player.setHealth(3);
        effects.forEach((command, effect) -> {
            game.chat("/" + command);
            assertEquals(amplifiers.get(command), player.getEffect(effect).amplifier(), command);
            assertEquals(-1, player.getEffect(effect).duration(), command);
            game.chat("/" + command);
            assertFalse(player.hasEffect(effect), command);
        });
        assertEquals(20, player.getHealth());
    }

    @Test
    void flyTurnsOnThenOffAndLands() {
        game.chat("/fly");
        assertTrue(player.getAbilities().mayfly);
        player.getAbilities().flying = true;
        game.chat("/fly");
        assertFalse(player.getAbilities().mayfly);
        assertFalse(player.getAbilities().flying);
    }

    @Test
    void gameModeCommands() {
        for (Map.Entry<String, GameType> mode : List.of(Map.entry("creativa", GameType.CREATIVE), Map.entry("avventura", GameType.ADVENTURE),
                Map.entry("spettatore", GameType.SPECTATOR), Map.entry("sopravvivenza", GameType.SURVIVAL))) {
            game.chat("/" + mode.getKey());
            assertEquals(mode.getValue(), player.gameMode());
        }
    }

    @Test
    void gameModeFlyAndButcherAreForOperatorsOnly() {
        ServerPlayer steve = new ServerPlayer(game.server, "Steve");
        int from = game.server.log.size();
        List<String> commands = List.of("creativa", "sopravvivenza", "avventura", "spettatore", "fly", "butcher");
        commands.forEach(command -> game.server.getCommands().performPrefixedCommand(steve.createCommandSourceStack(), command));
        assertEquals(commands.stream().map(command -> "[error] Unknown or incomplete command: " + command).toList(),
                game.server.log.subList(from, game.server.log.size()));
    }

    @Test
    void waterWalkingEquipsFrostWalkerBootsThenRemovesThem() {
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.NETHERITE_BOOTS));
        game.chat("/cammacqua");
        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
        assertSame(Items.DIAMOND_BOOTS, boots.getItem());
        assertEquals(2, level(boots, Enchantments.FROST_WALKER));
        assertSame(Items.NETHERITE_BOOTS, player.getInventory().items.get(0).getItem());
        game.chat("/cammacqua");
        assertTrue(player.getItemBySlot(EquipmentSlot.FEET).isEmpty());
    }

    @Test
    void feedRestoresHunger() {
        player.getFoodData().setFoodLevel(2);
        player.getFoodData().setSaturation(0);
        game.chat("/feed");
        assertEquals(20, player.getFoodData().getFoodLevel());
        assertEquals(5.0f, player.getFoodData().getSaturationLevel());
    }

    @Test
    void terminatorSwordGoesToTheInventoryOrIsDroppedWhenFull() {
        game.chat("/terminator");
        ItemStack sword = player.getInventory().items.get(0);
        assertSame(Items.DIAMOND_SWORD, sword.getItem());
        assertEquals("§c§lTERMINATOR", sword.get(DataComponents.CUSTOM_NAME).getString());
        for (ResourceKey<Enchantment> key : List.of(Enchantments.SHARPNESS, Enchantments.MENDING, Enchantments.UNBREAKING)) {
            assertEquals(2555, level(sword, key));
        }
        while (player.getInventory().add(ItemStack.EMPTY)) {
        }
        game.chat("/terminator");
        assertSame(Items.DIAMOND_SWORD, player.dropped.get(0).getItem());
    }

    @Test
    void kitTerminatorGivesProtectedNetheriteArmor() {
        game.chat("/kit_terminator");
        List<ItemStack> items = player.getInventory().items;
        assertEquals(List.of(Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS, Items.NETHERITE_BOOTS),
                items.stream().map(ItemStack::getItem).toList());
        items.forEach(item -> assertEquals(10, level(item, Enchantments.PROTECTION)));
    }

    @Test
    void vampireModeOnThenOff() {
        assertTrue(game.chat("/vampiro").contains("[server] Alex issued: /execute as Alex at @s if weather clear run effect give @s minecraft:wither 5 0 true"));
        assertEquals(3, player.getEffect(MobEffects.SPEED).amplifier());
        assertEquals(3, player.getEffect(MobEffects.STRENGTH).amplifier());
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
        game.chat("/vampiro");
        assertFalse(player.hasEffect(MobEffects.SPEED) || player.hasEffect(MobEffects.STRENGTH) || player.hasEffect(MobEffects.NIGHT_VISION));
    }

    @Test
    void waterWalkingAndVampireModeToggleForEachPlayerApart() {
        game.chat("/cammacqua");
        game.chat("/vampiro");
        ServerPlayer steve = new ServerPlayer(game.server, "Steve");
        game.server.getCommands().performPrefixedCommand(steve.createCommandSourceStack(), "cammacqua");
        game.server.getCommands().performPrefixedCommand(steve.createCommandSourceStack(), "vampiro");
        assertSame(Items.DIAMOND_BOOTS, steve.getItemBySlot(EquipmentSlot.FEET).getItem());
        assertTrue(steve.hasEffect(MobEffects.SPEED));
    }

    @Test
    void luckyBlockHasOneOfItsThreeOutcomes() {
        List<String> out = game.chat("/luckyblock");
        assertTrue(Stream.of("summon minecraft:item ~ ~1 ~2 {Item:{id:\"minecraft:diamond\",count:10}}", "summon minecraft:zombie ~ ~ ~2",
                "summon minecraft:tnt ~ ~ ~2 {Fuse:40}").anyMatch(summon -> out.contains("[server] Alex issued: /execute at Alex run " + summon)), out::toString);
    }

    @Test
    void commandsHandVanillaLinesToTheServer() {
        Map<String, List<String>> sent = Map.ofEntries(
                Map.entry("giorno", List.of("time set day")),
                Map.entry("notte", List.of("time set night")),
                Map.entry("sole", List.of("weather clear")),
                Map.entry("spawn", List.of("teleport Alex 0 80 0")),
                Map.entry("up", List.of("execute as Alex run tp ~ ~6 ~")),
                Map.entry("superkick", List.of("execute at Alex run effect give @e[distance=..10,type=!minecraft:player] minecraft:levitation 1 45 true")),
                Map.entry("butcher", List.of("kill @e[type=#mymod:hostile]")),
                Map.entry("plasma", List.of("execute at Alex run summon minecraft:lightning_bolt ^ ^ ^10")),
                Map.entry("mineradar", List.of("execute at Alex if block ~ ~-3 ~ minecraft:diamond_ore run tellraw @s \"Diamond very close!\"")),
                Map.entry("tntbow", List.of("execute at Alex run summon minecraft:arrow ^ ^1 ^3 {Motion:[0.0,0.0,2.0],Tags:[\"tnt_arrow\"]}",
                        "execute at @e[tag=tnt_arrow] run summon minecraft:tnt ~ ~ ~ {Fuse:20}", "tag @e[tag=tnt_arrow] remove tnt_arrow")),
                Map.entry("scudo", List.of("execute at Alex run execute as @e[distance=..5,type=!minecraft:player] at @s run tp @s ~ ~0.5 ~",
                        "execute at Alex run effect give @e[distance=..6,type=!minecraft:player] minecraft:slowness 3 5 true")),
                Map.entry("scava", List.of("execute at Alex run fill ^-1 ^0 ^1 ^1 ^2 ^3 minecraft:air destroy")));
        sent.forEach((command, lines) -> assertEquals(lines.stream().map(line -> "[server] Alex issued: /" + line).toList(),
                game.chat("/" + command).stream().filter(line -> line.contains(" issued: ")).toList(), command));
    }
}
