// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public Level level() { return level; }

    public UUID getUUID() { return uuid; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public float getYRot(float partialTicks) { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public AABB getBoundingBox() {
        double half = type.width / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public double distanceToSqr(Entity other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }

    public boolean isAlive() { return !removed; }

    public boolean isRemoved() { return removed; }

    /**
     * Records no reason, unlike Minecraft's.
     */
    public void remove(RemovalReason reason) { removed = true; }

    /**
     * Does nothing; Minecraft's runs baseTick.
     */
    public void tick() {}

    public enum RemovalReason { KILLED, DISCARDED, CHANGED_DIMENSION }
}
