/*
 * Serves as the mod's Fabric entry point. At startup it registers items, entities, enchantment
 * effects and their component types, loot-table changes, a built-in resource pack, twelve simple
 * particle types and two server-to-client network payloads. A boolean game rule is registered from
 * a static field when the class loads. A static helper builds the wave damage source for an entity
 * in a server world. The particle and damage-type constants are shared statically with the rest of
 * the mod.
 */
package net.pririria.sea_weapons;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffectComponentTypes;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.pririria.sea_weapons.entity.EntityRegistry;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.payload.AnchorHammerEntityPayload;
import net.pririria.sea_weapons.payload.AncientVineEntityPayload;
import net.pririria.sea_weapons.util.ModLootTableModifiers;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1928;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8109;
import net.minecraft.class_8110;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric calls onInitialize once at startup. The static fields are set up earlier, when the class
 * is first loaded. That includes the canUseAncientVineWithElytra game rule, which defaults to
 * true.
 */
public class SeaWeapons implements ModInitializer
{
    /**
     * The literal "sea_weapons" is also written out directly in the identifiers below, so changing
     * this value alone does not change those ids.
     */
    public static final String MOD_ID = "sea_weapons";

    public static final Logger LOGGER = LoggerFactory.getLogger("sea_weapons");


    /**
     * These twelve particle types are only created here and get their ids from the registrations
     * in onInitialize. Some registered names differ from the field names; for example, BIGWAVE is
     * registered as big_wave.
     */
    public static final class_2400 BASIC_CRIT = FabricParticleTypes.simple();
    public static final class_2400 ROYAL_SHOCKWAVE = FabricParticleTypes.simple();
    public static final class_2400 CORAL_SHOCKWAVE = FabricParticleTypes.simple();
    public static final class_2400 RUBY_SHOCKWAVE = FabricParticleTypes.simple();
    public static final class_2400 EBONITE_SHOCKWAVE = FabricParticleTypes.simple();
    public static final class_2400 WAVE = FabricParticleTypes.simple();
    public static final class_2400 BIGWAVE = FabricParticleTypes.simple();
    public static final class_2400 BIGWAVE2 = FabricParticleTypes.simple();
    public static final class_2400 WAVE2 = FabricParticleTypes.simple();
    public static final class_2400 WIRLPOOL = FabricParticleTypes.simple();
    public static final class_2400 WATER_BEAM = FabricParticleTypes.simple();
    public static final class_2400 EVIL_WATER_BEAM = FabricParticleTypes.simple();

    /**
     * This is only a key naming the damage type sea_weapons:waved. createWavedDamage resolves it
     * against the server world's damage sources.
     */
    public static final class_5321<class_8110> WAVE_DAMAGE
            = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("sea_weapons" ,"waved"));

    @Override
    public void onInitialize()
    {
        ModItems.registerModItems();

        EntityRegistry.register();

        ModEnchantmentEffects.registerModEnchantmentEffects();
        ModEnchantmentEffectComponentTypes.registerModEnchantmentEffectComponentTypes();

        ModLootTableModifiers.modifyLootTables();

        // When no mod container with this id is found, the built-in pack is skipped without any
        // error.
        FabricLoader.getInstance().getModContainer("sea_weapons").ifPresent(modContainer -> {
            // NORMAL activation leaves the first_models pack for the user to switch on or off
            // rather than forcing it on.
            ResourceManagerHelper.registerBuiltinResourcePack(
                    class_2960.method_60655("sea_weapons", "first_models"),
                    modContainer,
                    ResourcePackActivationType.NORMAL
            );
        });

        // Each call pairs one particle field with its sea_weapons id. The twelve ids must stay
        // distinct, since a registry rejects a second entry under the same id.
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "basic_crit"), BASIC_CRIT);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "royal_shockwave"), ROYAL_SHOCKWAVE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "coral_shockwave"), CORAL_SHOCKWAVE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "ruby_shockwave"), RUBY_SHOCKWAVE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "ebonite_shockwave"), EBONITE_SHOCKWAVE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "wave"), WAVE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "big_wave"), BIGWAVE);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "big_wave2"), BIGWAVE2);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "wave2"), WAVE2);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "wirlpool"), WIRLPOOL);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "water_beam"), WATER_BEAM);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("sea_weapons", "evil_water_beam"), EVIL_WATER_BEAM);

        //Payload
        PayloadTypeRegistry.playS2C().register(AnchorHammerEntityPayload.ID, AnchorHammerEntityPayload.CODEC);
        // Both payload types are registered for server-to-client play traffic only. Each ID must
        // match on sender and receiver, and the CODEC writes and reads the packet's contents.
        PayloadTypeRegistry.playS2C().register(AncientVineEntityPayload.ID, AncientVineEntityPayload.CODEC);
    }

    //Game Rules
    public static class_1928.class_4313<class_1928.class_4310> CANUSEVINEWITHELYTRA =
            GameRuleRegistry.register(
                    "canUseAncientVineWithElytra",
                    class_1928.class_5198.field_24094,
                    GameRuleFactory.createBooleanRule(true)
            );

    // Returns null when the entity is not in a server world
    public static class_1282 createWavedDamage(class_1297 entity) {
        // The pattern match both checks that the entity's world is a server world and binds it, so
        // calls from the client side fall to the else branch.
        if (entity.method_73183() instanceof class_3218 serverWorld) {
            class_8109 damageSources = serverWorld.method_48963();
            // The damage source is built from the WAVE_DAMAGE key, with the given entity passed in
            // alongside it.
            return damageSources.method_48796(WAVE_DAMAGE, entity);
        } else {
            // Callers have to handle this null result before using it as a damage source.
            return null;
        }
    }
}
