/*
 * On the client, ties each mod entity type to its renderer's constructor; the test reads these
 * back from EntityRendererRegistry and builds them.
 */
package alroria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class GreenTiberiumWastelandsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(GreenTiberiumWastelands.CORRUPT_END_CRYSTAL_ENTITY, CorruptEndCrystalRenderer::new);
        EntityRendererRegistry.register(GreenTiberiumWastelands.TIBERIUM_CORRUPT_ENDER_DRAGON, CorruptEnderDragonRenderer::new);
    }
}
