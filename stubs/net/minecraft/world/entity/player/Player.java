// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * sendSystemMessage only appends to chat instead of delivering the message.
 */
public abstract class Player extends LivingEntity {
    public final List<Component> chat = new ArrayList<>();
    private final Abilities abilities = new Abilities();

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Abilities getAbilities() { return abilities; }

    public void sendSystemMessage(Component message) { chat.add(message); }

    public static class Abilities {
        public boolean instabuild;
    }
}
