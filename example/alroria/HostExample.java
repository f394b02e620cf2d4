// The host's part on the stand-in game: starts the mod as Fabric Loader would, then a player runs a corrupt ritual.
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.end.EnderDragonFight;
import net.minecraft.world.phys.AABB;

public final class HostExample {
    public static void main(String[] args) {
        new GreenTiberiumWastelands().onInitialize();
        new GreenTiberiumWastelandsClient().onInitializeClient();
        ServerLevel end = new ServerLevel(Level.END, new EnderDragonFight(true));
        MinecraftServer server = new MinecraftServer(new ServerLevel(Level.OVERWORLD, null), end);
        ServerPlayer player = new ServerPlayer(end);
        end.addFreshEntity(player);
        ItemStack crystals = new ItemStack(GreenTiberiumWastelands.CORRUPT_END_CRYSTAL, 4);
        for (int[] offset : new int[][] { { 3, 0 }, { -3, 0 }, { 0, 3 }, { 0, -3 } }) {
            BlockPos support = new BlockPos(offset[0], 63, offset[1]);
            end.setBlockAndUpdate(support, Blocks.OBSIDIAN.defaultBlockState());
            GreenTiberiumWastelands.CORRUPT_END_CRYSTAL.useOn(new UseOnContext(end, player, crystals, support, Direction.UP));
        }
        System.out.println("4 crystals placed, beams meet at " + end.getEntitiesOfClass(CorruptEndCrystal.class, AABB.INFINITE, c -> true).get(0).getBeamTarget());
        for (int tick = 0; tick < 201; tick++) {
            server.tickServer();
        }
        CorruptEnderDragon dragon = end.getEntitiesOfClass(CorruptEnderDragon.class, AABB.INFINITE, d -> true).get(0);
        System.out.println("the ritual summoned a " + player.bossBars.get(0).getName().text() + " at " + dragon.getX() + ", " + dragon.getY() + ", " + dragon.getZ()
                + "; the player at 0, 0, 0 sees its " + player.bossBars.get(0).getColor() + " bar");
    }
}
