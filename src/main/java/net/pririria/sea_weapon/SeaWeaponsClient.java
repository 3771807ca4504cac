/*
 * Client half of the mod: on startup it listens on the two stack-sync channels, binds entity
 * renderers and a model layer, adds an item-model predicate, hooks a per-tick view spin, adds two
 * HUD overlays and maps every particle type from SeaWeapons to a factory. Each sync receiver reads
 * the entity id and stack when the packet arrives, then on the client thread finds that entity and
 * replaces its tridentStack, using the item's default stack when the one sent is empty. The spin
 * handler and the using predicate both depend on the SWING enchantment level of the stack the
 * player is using.
 */
package net.pririria.sea_weapon;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.pririria.sea_weapon.enchantment.ModEnchantment;
import net.pririria.sea_weapon.entity.AnchorHammerEntity;
import net.pririria.sea_weapon.entity.AncientVineEntity;
import net.pririria.sea_weapon.entity.EntityRegistry;
import net.pririria.sea_weapon.entity.custom_trident;
import net.pririria.sea_weapon.entity.renderer.AnchorHammerEntityRenderer;
import net.pririria.sea_weapon.entity.renderer.AncientVineEntityRenderer;
import net.pririria.sea_weapon.items.ModItems;
import net.pririria.sea_weapon.util.BigWaveParticle;
import net.pririria.sea_weapon.util.CustomParticle;
import net.pririria.sea_weapon.util.EvilWaveIconHudOverlay;
import net.pririria.sea_weapon.util.LittleParticle;
import net.pririria.sea_weapon.util.ModModelPredicates;
import net.pririria.sea_weapon.util.WaveIconHudOverlay;
import net.pririria.sea_weapon.util.WaveParticle;
import net.pririria.sea_weapon.util.WirlPoolParticle;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5272;
import net.minecraft.class_5498;
import net.minecraft.class_5601;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class SeaWeaponsClient implements ClientModInitializer {

    /**
     * Texture paths under the mod's namespace, so CUSTOM_RIPTIDE_1 maps to
     * assets/sea_weapons/textures/entity/custom_riptide_1.png in the resources.
     */
    public static final class_2960 CUSTOM_RIPTIDE_1 = new class_2960(SeaWeapons.MOD_ID, "textures/entity/custom_riptide_1.png");
    public static final class_2960 CUSTOM_RIPTIDE_2 = new class_2960(SeaWeapons.MOD_ID, "textures/entity/custom_riptide_2.png");
    public static final class_2960 CUSTOM_RIPTIDE_3 = new class_2960(SeaWeapons.MOD_ID, "textures/entity/custom_riptide_3.png");
    public static final class_2960 CUSTOM_RIPTIDE_4 = new class_2960(SeaWeapons.MOD_ID, "textures/entity/custom_riptide_4.png");
    public static final class_2960 CUSTOM_RIPTIDE_5 = new class_2960(SeaWeapons.MOD_ID, "textures/entity/custom_riptide_5.png");
    /**
     * Model layer sea_weapons:custom_trident with part name main; onInitializeClient supplies its
     * geometry from custom_trident.getTexturedModelData.
     */
    public static final class_5601 CUSTOM_TRIDENT = new class_5601(new class_2960(SeaWeapons.MOD_ID, "custom_trident"), "main");



    /**
     * Called once from onInitializeClient; it runs ModModelPredicates first and then adds the
     * using predicate, which item model overrides for ANCHOR_HAMMER can test to swap models.
     */
    public static void registerModelPredicateProviders() {
        ModModelPredicates.registerModelPredicates();
        class_5272.method_27879(ModItems.ANCHOR_HAMMER, new class_2960("using"), (itemStack, clientWorld, livingEntity, seed) -> {
            // A null entity, or one not using an item, yields 0.0.
            if (livingEntity != null && livingEntity.method_6115()) {
                var activeStack = livingEntity.method_6030();
                // The third branch returns 1.0 whenever the stack in use has SWING above zero, so
                // together the branches give 1.0 for any SWING stack in use. For example, a hammer
                // with SWING 1 used while the off hand also holds SWING fails the first test and
                // still gets 1.0 from the third.
                if(livingEntity.method_6030().method_7909() == ModItems.ANCHOR_HAMMER && class_1890.method_8225(ModEnchantment.SWING, livingEntity.method_6030()) > 0 && !(class_1890.method_8225(ModEnchantment.SWING, livingEntity.method_6079()) > 0)){
                    return 1.0F;
                }else if(livingEntity.method_6030().method_7909() == ModItems.ANCHOR_HAMMER && class_1890.method_8225(ModEnchantment.SWING, livingEntity.method_6030()) > 0 && !(activeStack.method_31574(ModItems.ANCHOR_HAMMER))) {

                    return 1.0F;
                } else if(class_1890.method_8225(ModEnchantment.SWING, livingEntity.method_6030()) > 0 && class_1890.method_8225(ModEnchantment.SWING, livingEntity.method_6030()) > 0) {

                    return 1.0F;
                } else {
                    return 0.0F;
                }

            } else {
                return 0.0F;
            }
        });
    }
    private static float s = 0.0f;

    private static boolean isSpinning = false;


    @Override
    public void onInitializeClient() {
        // The id and stack are read at once on the networking thread, because the buffer is
        // released after the handler returns; world access is then put off to the client thread
        // with execute.
        ClientPlayNetworking.registerGlobalReceiver(SeaWeapons.WHAT_SKIN_PACKET_ID, (minecraftClient, clientPlayNetworkHandler, packetByteBuf, packetSender) -> {
            int entityId = packetByteBuf.method_10816(); // Read the entity ID from the packet
            class_1799 stack = packetByteBuf.method_10819(); // Read the ItemStack from the packet

            minecraftClient.execute(() -> {
                // Get the client player from the MinecraftClient instance.
                class_746 player = minecraftClient.field_1724;
                // With no player there is no world loaded, so the update is dropped rather than
                // queued.
                if (player == null) {
                    return;
                }

                // Now we can access the client world through the player instance.
                class_1937 world = player.method_37908();


                // Returns null when that id is not loaded on this client; the instanceof test
                // below is false for null, so such a packet changes nothing.
                class_1297 entity = world.method_8469(entityId);

                // Check if the entity is an AnchorHammerEntity and update its ItemStack
                if (entity instanceof AnchorHammerEntity) {
                    AnchorHammerEntity anchorHammerEntity = (AnchorHammerEntity) entity;
                    // Update the ItemStack on the received entity
                    // If the received ItemStack is empty, set the entity's ItemStack to the default model.
                    class_1799 itemStack = stack;
                    // An empty stack is swapped for the anchor hammer's default stack, so the
                    // entity always has an item to show.
                    if(itemStack.method_7960()){
                        itemStack = ModItems.ANCHOR_HAMMER.method_7854();
                    }
                    anchorHammerEntity.tridentStack = itemStack;


                }
            });
        });
        // Mirrors the handler above for the second channel, with AncientVineEntity and
        // ANCIENT_VINE in place of the hammer types.
        ClientPlayNetworking.registerGlobalReceiver(SeaWeapons.WHAT_SKIN2_PACKET_ID, (minecraftClient, clientPlayNetworkHandler, packetByteBuf, packetSender) -> {
            int entityId = packetByteBuf.method_10816(); // Read the entity ID from the packet
            class_1799 stack = packetByteBuf.method_10819(); // Read the ItemStack from the packet

            minecraftClient.execute(() -> {
                // Get the client player from the MinecraftClient instance.
                class_746 player = minecraftClient.field_1724;
                if (player == null) {
                    return;
                }

                // Now we can access the client world through the player instance.
                class_1937 world = player.method_37908();


                class_1297 entity = world.method_8469(entityId);

                // Check if the entity is an AncientVineEntity and update its ItemStack
                if (entity instanceof AncientVineEntity) {
                    AncientVineEntity ancientVineEntity = (AncientVineEntity) entity;
                    // Update the ItemStack on the received entity
                    // If the received ItemStack is empty, set the entity's ItemStack to the default model.
                    class_1799 itemStack = stack;
                    if(itemStack.method_7960()){
                        itemStack = ModItems.ANCIENT_VINE.method_7854();
                    }
                    ancientVineEntity.tridentStack = itemStack;


                }
            });
        });
        EntityRendererRegistry.register(EntityRegistry.ANCHOR_HAMMER_ENTITY, AnchorHammerEntityRenderer::new);
        EntityRendererRegistry.register(EntityRegistry.ANCIENT_VINE_ENTITY, AncientVineEntityRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(CUSTOM_TRIDENT, custom_trident::getTexturedModelData);
        registerModelPredicateProviders();
        // Runs after every client tick. While the player holds the use key with an anchor hammer
        // in use whose SWING level is above zero, it forces the camera perspective each tick and
        // changes the yaw by 25 degrees.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client != null && client.field_1724 != null) {
                class_1657 player = client.field_1724;

                // Check if the player is holding the magic item and using the ability
                if (client.field_1724.method_6030().method_7909() == ModItems.ANCHOR_HAMMER && client.field_1690.field_1904.method_1434() && class_1890.method_8225(ModEnchantment.SWING, player.method_6030()) > 0) {
                    // Switch the camera perspective, then spin the player's view
                    class_310.method_1551().field_1690.method_31043(class_5498.field_26665);
                    // The sign follows the main arm: one side adds 25 degrees a tick and the other
                    // subtracts 25. At 20 ticks a second that is 500 degrees, about 1.4 turns,
                    // each second.
                    if (player.method_6068() == class_1306.field_6183) {
                        float rotationSpeed = 25.0f;

                        // Update the player's view angles
                        client.field_1724.method_36456(client.field_1724.method_36454() + rotationSpeed);
                    } else if (player.method_6068() == class_1306.field_6182) {
                        // Spin the player's view in the opposite direction
                        float rotationSpeed = -25.0f;

                        // Update the player's view angles
                        client.field_1724.method_36456(client.field_1724.method_36454() + rotationSpeed);
                    }

                }
            }
        });

        WaveIconHudOverlay.register();
        EvilWaveIconHudOverlay.register();

        // Particle types share factories: BASIC_CRIT and the four shockwave types use
        // CustomParticle, WAVE and WAVE2 use WaveParticle, both big waves use BigWaveParticle, and
        // both beams use LittleParticle. A type registered in SeaWeapons needs a line here before
        // the client can draw it.
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.BASIC_CRIT, CustomParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.ROYAL_SHOCKWAVE, CustomParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.CORAL_SHOCKWAVE, CustomParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.RUBY_SHOCKWAVE, CustomParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.EBONITE_SHOCKWAVE, CustomParticle.Factory::new);

        ParticleFactoryRegistry.getInstance().register(SeaWeapons.WAVE, WaveParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.BIGWAVE, BigWaveParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.BIGWAVE2, BigWaveParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.WAVE2, WaveParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.WIRLPOOL, WirlPoolParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.WATER_BEAM, LittleParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.EVIL_WATER_BEAM, LittleParticle.Factory::new);



    }

}
