/*
 * Places corrupt End crystals from an item and runs a ritual that turns four of them into a
 * corrupt dragon. useOn checks the clicked obsidian or bedrock top, spawns a crystal on the server
 * in the End, then looks for a complete altar: four live crystals three blocks from a shared
 * center along each cardinal direction. If a dragon has been killed before and none lives nearby,
 * the altar is stored in the static per-level PENDING_RESPAWNS map. tickRespawnRituals advances
 * each stored ritual by one step per call, cancelling it if a crystal is lost and spawning the
 * dragon when the countdown ends.
 */
package alroria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.end.EnderDragonFight;
import net.minecraft.world.phys.AABB;

public final class CorruptEndCrystalItem extends Item {
    private static final int ALTAR_RADIUS = 3;
    private static final int RITUAL_DURATION_TICKS = 200;
    /**
     * Support positions relative to an altar center: one three blocks along each of +X, -X, +Z and
     * -Z, all at the center's Y.
     */
    private static final int[][] ALTAR_OFFSETS = {
            { ALTAR_RADIUS, 0 },
            { -ALTAR_RADIUS, 0 },
            { 0, ALTAR_RADIUS },
            { 0, -ALTAR_RADIUS }
    };

    /**
     * Holds at most one ritual per level; tryStartCorruptRespawn adds entries and
     * tickRespawnRituals replaces or removes them.
     */
    private static final Map<ServerLevel, PendingRespawn> PENDING_RESPAWNS = new HashMap<>();

    public CorruptEndCrystalItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos support = context.getClickedPos();
        Player player = context.getPlayer();
        // Only the top face of obsidian or bedrock with two empty blocks above qualifies; anything
        // else returns PASS so the click falls through to other handling.
        if (context.getClickedFace() != Direction.UP
                || (!level.getBlockState(support).is(Blocks.OBSIDIAN) && !level.getBlockState(support).is(Blocks.BEDROCK))
                || !level.isEmptyBlock(support.above())
                || !level.isEmptyBlock(support.above(2))) {
            return InteractionResult.PASS;
        }

        // Only the server spawns the crystal; the client branch below just reports SUCCESS.
        if (level instanceof ServerLevel serverLevel) {
            if (serverLevel.dimension() != Level.END) {
                if (player != null) {
                    player.sendSystemMessage(Component.literal("Corrupt End Crystals can only be placed in the End."));
                }
                return InteractionResult.FAIL;
            }

            CorruptEndCrystal crystal = new CorruptEndCrystal(GreenTiberiumWastelands.CORRUPT_END_CRYSTAL_ENTITY, level);
            crystal.setPos(support.getX() + 0.5D, support.getY() + 1.0D, support.getZ() + 0.5D);
            if (!serverLevel.addFreshEntity(crystal)) {
                return InteractionResult.FAIL;
            }

            // instabuild is the creative-mode ability, so such players keep the item.
            if (player != null && !player.getAbilities().instabuild) {
                context.getItemInHand().shrink(1);
            }

            // Runs after the crystal is added, so the new crystal can complete the altar it
            // belongs to.
            tryStartCorruptRespawn(serverLevel, support);

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.SUCCESS;
    }

    private static void tryStartCorruptRespawn(ServerLevel level, BlockPos placedSupport) {
        EnderDragonFight fight = level.getDragonFight();
        // No ritual unless the fight record has already seen a dragon killed.
        if (fight == null || !fight.hasPreviouslyKilledDragon()) {
            return;
        }

        // The placed support must be one of the four altar supports, so the center lies three
        // blocks from it along one axis, and the 7×7 square of candidate centers covers every
        // case. Example: a support at x=10, z=0 is found from center x=7, z=0 via offset {3, 0}.
        // The first complete altar in scan order wins.
        for (int centerDx = -ALTAR_RADIUS; centerDx <= ALTAR_RADIUS; centerDx++) {
            for (int centerDz = -ALTAR_RADIUS; centerDz <= ALTAR_RADIUS; centerDz++) {
                BlockPos center = placedSupport.offset(centerDx, 0, centerDz);
                List<CorruptEndCrystal> altarCrystals = new ArrayList<>(4);
                boolean complete = true;

                for (int[] offset : ALTAR_OFFSETS) {
                    BlockPos expectedSupport = center.offset(offset[0], 0, offset[1]);
                    // The box spans the support block, widened 0.35 sideways and 1.4 up and down.
                    // A crystal is 2 blocks wide, so the box also reaches crystals on neighbouring
                    // supports. The filter keeps only a crystal in the support's own block column,
                    // within 0.75 of support Y + 1.
                    AABB crystalBox = new AABB(expectedSupport).inflate(0.35D, 1.4D, 0.35D);
                    CorruptEndCrystal match = level.getEntitiesOfClass(CorruptEndCrystal.class, crystalBox, entity ->
                                            entity.isAlive() && Math.abs(entity.getY() - (expectedSupport.getY() + 1.0D)) < 0.75D
                                                    && Math.floor(entity.getX()) == expectedSupport.getX()
                                                    && Math.floor(entity.getZ()) == expectedSupport.getZ())
                            .stream()
                            .findFirst()
                            .orElse(null);

                    if (match == null) {
                        complete = false;
                        break;
                    }
                    altarCrystals.add(match);
                }

                if (!complete) {
                    continue;
                }

                double cx = center.getX() + 0.5D;
                double cz = center.getZ() + 0.5D;
                // A live dragon within 96 blocks horizontally, between Y 0 and 256, ends the whole
                // search, not only this center.
                if (!level.getEntitiesOfClass(EnderDragon.class,
                        new AABB(cx - 96.0D, 0.0D, cz - 96.0D, cx + 96.0D, 256.0D, cz + 96.0D),
                        LivingEntity::isAlive).isEmpty()) {
                    return;
                }
                // A level already running a ritual ignores new altars.
                if (PENDING_RESPAWNS.containsKey(level)) {
                    return;
                }

                BlockPos beamTarget = center.above(10);
                for (CorruptEndCrystal crystal : altarCrystals) {
                    crystal.setBeamTarget(beamTarget);
                }
                // Only UUIDs are stored, so tickRespawnRituals looks the crystals up again on each
                // call and notices any that are gone.
                PENDING_RESPAWNS.put(level, new PendingRespawn(center, altarCrystals.stream().map(Entity::getUUID).toList(), RITUAL_DURATION_TICKS));
                return;
            }
        }
    }

