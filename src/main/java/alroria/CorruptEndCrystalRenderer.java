/*
 * Draws the corrupt crystal with the stock End crystal renderer, unchanged.
 */
package alroria;

import net.minecraft.client.renderer.entity.EndCrystalRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public final class CorruptEndCrystalRenderer extends EndCrystalRenderer {
    public CorruptEndCrystalRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
