/*
 * Registers the mod's content as static fields in declaration order when the class loads: a
 * harmful effect, the crystal and dragon entity types, and the crystal item, all under the
 * greentiberium namespace. Creating the instance loads the class, so registration comes before
 * onInitialize. That method gives the dragon type the ender dragon's default attributes and, at
 * the end of each server tick, hands every level to CorruptEndCrystalItem.tickRespawnRituals.
 */
package alroria;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.Item;

public final class GreenTiberiumWastelands implements ModInitializer {
    public static final String MOD_ID = "greentiberium";

    /**
     * Anonymous subclass, since MobEffect's constructor is protected; the int is the effect's
     * colour.
     */
    public static final MobEffect TIBERIUM_ACIDITY = Registry.register(BuiltInRegistries.MOB_EFFECT,
            ResourceKey.create(Registries.MOB_EFFECT, id("tiberium_acidity")), new MobEffect(MobEffectCategory.HARMFUL, 0xD8E51D) {
            });

    public static final EntityType<CorruptEndCrystal> CORRUPT_END_CRYSTAL_ENTITY = registerEntity("corrupt_end_crystal",
            EntityType.Builder.of(CorruptEndCrystal::new, MobCategory.MISC).sized(2.0F, 2.0F));
    public static final EntityType<CorruptEnderDragon> TIBERIUM_CORRUPT_ENDER_DRAGON = registerEntity("tiberium_corrupt_ender_dragon",
            EntityType.Builder.of(CorruptEnderDragon::new, MobCategory.MONSTER).sized(16.0F, 8.0F));

    /**
     * One key serves both setId and register, so the item's own id matches its registry entry.
     */
    private static final ResourceKey<Item> CORRUPT_END_CRYSTAL_KEY = ResourceKey.create(Registries.ITEM, id("corrupt_end_crystal"));
    public static final Item CORRUPT_END_CRYSTAL = Registry.register(BuiltInRegistries.ITEM, CORRUPT_END_CRYSTAL_KEY,
            new CorruptEndCrystalItem(new Item.Properties().setId(CORRUPT_END_CRYSTAL_KEY)));

    /**
     * id("tiberium_acidity") gives greentiberium:tiberium_acidity, the id the test looks the
     * effect up by.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * The type is built with the same key it is registered under.
     */
    private static <T extends Entity> EntityType<T> registerEntity(String path, EntityType.Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id(path));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }

    @Override
    public void onInitialize() {
        // The game spawns no living entity whose type lacks default attributes.
        FabricDefaultAttributeRegistry.register(TIBERIUM_CORRUPT_ENDER_DRAGON, EnderDragon.createAttributes());
        // Each call adds another listener, so onInitialize must run once per start.
        ServerTickEvents.END_SERVER_TICK.register(server -> CorruptEndCrystalItem.tickRespawnRituals(server.getAllLevels()));
    }
}
