// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.end.EnderDragonFight;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();
    private final EnderDragonFight dragonFight;

    public ServerLevel(ResourceKey<Level> dimension, EnderDragonFight dragonFight) { super(dimension); this.dragonFight = dragonFight; }

    public EnderDragonFight getDragonFight() { return dragonFight; }

    /**
     * Appends even a repeated entity; Minecraft's refuses a UUID already present.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public Entity getEntity(UUID id) {
        return entities.stream().filter(entity -> entity.getUUID().equals(id)).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream()
                .filter(entity -> !entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box))
                .map(type::cast)
                .filter(filter)
                .toList();
    }

    public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, AABB.INFINITE, player -> true); }

    /**
     * Does nothing, unlike Minecraft's.
     */
    public void sendParticles(DustParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    public void tick() {
        entities.removeIf(Entity::isRemoved);
        for (Entity entity : List.copyOf(entities)) {
            entity.tickCount++;
            entity.tick();
        }
    }
}
