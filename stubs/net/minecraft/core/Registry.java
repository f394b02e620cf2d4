// Stand-in for Minecraft's Registry: values by id; a value is its own holder.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> values = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // Overwrites a repeated id; Minecraft's registry rejects duplicates.
        registry.values.put(key.location(), value);
        return value;
    }

    public T getValue(Identifier id) { return values.get(id); }

    public T wrapAsHolder(T value) { return value; }
}
