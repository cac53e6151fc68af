// Stand-in for Minecraft's Items: the items that the mod gives.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item DIAMOND_SWORD = register("diamond_sword");
    public static final Item DIAMOND_BOOTS = register("diamond_boots");
    public static final Item NETHERITE_HELMET = register("netherite_helmet");
    public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate");
    public static final Item NETHERITE_LEGGINGS = register("netherite_leggings");
    public static final Item NETHERITE_BOOTS = register("netherite_boots");

    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.parse(name));
        // Items here get only an id; Minecraft's also set durability and a stack size of one.
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
