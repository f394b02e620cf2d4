/*
 * Extends the Ender Dragon with a yellow boss bar and a periodic acid breath. Each server tick
 * refreshes the bar's health fraction and its viewer set. Every 200 ticks the dragon draws a dust
 * trail to the nearest live player within 72 blocks and gives acidity to players around that
 * target. die and remove both clear the bar's viewers, and die also reports the kill to the
 * level's dragon fight.
 */
package alroria;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class CorruptEnderDragon extends EnderDragon {
    private static final int BREATH_INTERVAL = 200;
    private static final DustParticleOptions SULFURIC_DUST = new DustParticleOptions(0xD8E51D, 1.35F);
    private static final DustParticleOptions DRAGON_BREATH_DUST = new DustParticleOptions(0x9B35CC, 1.25F);

    /**
     * Shown only to players in its level within 192 blocks. Membership is rechecked every server tick.
     */
    private final ServerBossEvent yellowBossBar = new ServerBossEvent(
            UUID.randomUUID(),
            Component.literal("Tiberium Corrupt Ender Dragon"),
            BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarOverlay.PROGRESS
    );

    public CorruptEnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();

        if (level() instanceof ServerLevel serverLevel && !isRemoved()) {
            // Health over max health, clamped to 0..1 for the bar.
            yellowBossBar.setProgress(Math.max(0.0F, Math.min(1.0F, getHealth() / getMaxHealth())));
            for (ServerPlayer player : serverLevel.players()) {
                // Compares squared distances, so 192 × 192 = 36864 stands for 192 blocks.
                if (player.distanceToSqr(this) <= 192.0D * 192.0D) {
                    yellowBossBar.addPlayer(player);
                } else {
                    yellowBossBar.removePlayer(player);
                }
            }
            // The loop above only sees players still in this level, so this drops viewers who have
            // left it. toList copies first so the bar's player set is not changed while it is
            // being streamed.
            yellowBossBar.getPlayers().stream().filter(player -> !serverLevel.players().contains(player)).toList().forEach(yellowBossBar::removePlayer);

            // The breath fires only on ticks where tickCount is a multiple of 200.
            if (tickCount % BREATH_INTERVAL != 0) {
                return;
            }

            Player target = serverLevel.players().stream()
                    .filter(LivingEntity::isAlive)
                    .filter(candidate -> candidate.distanceToSqr(this) < 72.0D * 72.0D)
                    .min(Comparator.comparingDouble(candidate -> candidate.distanceToSqr(this)))
                    .orElse(null);
            if (target == null) {
                return;
            }

            double tx = target.getX();
            double ty = target.getY() + 0.5D;
            double tz = target.getZ();
            // Seven points run from the dragon (fraction 0) to the target's middle (fraction 1) in
            // steps of 1/6.
            for (int i = 0; i <= 6; i++) {
                double fraction = i / 6.0D;
                double x = getX() + (tx - getX()) * fraction;
                double y = getY() + (ty - getY()) * fraction;
                double z = getZ() + (tz - getZ()) * fraction;
                serverLevel.sendParticles(SULFURIC_DUST, x, y, z, 3, 0.28D, 0.24D, 0.28D, 0.025D);
                serverLevel.sendParticles(DRAGON_BREATH_DUST, x, y, z, 3, 0.28D, 0.24D, 0.28D, 0.025D);
            }

            // Hits every live player within 2.6 blocks of the target's bounding box, the target
            // included.
            for (LivingEntity victim : serverLevel.getEntitiesOfClass(
                    LivingEntity.class,
                    target.getBoundingBox().inflate(2.6D),
                    entity -> entity instanceof Player && entity.isAlive()
            )) {
                victim.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_ACIDITY), 100, 0, false, true, true), this);
            }
        }
    }

    @Override
    public void die(DamageSource source) {
        // Hands the kill to the level's dragon fight if the level has one.
        super.die(source);
        yellowBossBar.removeAllPlayers();
        if (level() instanceof ServerLevel serverLevel && serverLevel.getDragonFight() != null) {
            serverLevel.getDragonFight().setDragonKilled(this);
        }
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // The bar is cleared before the entity goes away, so no player keeps seeing it afterwards.
        yellowBossBar.removeAllPlayers();
        super.remove(reason);
    }
}
