// Stand-in for Minecraft's EnderDragonRenderState.
package net.minecraft.client.renderer.entity.state;

public class EnderDragonRenderState {
    public int lightCoords;
}
