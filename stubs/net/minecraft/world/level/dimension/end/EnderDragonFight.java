// Stand-in for Minecraft's EnderDragonFight.
package net.minecraft.world.level.dimension.end;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

/**
 * setDragonKilled only sets the flag and places no portal or egg.
 */
public class EnderDragonFight {
    private boolean previouslyKilled;

    public EnderDragonFight(boolean previouslyKilled) { this.previouslyKilled = previouslyKilled; }

    public boolean hasPreviouslyKilledDragon() { return previouslyKilled; }

    public void setDragonKilled(EnderDragon dragon) { previouslyKilled = true; }
}
