/*
 * Drives the mod through HostExample's helpers. JUnit makes a new instance per test, so each test
 * gets a fresh End with a recorded kill and a server over that level alone. The registries,
 * renderer map and END_SERVER_TICK listener are static, so they are filled once in @BeforeAll and
 * shared by all tests.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static alroria.HostExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;

// Runs the mod through the example's host, on the line y = 64, z = 0.
class GreenTiberiumWastelandsTest {
    private final ServerLevel end = end(true);
    private final MinecraftServer server = new MinecraftServer(end);

    /**
     * Static and run once: a second onInitialize would add a second listener calling
     * tickRespawnRituals twice a tick.
     */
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
        // The check is textual, so reformatting the JSON's spacing breaks it; a missing resource
        // makes getResourceAsStream return null and the call throw.
        assertTrue(new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes()).contains("\"client\": [\"alroria.GreenTiberiumWastelandsClient\"]"));
        assertTrue(new String(getClass().getResourceAsStream("/greentiberium.mixins.json").readAllBytes()).contains("[\"CorruptEndCrystalMixin\"]"));
    }

    @Test
    void placingNeedsTheTopOfObsidianWithRoomAboveInTheEnd() {
        ServerPlayer player = add(end, new ServerPlayer(end), 0.0D);
        var stack = new ItemStack(CORRUPT_END_CRYSTAL, 2);
        assertEquals(InteractionResult.SUCCESS, place(end, player, stack, 5, 0));
        CorruptEndCrystal crystal = all(end, CorruptEndCrystal.class).get(0);
        // Expected centred one block above the clicked obsidian at (5.5, 65, 0.5), with one of the
        // two items used.
        assertEquals(List.of(5.5D, 65.0D, 0.5D, 1), List.of(crystal.getX(), crystal.getY(), crystal.getZ(), stack.getCount()));
        // Instant build keeps the count at 1 through the two placements below.
        player.getAbilities().instabuild = true;
        // Blocks y = 66 above the obsidian at (9, 64, 0), so the first placement below passes,
        // while (9, 64, 5), with room, succeeds.
        end.setBlockAndUpdate(new BlockPos(9, 66, 0), Blocks.OBSIDIAN.defaultBlockState());
        assertEquals(List.of(InteractionResult.PASS, InteractionResult.SUCCESS, 1), List.of(place(end, player, stack, 9, 0), place(end, player, stack, 9, 5),
                stack.getCount()));
        var overworld = new ServerLevel(Level.OVERWORLD, null);
        var visitor = new ServerPlayer(overworld);
        assertEquals(InteractionResult.FAIL, place(overworld, visitor, stack, 0, 0));
        assertEquals(List.of(Component.literal("Corrupt End Crystals can only be placed in the End.")), visitor.chat);
    }

    @Test
    void fourCrystalsInTheExactPlusAfterAKillSummonOneDragonAfter200ServerTicks() {
        // A null player is accepted; without a recorded kill, the plus aims no beam.
        assertNull(plus(end(false), null, 0, 3).get(0).getBeamTarget());
        assertNull(plus(end, null, 20, 2).get(0).getBeamTarget());
        // Of the three pluses in this End, only the radius-3 one at x = 0 is expected to aim, with
        // all four beams at (0, 74, 0).
        plus(end, null, 0, 3).forEach(crystal -> assertEquals(new BlockPos(0, 74, 0), crystal.getBeamTarget()));
        assertNull(plus(end, null, 40, 3).get(0).getBeamTarget());
        tick(server, 199);
        assertTrue(all(end, CorruptEnderDragon.class).isEmpty());
        tick(server, 1);
        CorruptEnderDragon dragon = all(end, CorruptEnderDragon.class).get(0);
        // Twelve crystals were put in this End, four each at x = 20, 0 and 40; eight are expected
        // to remain after the summon.
        assertEquals(List.of(0.5D, 76.0D, 0.5D, 8), List.of(dragon.getX(), dragon.getY(), dragon.getZ(), all(end, CorruptEndCrystal.class).size()));
    }

    @Test
    void losingACrystalCancelsTheRitualAndClearsEveryOtherBeam() {
        List<CorruptEndCrystal> crystals = plus(end, null, 0, 3);
        tick(server, 50);
        // One crystal goes after 50 ticks; the 200 further ticks pass the summon's 200, yet no
        // dragon appears and the other three beams are cleared.
        crystals.get(0).remove(Entity.RemovalReason.KILLED);
        tick(server, 200);
        assertTrue(all(end, CorruptEnderDragon.class).isEmpty());
        crystals.subList(1, 4).forEach(crystal -> assertNull(crystal.getBeamTarget()));
    }

    @Test
    void aDestroyedCorruptCrystalLeavesAShrinkingAcidPuddle() {
        new CorruptEndCrystal(CORRUPT_END_CRYSTAL_ENTITY, end).createAcidPuddle(end);
        AreaEffectCloud puddle = all(end, AreaEffectCloud.class).get(0);
        // Over its 240 ticks, the radius would fall by 240 × 0.006 = 1.44, from 3.5 to 2.06; the
        // effect instance lasts 100 ticks.
        assertEquals(List.of(3.5F, -0.006F, 240, TIBERIUM_ACIDITY, 100), List.of(puddle.radius, puddle.radiusPerTick, puddle.duration,
                puddle.effects.get(0).getEffect(), puddle.effects.get(0).getDuration()));
    }

    @Test
    void theDragonShowsItsBarWithin192BlocksBreathesEvery200TicksAndEmptiesTheBarOnDeathOrRemoval() {
        ServerLevel level = end(false);
        CorruptEnderDragon dragon = add(level, new CorruptEnderDragon(TIBERIUM_CORRUPT_ENDER_DRAGON, level), 0.0D);
        // The nearest player, one beside it, one farther off, and one beyond the bar's reach.
        List<ServerPlayer> players = List.of(30.0D, 32.0D, -36.0D, 193.0D).stream().map(x -> add(level, new ServerPlayer(level), x)).toList();
        // 50 of the ender dragon's 200 maximum health gives the expected progress of 0.25.
        dragon.setHealth(50.0F);
        // A second server over this level alone, which the static listener also runs for; after
        // 199 ticks, the dragon's tickCount is 199 and nobody has been breathed on.
        tick(new MinecraftServer(level), 199);
        var bar = players.get(2).bossBars.get(0);
        // The player at 193 blocks is past the 192-block reach and gets no bar.
        assertEquals(List.of(Component.literal("Tiberium Corrupt Ender Dragon"), "YELLOW", 0.25F, 0, false), List.of(bar.getName(),
                bar.getColor().name(), bar.getProgress(), players.get(3).bossBars.size(), players.get(0).hasEffect(TIBERIUM_ACIDITY)));
        // The next level tick drops the removed player and its bar, and brings the dragon to
        // tickCount 200, when the players at 30 and 32 take acidity.
        players.get(2).remove(Entity.RemovalReason.CHANGED_DIMENSION);
        level.tick();
        assertEquals(List.of(), players.get(2).bossBars);
        assertEquals(List.of(true, true, false), players.subList(0, 3).stream().map(player -> player.hasEffect(TIBERIUM_ACIDITY)).toList());
        // A null damage source is accepted; death alone empties the bar and records the kill in
        // the fight.
        dragon.die(null);
        assertTrue(players.get(0).bossBars.isEmpty() && level.getDragonFight().hasPreviouslyKilledDragon());
        level.tick();
        dragon.remove(Entity.RemovalReason.DISCARDED);
        assertEquals(List.of(), players.get(0).bossBars);
    }

    @Test
    void theDragonIsDrawnWithTheCorruptTextureTurnedByItsBodyYaw() {
        var renderer = (CorruptEnderDragonRenderer) renderer(TIBERIUM_CORRUPT_ENDER_DRAGON);
        var dragon = new CorruptEnderDragon(TIBERIUM_CORRUPT_ENDER_DRAGON, end);
        dragon.setYRot(30.0F);
        var state = renderer.createRenderState();
        renderer.extractRenderState(dragon, state, 0.5F);
        var poseStack = new PoseStack();
        var collector = new SubmitNodeCollector();
        // A null camera state is accepted; the collector keeps a copy of the pose at submission,
        // which the check below compares.
        renderer.submit(state, poseStack, collector, null);
        assertEquals(List.of(id("textures/entity/tiberium_corrupt_ender_dragon.png"), OverlayTexture.NO_OVERLAY), List.of(collector.texture, collector.overlay));
        // Mirrored, shifted 1.5 and turned 180 - 30 degrees; the stack is left as it was.
        assertTrue(collector.pose.equals(new Matrix4f().scale(-1.0F, -1.0F, 1.0F).translate(0.0F, -1.5F, 0.0F).rotateY((float) Math.toRadians(150.0D)), 1.0E-6F));
        assertEquals(new Matrix4f(), poseStack.last());
    }

    /**
     * Builds the provider registered by the client initializer; for an unregistered type, the map
     * gives null and the call throws a NullPointerException.
     */
    private static Object renderer(Object type) {
        return EntityRendererRegistry.PROVIDERS.get(type).create(new EntityRendererProvider.Context());
    }
}
