/*
 * Hooks the ruby ore into world generation through Fabric's biome modification API, adding it
 * during the underground ore decoration step of every overworld biome.
 */
package com.example;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;

public class ModWorldGeneration {

    /**
     * Adds the ruby ore's placed feature, data/mymod/worldgen/placed_feature/ruby_ore.json, to the
     * overworld's biomes.
     */
    public static void generateOres() {
        // Only a registry key is passed here; the placed feature itself is looked up from data by
        // this id, not built in code.
        BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES,
                ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath("mymod", "ruby_ore")));
    }
}
