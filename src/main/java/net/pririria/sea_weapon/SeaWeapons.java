/*
 * Sets up the shared side of the mod. Static fields create particle types, a damage-type key, a
 * boolean game rule and two packet channel ids. onInitialize passes item, entity, loot-table and
 * enchantment setup to their own classes, then registers each particle type under the sea_weapons
 * namespace. The two send methods are the server half of a sync: each writes an entity's id and
 * its tridentStack to one player, and SeaWeaponsClient reads them back in the same order.
 */
package net.pririria.sea_weapon;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.pririria.sea_weapon.enchantment.ModEnchantment;
import net.pririria.sea_weapon.entity.AnchorHammerEntity;
import net.pririria.sea_weapon.entity.AncientVineEntity;
import net.pririria.sea_weapon.entity.EntityRegistry;
import net.pririria.sea_weapon.items.ModItems;
import net.pririria.sea_weapon.util.ModLootTableModifiers;
import net.minecraft.class_1928;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeaWeapons
        implements ModInitializer {
    /**
     * Namespace for every identifier built here and in the client class, so changing it renames
     * the particles, the damage key, the packet channels and the resource pack.
     */
    public static final String MOD_ID = "sea_weapons";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Each particle type is only created here and becomes usable once onInitialize registers it;
     * the client side must also pair it with a factory, so a new type needs both steps.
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
     * A registry key naming sea_weapons:waved in the damage-type registry; holding the key does
     * not by itself create the damage type.
     */
    public static final class_5321<class_8110> WAVE_DAMAGE = class_5321.method_29179(class_7924.field_42534, new class_2960(MOD_ID, "waved"));

    /**
     * This runs as a field initializer, so the rule is registered as soon as the class loads,
     * before onInitialize; it is a boolean rule that defaults to true, and the field is the key
     * for reading it.
     */
    public static class_1928.class_4313<class_1928.class_4310> CANUSEVINEWITHELYTRA = GameRuleRegistry.register("canUseAncientVineWithElytra", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(true));

    /**
     * Channel ids for the two stack-sync packets; the client has one receiver for each, and each
     * channel stays paired with the entity type it carries.
     */
    public static final class_2960 WHAT_SKIN_PACKET_ID = new class_2960(MOD_ID, "what_skin");
    public static final class_2960 WHAT_SKIN2_PACKET_ID = new class_2960(MOD_ID, "what_skin2");

    // This code runs as soon as Minecraft is in a mod-load-ready state.
    // However, some things (like resources) may still be uninitialized.
    // Proceed with mild caution.

    @Override
    public void onInitialize() {

        ModItems.registerModItems();
        EntityRegistry.register();
        ModLootTableModifiers.modifyLootTables();
        ModEnchantment.registerModEnchantments();

        // The path string, not the field name, is the public id that resource files refer to, e.g.
        // sea_weapons:big_wave for BIGWAVE.
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "basic_crit"), BASIC_CRIT);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "royal_shockwave"), ROYAL_SHOCKWAVE);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "coral_shockwave"), CORAL_SHOCKWAVE);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "ruby_shockwave"), RUBY_SHOCKWAVE);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "ebonite_shockwave"), EBONITE_SHOCKWAVE);

        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "wave"), WAVE);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "big_wave"), BIGWAVE);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "big_wave2"), BIGWAVE2);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "wave2"), WAVE2);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "wirlpool"), WIRLPOOL);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "water_beam"), WATER_BEAM);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "evil_water_beam"), EVIL_WATER_BEAM);

        // The pack is only added when the loader finds this mod's container, and NORMAL activation
        // leaves it to the player to switch on.
        FabricLoader.getInstance().getModContainer(SeaWeapons.MOD_ID).ifPresent(modContainer -> {

            ResourceManagerHelper.registerBuiltinResourcePack(new class_2960(MOD_ID, "no-charge-icon"), modContainer, ResourcePackActivationType.NORMAL);
        });
    }
    /**
     * Writes the entity's id first and then its tridentStack, the same order the client reads
     * them; on this channel the client shows an empty stack as a default anchor hammer.
     */
    public static void sendTridentStackUpdate(class_3222 player, AnchorHammerEntity entity) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(entity.method_5628());
        buf.method_10793(entity.tridentStack);
        ServerPlayNetworking.send(player, WHAT_SKIN_PACKET_ID, buf);
    }
    /**
     * Same layout as sendTridentStackUpdate but on WHAT_SKIN2_PACKET_ID, where the client falls
     * back to a default ancient vine for an empty stack.
     */
    public static void sendVineStackUpdate(class_3222 player, AncientVineEntity entity) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(entity.method_5628());
        buf.method_10793(entity.tridentStack);
        ServerPlayNetworking.send(player, WHAT_SKIN2_PACKET_ID, buf);
    }
}
