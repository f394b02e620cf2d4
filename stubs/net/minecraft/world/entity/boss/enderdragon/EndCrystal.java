// Stand-in for Minecraft's EndCrystal.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EndCrystal extends Entity {
    private BlockPos beamTarget;

    public EndCrystal(EntityType<? extends EndCrystal> type, Level level) { super(type, level); }

    // The stand-in draws nothing, so the base slab is not kept.
    public void setShowBottom(boolean showBottom) {}

    public BlockPos getBeamTarget() { return beamTarget; }

    public void setBeamTarget(BlockPos beamTarget) { this.beamTarget = beamTarget; }
}
