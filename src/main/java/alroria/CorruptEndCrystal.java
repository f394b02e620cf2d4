/*
 * Defines an End crystal drawn without its bottom slab that can leave an acid puddle: a burst of
 * yellow dust at the crystal plus a shrinking area-effect cloud carrying the tiberium acidity
 * effect.
 */
package alroria;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.level.Level;

public final class CorruptEndCrystal extends EndCrystal {
    public CorruptEndCrystal(EntityType<? extends EndCrystal> type, Level level) {
        super(type, level);
        this.setShowBottom(false);
    }

    public void createAcidPuddle(ServerLevel level) {
        level.sendParticles(
                new DustParticleOptions(0xD8E51D, 1.8F),
                getX(),
                getY(),
                getZ(),
                34,
                1.2D,
                0.45D,
                1.2D,
                0.08D
        );

        AreaEffectCloud puddle = new AreaEffectCloud(level, getX(), getY() + 0.05D, getZ());
        puddle.setRadius(3.5F);
        puddle.setDuration(240);
        // A wait time of 0 lets the cloud act from its first tick instead of after a delay.
        puddle.setWaitTime(0);
        // Over the 240-tick life the radius falls by 0.006 per tick, so 3.5 - 240 × 0.006 = 2.06
        // blocks at the end.
        puddle.setRadiusPerTick(-0.006F);
        puddle.setCustomParticle(new DustParticleOptions(0xD8E51D, 1.1F));
        // Each application gives 100 ticks of acidity at amplifier 0, not ambient, with visible
        // particles and an icon.
        puddle.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_ACIDITY), 100, 0, false, true, true));
        level.addFreshEntity(puddle);
    }
}
