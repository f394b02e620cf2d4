// Stand-in for Minecraft's EnderDragonRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EnderDragonRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonRenderer {
    public EnderDragonRenderer(EntityRendererProvider.Context context) {}

    public EnderDragonRenderState createRenderState() { return new EnderDragonRenderState(); }

    /**
     * Copies nothing into the state, unlike Minecraft's.
     */
    public void extractRenderState(EnderDragon dragon, EnderDragonRenderState state, float partialTicks) {}

    /**
     * Submits nothing, unlike Minecraft's dragon drawing.
     */
    public void submit(EnderDragonRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {}
}
