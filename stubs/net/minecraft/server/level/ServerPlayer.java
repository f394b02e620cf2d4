// Stand-in for Minecraft's ServerPlayer, with the boss bars it sees.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<BossEvent> bossBars = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }
}
