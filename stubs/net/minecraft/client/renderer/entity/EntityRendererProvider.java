// Stand-in for Minecraft's EntityRendererProvider: bakes no geometry, a baked layer is its id.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    /**
     * Minecraft's returns an EntityRenderer.
     */
    Object create(Context context);

    class Context {
        public Identifier bakeLayer(Identifier layer) { return layer; }
    }
}
