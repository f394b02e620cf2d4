// The host's part: starts the mod as Fabric Loader would, then a player runs a corrupt ritual.
package alroria;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.end.EnderDragonFight;
import net.minecraft.world.phys.AABB;

/**
 * Both initializers must run before any tick: onInitialize hooks the ritual into END_SERVER_TICK,
 * and without that hook the ticks below would summon nothing.
 */
public final class HostExample {
    public static void main(String[] args) {
        new GreenTiberiumWastelands().onInitialize();
        new GreenTiberiumWastelandsClient().onInitializeClient();
        ServerLevel end = end(true);
        MinecraftServer server = new MinecraftServer(new ServerLevel(Level.OVERWORLD, null), end);
        ServerPlayer player = add(end, new ServerPlayer(end), 0.0D);
        // Four crystals three blocks out from (0, 64, 0); the test expects such a plus in an End
        // with a recorded kill to aim at (0, 74, 0).
        BlockPos beams = plus(end, player, 0, 3).get(0).getBeamTarget();
        // The test finds no dragon after 199 ticks and one after the 200th, so 201 leaves a tick
        // to spare.
        tick(server, 201);
        CorruptEnderDragon dragon = all(end, CorruptEnderDragon.class).get(0);
        System.out.println("beams at " + beams + "; dragon at " + dragon.getX() + ", " + dragon.getY() + ", " + dragon.getZ() + "; the player sees the "
                + player.bossBars.get(0).getColor() + " bar " + player.bossBars.get(0).getName().text());
    }

    static ServerLevel end(boolean dragonKilled) {
        return new ServerLevel(Level.END, new EnderDragonFight(dragonKilled));
    }

    // Puts the entity into the level at (x, 64, 0).
    static <T extends Entity> T add(ServerLevel level, T entity, double x) {
        entity.setPos(x, 64.0D, 0.0D);
        level.addFreshEntity(entity);
        return entity;
    }

    // The player uses the stack on the top face of an obsidian block at (x, 64, z).
    static InteractionResult place(ServerLevel level, ServerPlayer player, ItemStack stack, int x, int z) {
        level.setBlockAndUpdate(new BlockPos(x, 64, z), Blocks.OBSIDIAN.defaultBlockState());
        // useOn is called on the registered crystal item, whatever item the stack holds.
        return GreenTiberiumWastelands.CORRUPT_END_CRYSTAL.useOn(new UseOnContext(level, player, stack, new BlockPos(x, 64, z), Direction.UP));
    }

    // Four crystals the given radius out from (x, 64, 0), in the order of the altar offsets.
    static List<CorruptEndCrystal> plus(ServerLevel level, ServerPlayer player, int x, int radius) {
        // Offsets apply to x while z is the offset alone, so the plus centres on (x, 64, 0): x =
        // 20 with radius 2 gives (22, 0), (18, 0), (20, 2), (20, -2) as (x, z).
        for (int[] offset : new int[][] { { radius, 0 }, { -radius, 0 }, { 0, radius }, { 0, -radius } }) {
            place(level, player, new ItemStack(GreenTiberiumWastelands.CORRUPT_END_CRYSTAL, 1), x + offset[0], offset[1]);
        }
        List<CorruptEndCrystal> crystals = all(level, CorruptEndCrystal.class);
        // Relies on the level listing entities in the order they were added and on each placement
        // adding one crystal; with fewer than four crystals in all, subList throws.
        return crystals.subList(crystals.size() - 4, crystals.size());
    }

    static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        // The infinite box and the always-true filter select by class alone.
        return level.getEntitiesOfClass(type, AABB.INFINITE, entity -> true);
    }

    static void tick(MinecraftServer server, int times) {
        for (int i = 0; i < times; i++) {
            server.tickServer();
        }
    }
}
