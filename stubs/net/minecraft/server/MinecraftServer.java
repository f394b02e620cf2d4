// Stand-in for Minecraft's server: ticks its levels, then Fabric's END_SERVER_TICK.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final List<ServerLevel> levels;

    public MinecraftServer(ServerLevel... levels) { this.levels = List.of(levels); }

    public Iterable<ServerLevel> getAllLevels() { return levels; }

    /**
     * Ticks only the levels and skips vanilla's other server tick work.
     */
    public void tickServer() {
        levels.forEach(ServerLevel::tick);
        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this));
    }
}
