// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Health is unclamped in setHealth and die does nothing, unlike Minecraft, which clamps health to
 * zero through max and runs death handling.
 */
public abstract class LivingEntity extends Entity {
    private final Set<MobEffect> effects = new HashSet<>();
    private final float maxHealth;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        maxHealth = health = AttributeSupplier.DEFAULTS.get(type).maxHealth();
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = health; }

    public float getMaxHealth() { return maxHealth; }

    public void die(DamageSource source) {}

    public boolean addEffect(MobEffectInstance effect, Entity source) { return effects.add(effect.getEffect()); }

    public boolean hasEffect(MobEffect effect) { return effects.contains(effect); }
}
