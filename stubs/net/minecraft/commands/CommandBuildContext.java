// Stand-in for Minecraft's CommandBuildContext: the registries that commands look up.
package net.minecraft.commands;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class CommandBuildContext {
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<Registry<T>> registry) {
        return key -> {
            // Any key of this registry gets a holder with a null value, where Minecraft throws for
            // keys it does not hold.
            if (!key.registry().equals(registry.location())) throw new IllegalStateException("Missing key in " + registry + ": " + key);
            return new Holder.Reference<>(key, null);
        };
    }
}
