package alroria.mixin;

import alroria.CorruptEndCrystal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EndCrystal.class, remap = false)
public abstract class CorruptEndCrystalMixin {
    /**
     * Leave a sulphuric pool when destroyed
     */
    @Inject(method = "onDestroyedBy", at = @At(value = "TAIL"), remap = false)
    private void greenTiberium$leaveSulfuricPool(ServerLevel level, DamageSource source, CallbackInfo ci) {
        // Create an acid puddle here when a corrupt end crystal is destroyed
        // The mixin applies to every EndCrystal, so only the CorruptEndCrystal subclass leaves a
        // puddle; plain crystals keep their usual behaviour.
        if ((Object) this instanceof CorruptEndCrystal corruptEndCrystal) {
            // Injected at TAIL, so this runs after the crystal's own destruction handling has
            // finished.
            corruptEndCrystal.createAcidPuddle(level);
        }
    }
}
