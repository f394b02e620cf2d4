// Stand-in for Minecraft's AttributeSupplier and DefaultAttributes: max health by type.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.EntityType;

/**
 * Only max health is kept, and only the player is preregistered.
 */
public final class AttributeSupplier {
    public static final Map<EntityType<?>, Builder> DEFAULTS = new HashMap<>(Map.of(EntityType.PLAYER, new Builder(20.0F)));

    public record Builder(float maxHealth) {}
}
