/*
 * Registers a ruby ore block and its matching block item under the same mymod:ruby_ore identifier,
 * and keeps the registered instances in static fields for other code to compare against.
 * registerBlocks must run before those fields are read; until then both are null.
 */
package com.example;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {
    public static Block RUBY_ORE;
    public static Item RUBY_ORE_ITEM;

    public static void registerBlocks() {
        Identifier blockId = Identifier.fromNamespaceAndPath("mymod", "ruby_ore");
        
        // Chiave del blocco nel registro dei blocchi
        ResourceKey<Block> blockRegistryKey = ResourceKey.create(BuiltInRegistries.BLOCK.key(), blockId);
        
        // Creiamo il blocco applicando l'ID subito dentro le sue Properties
        Block rawBlock = new Block(BlockBehaviour.Properties.of()
                .destroyTime(3.0f)
                .explosionResistance(3.0f)
                .requiresCorrectToolForDrops()
                .setId(blockRegistryKey)
        );
        // The instance returned by register is the one stored, so identity checks elsewhere, such
        // as block == RUBY_ORE, match the registered block.
        RUBY_ORE = Registry.register(BuiltInRegistries.BLOCK, blockRegistryKey, rawBlock);

        // Facciamo la stessa cosa per l'Item
        ResourceKey<Item> itemRegistryKey = ResourceKey.create(BuiltInRegistries.ITEM.key(), blockId);
        
        // The item wraps the block registered just above, so the block must be registered first;
        // it reuses blockId but under the item registry's key.
        BlockItem rawItem = new BlockItem(RUBY_ORE, new Item.Properties()
                .setId(itemRegistryKey)
        );
        RUBY_ORE_ITEM = Registry.register(BuiltInRegistries.ITEM, itemRegistryKey, rawItem);
    }
}
