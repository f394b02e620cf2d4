// Stand-in for Minecraft's AreaEffectCloud.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/**
 * Has no tick here, so unlike Minecraft's cloud it never shrinks or applies effects.
 */
public class AreaEffectCloud extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float radius;
    public float radiusPerTick;
    public int duration;

    public AreaEffectCloud(Level level, double x, double y, double z) { super(EntityType.AREA_EFFECT_CLOUD, level); setPos(x, y, z); }

    public void setRadius(float radius) { this.radius = radius; }

    public void setRadiusPerTick(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }

    public void setDuration(int duration) { this.duration = duration; }

    /**
     * Ignored, unlike Minecraft's.
     */
    public void setWaitTime(int waitTime) {}

    public void setCustomParticle(DustParticleOptions particle) {}

    public void addEffect(MobEffectInstance effect) { effects.add(effect); }
}
