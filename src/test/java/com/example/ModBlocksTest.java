package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.levelgen.GenerationStep;
import org.junit.jupiter.api.Test;

class ModBlocksTest {
    private static final Identifier RUBY_ORE = Identifier.fromNamespaceAndPath("mymod", "ruby_ore");

    @Test
    void rubyOreBlockAndItemAreRegistered() {
        assertSame(ModBlocks.RUBY_ORE, BuiltInRegistries.BLOCK.getValue(RUBY_ORE));
        assertSame(ModBlocks.RUBY_ORE_ITEM, BuiltInRegistries.ITEM.getValue(RUBY_ORE));
        assertSame(ModBlocks.RUBY_ORE, ((BlockItem) ModBlocks.RUBY_ORE_ITEM).getBlock());
        assertEquals("block.mymod.ruby_ore", ModBlocks.RUBY_ORE.getDescriptionId());
    }

    @Test
    void overworldOresLeadToTheRubyOreBlock() throws IOException {
        assertEquals(java.util.List.of(ResourceKey.create(Registries.PLACED_FEATURE, RUBY_ORE)), BiomeModifications.features(
                new BiomeSelectionContext(Identifier.parse("overworld")), GenerationStep.Decoration.UNDERGROUND_ORES));
        Identifier configured = Identifier.parse(worldgen("placed_feature", RUBY_ORE).get("feature").getAsString());
        JsonArray targets = worldgen("configured_feature", configured).getAsJsonObject("config").getAsJsonArray("targets");
        assertEquals(2, targets.size());
        for (JsonElement target : targets) {
            String block = target.getAsJsonObject().getAsJsonObject("state").get("Name").getAsString();
            assertSame(ModBlocks.RUBY_ORE, BuiltInRegistries.BLOCK.getValue(Identifier.parse(block)));
        }
    }

    private static JsonObject worldgen(String kind, Identifier id) throws IOException {
        String path = "/data/" + id.namespace() + "/worldgen/" + kind + "/" + id.path() + ".json";
        try (InputStream in = ModBlocksTest.class.getResourceAsStream(path)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
