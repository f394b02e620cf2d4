// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = new EntityType<>(6.0F, 0.5F);
    public static final EntityType<Player> PLAYER = new EntityType<>(0.6F, 1.8F);

    final float width;
    final float height;

    private EntityType(float width, float height) { this.width = width; this.height = height; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public record Builder<T extends Entity>(float width, float height) {
        /**
         * Drops the factory and category, unlike Minecraft's builder, so these types create no
         * entities.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(0.0F, 0.0F); }

        public Builder<T> sized(float width, float height) { return new Builder<>(width, height); }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(width, height); }
    }
}
