// Stand-in for Minecraft's SubmitNodeCollector: keeps the last texture, overlay and pose.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.monster.dragon.EnderDragonModel;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.resources.Identifier;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public Identifier texture;
    public int overlay;
    public Matrix4f pose;

    /**
     * Queues nothing to draw, unlike Minecraft's collector, which queues the model.
     */
    public <S> void submitModel(EnderDragonModel model, S state, PoseStack poseStack, Identifier texture, int light, int overlay, int outline,
            ModelFeatureRenderer.CrumblingOverlay crumbling) {
        this.texture = texture;
        this.overlay = overlay;
        this.pose = new Matrix4f(poseStack.last());
    }
}
