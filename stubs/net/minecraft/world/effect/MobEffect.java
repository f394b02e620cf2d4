// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

public abstract class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}
}
