// Stand-in for Minecraft's Registry: values by id, under the registry's own key.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> values = new HashMap<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    public T getValue(Identifier id) {
        return values.get(id);
    }

    public static <V extends T, T> V register(Registry<T> registry, ResourceKey<T> key, V value) {
        // Registration works at any time here, whereas Minecraft's built-in registries refuse it
        // once frozen.
        if (registry.values.putIfAbsent(key.location(), value) != null) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
        return value;
    }
}
