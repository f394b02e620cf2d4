// Stand-in for Minecraft's EndCrystalRenderer.
package net.minecraft.client.renderer.entity;

public class EndCrystalRenderer {
    /**
     * Renders nothing here.
     */
    public EndCrystalRenderer(EntityRendererProvider.Context context) {}
}
