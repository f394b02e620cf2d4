// Stand-in for Minecraft's EnderDragon: 200 health, no AI.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * No AI; construction throws unless createAttributes is first put into DEFAULTS.
 */
public class EnderDragon extends LivingEntity {
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() { return new AttributeSupplier.Builder(200.0F); }
}
