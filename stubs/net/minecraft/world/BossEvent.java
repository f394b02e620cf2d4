// Stand-in for Minecraft's BossEvent.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final Component name;
    private final BossBarColor color;
    private float progress = 1.0F;

    /**
     * Drops the id and overlay, which Minecraft's keeps.
     */
    protected BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; this.color = color; }

    public Component getName() { return name; }

    public BossBarColor getColor() { return color; }

    public float getProgress() { return progress; }

    public void setProgress(float progress) { this.progress = progress; }

    public enum BossBarColor { YELLOW }

    public enum BossBarOverlay { PROGRESS }
}
