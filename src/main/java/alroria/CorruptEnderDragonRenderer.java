/*
 * Draws the corrupt dragon with its own texture on a separately baked dragon model.
 * createRenderState supplies a state subclass, extractRenderState fills its bodyYaw from the
 * entity, and submit uses that yaw to orient the model before handing it to the collector.
 * super.submit is not called, so only this model is submitted.
 */
package alroria;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.dragon.EnderDragonModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EnderDragonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EnderDragonRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public final class CorruptEnderDragonRenderer extends EnderDragonRenderer {
    private static final Identifier CORRUPT_TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_corrupt_ender_dragon.png");

    private final EnderDragonModel corruptModel;

    public CorruptEnderDragonRenderer(EntityRendererProvider.Context context) {
        super(context);
        // A separate model instance baked from the stock dragon layer and posed only by this
        // renderer.
        this.corruptModel = new EnderDragonModel(context.bakeLayer(ModelLayers.ENDER_DRAGON));
    }

    @Override
    public EnderDragonRenderState createRenderState() {
        return new CorruptDragonRenderState();
    }

    @Override
    public void extractRenderState(EnderDragon dragon, EnderDragonRenderState state, float partialTicks) {
        super.extractRenderState(dragon, state, partialTicks);
        if (state instanceof CorruptDragonRenderState corruptState) {
            // Yaw at the frame's partial tick.
            corruptState.bodyYaw = dragon.getYRot(partialTicks);
        }
    }

    @Override
    public void submit(EnderDragonRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        // Flipping X and Y turns the model upright; the translate runs in the flipped space, so
        // -1.5 there raises the model 1.5 in world Y.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0D, -1.5D, 0.0D);

        // A state of any other type falls back to yaw 0.
        float yaw = state instanceof CorruptDragonRenderState corruptState ? corruptState.bodyYaw : 0.0F;
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - yaw));

        // Poses the model from this frame's state before it is submitted.
        this.corruptModel.setupAnim(state);
        // Passes no overlay, 0 for the outline value and no crumbling overlay.
        collector.submitModel(this.corruptModel, state, poseStack, CORRUPT_TEXTURE, state.lightCoords, OverlayTexture.NO_OVERLAY, 0, (ModelFeatureRenderer.CrumblingOverlay) null);
        poseStack.popPose();
    }

    private static final class CorruptDragonRenderState extends EnderDragonRenderState {
        private float bodyYaw;
    }
}
