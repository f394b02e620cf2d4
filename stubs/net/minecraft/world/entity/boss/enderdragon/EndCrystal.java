// Stand-in for Minecraft's EndCrystal: keeps the beam target; draws nothing, so no base slab.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * setShowBottom ignores its argument, unlike Minecraft, which stores whether the base slab shows.
 */
public class EndCrystal extends Entity {
    private BlockPos beamTarget;

    public EndCrystal(EntityType<? extends EndCrystal> type, Level level) { super(type, level); }

    public void setShowBottom(boolean showBottom) {}

    public BlockPos getBeamTarget() { return beamTarget; }

    public void setBeamTarget(BlockPos beamTarget) { this.beamTarget = beamTarget; }
}
