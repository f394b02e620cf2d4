// Stand-in for Minecraft's EnderDragonModel.
package net.minecraft.client.model.monster.dragon;

import net.minecraft.client.renderer.entity.state.EnderDragonRenderState;
import net.minecraft.resources.Identifier;

public class EnderDragonModel {
    public EnderDragonModel(Identifier layer) {}

    /**
     * Poses nothing here, unlike Minecraft's.
     */
    public void setupAnim(EnderDragonRenderState state) {}
}
