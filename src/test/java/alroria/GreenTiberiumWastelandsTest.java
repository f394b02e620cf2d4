package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.end.EnderDragonFight;
import net.minecraft.world.phys.AABB;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Supports, players and dragons stand on the line y = 64, z = 0.
class GreenTiberiumWastelandsTest {
    private final ServerLevel end = end(true);

    @BeforeAll
    static void startTheModAsTheLoaderDoes() {
        new GreenTiberiumWastelands().onInitialize();
        new GreenTiberiumWastelandsClient().onInitializeClient();
    }

    @Test
    void startRegistersTheContentAndRenderersThatTheConfigsName() throws Exception {
        assertEquals(List.of(CORRUPT_END_CRYSTAL, CORRUPT_END_CRYSTAL_ENTITY, TIBERIUM_CORRUPT_ENDER_DRAGON, TIBERIUM_ACIDITY), List.of(
                BuiltInRegistries.ITEM.getValue(id("corrupt_end_crystal")), BuiltInRegistries.ENTITY_TYPE.getValue(id("corrupt_end_crystal")),
                BuiltInRegistries.ENTITY_TYPE.getValue(id("tiberium_corrupt_ender_dragon")), BuiltInRegistries.MOB_EFFECT.getValue(id("tiberium_acidity"))));
        assertInstanceOf(CorruptEndCrystalRenderer.class, renderer(CORRUPT_END_CRYSTAL_ENTITY));
        assertTrue(new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes()).contains("\"client\": [\"alroria.GreenTiberiumWastelandsClient\"]"));
        assertTrue(new String(getClass().getResourceAsStream("/greentiberium.mixins.json").readAllBytes()).contains("[\"CorruptEndCrystalMixin\"]"));
    }

    @Test
    void placingNeedsTheTopOfObsidianWithRoomAboveInTheEnd() {
        ServerPlayer player = player(end, 0);
        ItemStack stack = new ItemStack(CORRUPT_END_CRYSTAL, 2);
        assertEquals(InteractionResult.SUCCESS, place(end, player, stack, 5, 0));
        CorruptEndCrystal crystal = all(end, CorruptEndCrystal.class).get(0);
        assertEquals(List.of(5.5D, 65.0D, 0.5D, 1), List.of(crystal.getX(), crystal.getY(), crystal.getZ(), stack.getCount()));
        player.getAbilities().instabuild = true;
        end.setBlockAndUpdate(new BlockPos(9, 66, 0), Blocks.OBSIDIAN.defaultBlockState());
        assertEquals(List.of(InteractionResult.PASS, 1), List.of(place(end, player, stack, 9, 0), stack.getCount()));
        ServerPlayer visitor = player(new ServerLevel(Level.OVERWORLD, null), 0);
        assertEquals(InteractionResult.FAIL, place((ServerLevel) visitor.level(), visitor, stack, 0, 0));
        assertEquals(List.of(Component.literal("Corrupt End Crystals can only be placed in the End.")), visitor.chat);
    }

    @Test
    void fourCrystalsInTheExactPlusSummonTheDragonAfter200ServerTicks() {
        assertNull(plus(end, 20, 4).get(0).getBeamTarget());
        plus(end, 0, 3).forEach(crystal -> assertEquals(new BlockPos(0, 74, 0), crystal.getBeamTarget()));
        tick(end, 199);
        assertTrue(all(end, CorruptEnderDragon.class).isEmpty());
        tick(end, 1);
        CorruptEnderDragon dragon = all(end, CorruptEnderDragon.class).get(0);
        assertEquals(List.of(0.5D, 76.0D, 0.5D, 4), List.of(dragon.getX(), dragon.getY(), dragon.getZ(), all(end, CorruptEndCrystal.class).size()));
    }

    @Test
    void losingACrystalCancelsTheRitualAndClearsEveryOtherBeam() {
        List<CorruptEndCrystal> crystals = plus(end, 0, 3);
        tick(end, 50);
        crystals.get(0).remove(Entity.RemovalReason.KILLED);
        tick(end, 200);
        assertTrue(all(end, CorruptEnderDragon.class).isEmpty());
        crystals.subList(1, 4).forEach(crystal -> assertNull(crystal.getBeamTarget()));
    }

    @Test
    void aDestroyedCorruptCrystalLeavesAShrinkingAcidPuddle() {
        CorruptEndCrystal crystal = new CorruptEndCrystal(CORRUPT_END_CRYSTAL_ENTITY, end);
        crystal.createAcidPuddle(end);
        AreaEffectCloud puddle = all(end, AreaEffectCloud.class).get(0);
        assertEquals(List.of(3.5F, -0.006F, 240, TIBERIUM_ACIDITY, 100), List.of(puddle.radius, puddle.radiusPerTick, puddle.duration,
                puddle.effects.get(0).getEffect(), puddle.effects.get(0).getDuration()));
    }

    @Test
    void theDragonShowsItsBarWithin192BlocksBreathesEvery200TicksAndRecordsItsDeath() {
        ServerLevel level = end(false);
        CorruptEnderDragon dragon = dragon(level, 0);
        // The nearest player, one beside it, one farther off, and one beyond the bar's reach.
        List<ServerPlayer> players = List.of(player(level, 30), player(level, 32), player(level, -36), player(level, 193));
        dragon.setHealth(50.0F);
        tick(level, 199);
        var bar = players.get(2).bossBars.get(0);
        assertEquals(List.of(Component.literal("Tiberium Corrupt Ender Dragon"), "YELLOW", 0.25F, 0, false), List.of(bar.getName(),
                bar.getColor().name(), bar.getProgress(), players.get(3).bossBars.size(), players.get(0).hasEffect(TIBERIUM_ACIDITY)));
        tick(level, 1);
        assertEquals(List.of(true, true, false), players.subList(0, 3).stream().map(player -> player.hasEffect(TIBERIUM_ACIDITY)).toList());
        dragon.die(null);
        assertTrue(players.get(0).bossBars.isEmpty() && level.getDragonFight().hasPreviouslyKilledDragon());
    }

    @Test
    void theDragonIsDrawnWithTheCorruptTextureTurnedByItsBodyYaw() {
        var renderer = (CorruptEnderDragonRenderer) renderer(TIBERIUM_CORRUPT_ENDER_DRAGON);
        CorruptEnderDragon dragon = dragon(end, 0);
        dragon.setYRot(30.0F);
        var state = renderer.createRenderState();
        renderer.extractRenderState(dragon, state, 0.5F);
        PoseStack poseStack = new PoseStack();
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, poseStack, collector, null);
        assertNotNull(getClass().getResource("/assets/greentiberium/" + collector.texture.path()));
        assertEquals(id("textures/entity/tiberium_corrupt_ender_dragon.png"), collector.texture);
        // Mirrored, shifted 1.5 and turned 180 - 30 degrees; the stack is left as it was.
        assertTrue(collector.pose.equals(new Matrix4f().scale(-1.0F, -1.0F, 1.0F).translate(0.0F, -1.5F, 0.0F).rotateY((float) Math.toRadians(150.0D)), 1.0E-6F));
        assertEquals(new Matrix4f(), poseStack.last());
    }

    private static ServerLevel end(boolean dragonKilled) {
        return new ServerLevel(Level.END, new EnderDragonFight(dragonKilled));
    }

    private static <T extends Entity> T add(ServerLevel level, T entity, double x) {
        entity.setPos(x, 64.0D, 0.0D);
        level.addFreshEntity(entity);
        return entity;
    }

    private static ServerPlayer player(ServerLevel level, double x) {
        return add(level, new ServerPlayer(level), x);
    }

    private static CorruptEnderDragon dragon(ServerLevel level, double x) {
        return add(level, new CorruptEnderDragon(TIBERIUM_CORRUPT_ENDER_DRAGON, level), x);
    }

    private static Object renderer(Object type) {
        return EntityRendererRegistry.PROVIDERS.get(type).create(new EntityRendererProvider.Context());
    }

    // Uses the stack on the top face of an obsidian block at (x, 64, z).
    private static InteractionResult place(ServerLevel level, ServerPlayer player, ItemStack stack, int x, int z) {
        level.setBlockAndUpdate(new BlockPos(x, 64, z), Blocks.OBSIDIAN.defaultBlockState());
        return CORRUPT_END_CRYSTAL.useOn(new UseOnContext(level, player, stack, new BlockPos(x, 64, z), Direction.UP));
    }

    // Four crystals the given radius out from (x, 64, 0), in the order of the altar offsets.
    private static List<CorruptEndCrystal> plus(ServerLevel level, int x, int radius) {
        for (int[] offset : new int[][] { { radius, 0 }, { -radius, 0 }, { 0, radius }, { 0, -radius } }) {
            place(level, null, new ItemStack(CORRUPT_END_CRYSTAL, 1), x + offset[0], offset[1]);
        }
        List<CorruptEndCrystal> crystals = all(level, CorruptEndCrystal.class);
        return crystals.subList(crystals.size() - 4, crystals.size());
    }

    private static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        return level.getEntitiesOfClass(type, AABB.INFINITE, entity -> true);
    }

    // Server ticks: the level's entities, then the mod's hook.
    private static void tick(ServerLevel level, int times) {
        MinecraftServer server = new MinecraftServer(level);
        for (int i = 0; i < times; i++) {
            server.tickServer();
        }
    }
}