    /**
     * Advances each given level's ritual by one step. A ritual starts at 200 remaining, so the
     * dragon spawns on the 200th call after it was stored, when ticksRemaining is 1.
     */
    public static void tickRespawnRituals(Iterable<ServerLevel> levels) {
        for (ServerLevel level : levels) {
            PendingRespawn ritual = PENDING_RESPAWNS.get(level);
            if (ritual == null) {
                continue;
            }

            List<CorruptEndCrystal> crystals = new ArrayList<>(4);
            // Losing any one crystal cancels the ritual and clears the beams of all that remain.
            for (UUID id : ritual.crystalIds()) {
                // An id that no longer resolves gives null, which fails the instanceof test and
                // cancels the ritual like a dead crystal.
                if (level.getEntity(id) instanceof CorruptEndCrystal crystal && crystal.isAlive()) {
                    crystals.add(crystal);
                } else {
                    for (UUID placedId : ritual.crystalIds()) {
                        if (level.getEntity(placedId) instanceof CorruptEndCrystal placed) {
                            placed.setBeamTarget(null);
                        }
                    }
                    PENDING_RESPAWNS.remove(level);
                    // Emptying the list makes the check below skip this level; the list is only
                    // empty after a cancel, since every ritual stores four ids.
                    crystals.clear();
                    break;
                }
            }
            if (crystals.isEmpty()) {
                continue;
            }

            int elapsed = RITUAL_DURATION_TICKS - ritual.ticksRemaining();
            // Elapsed counts up from 0, so particles show at elapsed 0, 8, 16 and so on.
            if (elapsed % 8 == 0) {
                double cx = ritual.center().getX() + 0.5D;
                // The ring bobs up to 1.2 above and below a point two blocks over the center.
                double cy = ritual.center().getY() + 2.0D + Math.sin(elapsed * 0.08D) * 1.2D;
                double cz = ritual.center().getZ() + 0.5D;
                // The ring widens over time: radius 1.0 at elapsed 0 and 1.0 + 192/50 = 4.84 at
                // elapsed 192, its last draw.
                double radius = 1.0D + (elapsed / 50.0D);
                // Sixteen evenly spaced points, each with a yellow dust and a purple one 0.35
                // higher.
                for (int i = 0; i < 16; i++) {
                    double angle = Math.PI * 2.0D * i / 16.0D;
                    double x = cx + Math.cos(angle) * radius;
                    double z = cz + Math.sin(angle) * radius;
                    level.sendParticles(new DustParticleOptions(0xD8E51D, 1.4F), x, cy, z, 1, 0.04D, 0.05D, 0.04D, 0.0D);
                    level.sendParticles(new DustParticleOptions(0x9B35CC, 1.2F), x, cy + 0.35D, z, 1, 0.04D, 0.05D, 0.04D, 0.0D);
                }
            }

            // Final step: the crystals are removed and the dragon spawns 12 blocks above the
            // center.
            if (ritual.ticksRemaining() <= 1) {
                for (CorruptEndCrystal crystal : crystals) {
                    crystal.setBeamTarget(null);
                    crystal.remove(Entity.RemovalReason.DISCARDED);
                }

                CorruptEnderDragon dragon = new CorruptEnderDragon(GreenTiberiumWastelands.TIBERIUM_CORRUPT_ENDER_DRAGON, level);
                dragon.setPos(
                        ritual.center().getX() + 0.5D,
                        ritual.center().getY() + 12.0D,
                        ritual.center().getZ() + 0.5D
                );
                level.addFreshEntity(dragon);

                level.sendParticles(
                        new DustParticleOptions(0xD8E51D, 1.8F),
                        dragon.getX(),
                        dragon.getY(),
                        dragon.getZ(),
                        120,
                        3.0D,
                        2.0D,
                        3.0D,
                        0.08D
                );
                PENDING_RESPAWNS.remove(level);
            } else {
                // The record is immutable, so the countdown is stored as a new record with one
                // tick less.
                PENDING_RESPAWNS.put(level, new PendingRespawn(ritual.center(), ritual.crystalIds(), ritual.ticksRemaining() - 1));
            }
        }
    }

    /**
     * center is the altar's center support; crystalIds holds four crystal UUIDs in ALTAR_OFFSETS
     * order.
     */
    private record PendingRespawn(BlockPos center, List<UUID> crystalIds, int ticksRemaining) {
    }
}
