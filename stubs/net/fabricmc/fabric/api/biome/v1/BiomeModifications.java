// Stand-in for Fabric API's BiomeModifications. World generation is not rebuilt: the features added
// are recorded, and features(...) tells which ones a biome gets at a step.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifications {
    private record Addition(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
    }

    private static final List<Addition> ADDITIONS = new ArrayList<>();

    public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
        ADDITIONS.add(new Addition(selector, step, feature));
    }

    public static List<ResourceKey<PlacedFeature>> features(BiomeSelectionContext biome, GenerationStep.Decoration step) {
        return ADDITIONS.stream().filter(a -> a.step() == step && a.selector().test(biome)).map(Addition::feature).toList();
    }
}
