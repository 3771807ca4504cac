/*
 * Sets up the mod's client side in one startup call. It registers codecs for item model
 * properties, renderers for two entities, receivers for two payloads and factories for the mod's
 * particle types. Two callbacks keep running afterwards. A tick handler turns the local player
 * each tick while a Swing-enchanted anchor hammer is in the method_6030 stack and the key
 * field_1904 is down. A HUD element redraws a full-screen charge icon for the Nautilus longsword
 * each frame, chosen from the stack's IS_ABYSSAL flag, its enchantments and the static counter
 * NautilusLongswordItem.timeUsed, which this class only reads.
 */
package net.pririria.sea_weapons;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.pririria.sea_weapons.entity.EntityRegistry;
import net.pririria.sea_weapons.entity.renderer.AnchorHammerEntityRenderer;
import net.pririria.sea_weapons.entity.renderer.AncientVineEntityRenderer;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.items.NautilusLongswordItem;
import net.pririria.sea_weapons.items.properties.AnchorHammerSkinProperty;
import net.pririria.sea_weapons.items.properties.AncientVineSkinProperty;
import net.pririria.sea_weapons.items.properties.HasChainProperty;
import net.pririria.sea_weapons.items.properties.IsAbyssalProperty;
import net.pririria.sea_weapons.items.properties.IsOutProperty;
import net.pririria.sea_weapons.items.properties.IsSpinningProperty;
import net.pririria.sea_weapons.items.properties.IsSpoutingProperty;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.pririria.sea_weapons.payload.AnchorHammerEntityPayload;
import net.pririria.sea_weapons.payload.AncientVineEntityPayload;
import net.pririria.sea_weapons.util.BigWaveParticle;
import net.pririria.sea_weapons.util.CustomParticle;
import net.pririria.sea_weapons.util.LittleParticle;
import net.pririria.sea_weapons.util.ModTags;
import net.pririria.sea_weapons.util.WaveParticle;
import net.minecraft.class_10459;
import net.minecraft.class_10482;
import net.minecraft.class_10799;
import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5498;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Fabric calls onInitializeClient once when the client loads the mod, so every registration and
 * callback here is set up in that single call.
 */
public class SeaWeaponsClient implements ClientModInitializer {
    /**
     * The five riptide texture ids are public constants, built once when the class loads, so other
     * code can share them without rebuilding the identifiers.
     */
    public static final class_2960 CUSTOM_RIPTIDE_1 = class_2960.method_60655("sea_weapons", "textures/entity/custom_riptide_1.png");
    public static final class_2960 CUSTOM_RIPTIDE_2 = class_2960.method_60655("sea_weapons", "textures/entity/custom_riptide_2.png");
    public static final class_2960 CUSTOM_RIPTIDE_3 = class_2960.method_60655("sea_weapons", "textures/entity/custom_riptide_3.png");
    public static final class_2960 CUSTOM_RIPTIDE_4 = class_2960.method_60655("sea_weapons", "textures/entity/custom_riptide_4.png");
    public static final class_2960 CUSTOM_RIPTIDE_5 = class_2960.method_60655("sea_weapons", "textures/entity/custom_riptide_5.png");

    @Override
    public void onInitializeClient() {

        // Each line maps an id in the sea_weapons namespace to a property's CODEC in field_55372,
        // so anything that refers to these properties by id must use exactly these strings.
        class_10459.field_55372.method_65325(class_2960.method_60655("sea_weapons", "has_chain"), HasChainProperty.CODEC);
        class_10459.field_55372.method_65325(class_2960.method_60655("sea_weapons", "is_spinning"), IsSpinningProperty.CODEC);
        class_10459.field_55372.method_65325(class_2960.method_60655("sea_weapons", "is_spouting"), IsSpoutingProperty.CODEC);
        class_10459.field_55372.method_65325(class_2960.method_60655("sea_weapons", "is_abyssal"), IsAbyssalProperty.CODEC);
        class_10459.field_55372.method_65325(class_2960.method_60655("sea_weapons", "is_out"), IsOutProperty.CODEC);

        // The two skin properties go into a different map, field_55408 of class_10482, not
        // field_55372; a codec is only found under its id in the map it was registered in.
        class_10482.field_55408.method_65325(class_2960.method_60655("sea_weapons", "anchor_hammer_skin"), AnchorHammerSkinProperty.CODEC);
        class_10482.field_55408.method_65325(class_2960.method_60655("sea_weapons", "ancient_vine_skin"), AncientVineSkinProperty.CODEC);


        // END_CLIENT_TICK fires after every client tick, about twenty times a second, so the body
        // repeats its effect on each tick while its conditions hold.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // field_1724 can be null, and the handler returns before any of the lookups below
            // dereference it.
            if (client == null || client.field_1724 == null) return;
            final class_1657 player = client.field_1724;
            // SWING is resolved through the player's method_56673 lookup, which returns an
            // Optional; if it cannot be resolved, the whole body is skipped rather than failing.
            client.field_1724.method_56673().method_58561(ModEnchantmentEffects.SWING).ifPresent((enchantmentReference -> {
                // Two gates: the method_6030 stack must carry the ANCHOR_HAMMERS tag, and
                // method_1434 must report the options key field_1904 as down.
                if (client.field_1724.method_6030().method_31573(ModTags.Items.ANCHOR_HAMMERS) && client.field_1690.field_1904.method_1434()) {
                    // A tagged hammer alone is not enough; method_8225 must give a level above
                    // zero for SWING on that same stack, so an unenchanted hammer changes nothing.
                    if (class_1890.method_8225(enchantmentReference, player.method_6030()) > 0) {
                        // Sets the option to class_5498.field_26665 on every qualifying tick, so a
                        // change the player makes is overwritten on the next tick; nothing here
                        // sets it back afterwards.
                        class_310.method_1551().field_1690.method_31043(class_5498.field_26665);
                        // Turn the player towards the main arm every tick while swinging
                        if (player.method_6068() == class_1306.field_6183) {
                            // For one main arm the value grows by 25 per tick, and for the other
                            // it shrinks by 25. After 4 qualifying ticks it has moved by 100, and
                            // over about 20 ticks by 500.
                            float rotationSpeed = 25.00f;
                            // Reads the current value and writes back the sum, so turns accumulate
                            // from wherever the player faced instead of snapping to a fixed value.
                            client.field_1724.method_36456(client.field_1724.method_36454() + rotationSpeed);
                        } else if (player.method_6068() == class_1306.field_6182) {
                            // The negative rate mirrors the turn for the other arm; a value
                            // matching neither constant leaves the player unturned.
                            float rotationSpeed = -25.00f;
                            client.field_1724.method_36456(client.field_1724.method_36454() + rotationSpeed);
                        }
                    }
                }
            }));

        });


        // The registry receives constructor references as factories and calls them when it needs a
        // renderer, not here.
        EntityRendererRegistry.register(EntityRegistry.ANCHOR_HAMMER_ENTITY, AnchorHammerEntityRenderer::new);
        EntityRendererRegistry.register(EntityRegistry.ANCIENT_VINE_ENTITY, AncientVineEntityRenderer::new);

        // One Receiver instance handles every packet with this ID, so any state it keeps is shared
        // across those packets.
        ClientPlayNetworking.registerGlobalReceiver(
                AnchorHammerEntityPayload.ID,
                new AnchorHammerEntityPayload.Receiver()
        );

        ClientPlayNetworking.registerGlobalReceiver(
                AncientVineEntityPayload.ID,
                new AncientVineEntityPayload.Receiver()
        );

        //RegisterParticles
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.BASIC_CRIT, CustomParticle.Factory::new);
        // BASIC_CRIT and the four shockwave types all use CustomParticle.Factory, so they differ
        // only in the particle type key.
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.ROYAL_SHOCKWAVE, CustomParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.CORAL_SHOCKWAVE, CustomParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.RUBY_SHOCKWAVE, CustomParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.EBONITE_SHOCKWAVE, CustomParticle.Factory::new);

        // WAVE and WAVE2 share WaveParticle, BIGWAVE and BIGWAVE2 share BigWaveParticle, and both
        // beam types share LittleParticle.
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.WAVE, WaveParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.BIGWAVE, BigWaveParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.BIGWAVE2, BigWaveParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.WAVE2, WaveParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.WATER_BEAM, LittleParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(SeaWeapons.EVIL_WATER_BEAM, LittleParticle.Factory::new);


        // The client is fetched once and captured, but the HUD lambda reads minecraft.field_1724
        // again on every frame, so it always sees the current player.
        class_310 minecraft = class_310.method_1551();
        // Register the charge icon HUD element
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT, // We want our image behind the chat so we say its attached before the chat
                // The identifier names this HUD element.
                class_2960.method_60655("sea_weapons","charge_icon_screen"),
                (drawContext, renderTickCounter) -> {
                    // Assertions only run when the JVM is started with -ea; without it these two
                    // lines do nothing.
                    assert minecraft != null;
                    assert minecraft.field_1724 != null;
                    // The component is compared with null before it is used as a boolean, because
                    // unboxing a null Boolean throws. A longsword without IS_ABYSSAL draws
                    // nothing. The outer if has no braces, so the later else binds to the inner
                    // IS_ABYSSAL test, and the second block runs only when the flag is present and
                    // false.
                    if(minecraft.field_1724.method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD) && minecraft.field_1724.method_6030().method_58694(ModItemComponents.IS_ABYSSAL) != null)
                    if(minecraft.field_1724.method_6030().method_58694(ModItemComponents.IS_ABYSSAL)){
                        // Reads the enchantment component via method_58695, with
                        // class_9304.field_49385 as the second argument; its entries are what the
                        // SPOUT and SHOCKWAVE checks scan.
                        class_9304 itemEnchantmentsComponent = minecraft.field_1724.method_6030().method_58695(class_9334.field_49633, class_9304.field_49385);
                        // When method_57543 is true, the three plain icons are chosen without
                        // looking at entries; otherwise the entries choose between no icon, round
                        // icons and plain icons.
                        if (itemEnchantmentsComponent.method_57543()) {
                            // The counter picks one of three icons, tested in order. timeUsed 12
                            // or 8 takes this branch, 5 or 0 the second, and -1 the third. Each
                            // branch also needs method_5715 false and
                            // method_31044().method_31034() true, or nothing is drawn this frame.
                            if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed >= 8 && minecraft.field_1690.method_31044().method_31034()) {
                                class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/evil_charge_icon.png");
                                // method_51421 and method_51443 are passed both as the drawn size
                                // and as the texture size, so the whole image maps once onto that
                                // area at x 0, y 15.
                                drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                            } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 8 && NautilusLongswordItem.timeUsed >= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/evil_charge_icon_2.png");
                                drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                            } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                // Only a negative counter reaches this, since 0 is already taken
                                // by the branch above.
                                class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/evil_charge_icon_3.png");
                                drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                            }

                        } else{
                            // One icon for the sword, chosen from all its enchantments, not one per enchantment
                            boolean spout = itemEnchantmentsComponent.method_57539().stream().anyMatch(e -> e.getKey().method_40225(ModEnchantmentEffects.SPOUT));
                            // Both flags scan every entry before the loop, so the choice never
                            // depends on which entry the loop visits.
                            boolean shockwave = itemEnchantmentsComponent.method_57539().stream().anyMatch(e -> e.getKey().method_40225(ModEnchantmentEffects.SHOCKWAVE));
                            // The body ends in break, so however many enchantments the stack has,
                            // at most one icon is drawn per frame.
                            for (Object2IntMap.Entry<class_6880<class_1887>> entry : itemEnchantmentsComponent.method_57539()) {
                                // SPOUT wins over SHOCKWAVE: a stack with both shows no icon.
                                if (spout) {
                                    // Spout shows no charge icon
                                } else if (shockwave && Math.toDegrees(minecraft.method_1560().method_36455()) == Math.toDegrees(90)) {
                                    // Same thresholds as the plain icons, but with the round set:
                                    // round_1 from 8 up, round_2 below 8 down to 0, and round for
                                    // negative values.
                                    if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed >= 8 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/evil_charge_icon_round_1.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 8 && NautilusLongswordItem.timeUsed >= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/evil_charge_icon_round_2.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/evil_charge_icon_round.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    }
                                } else {
                                    // Without SPOUT, and with SHOCKWAVE absent or the value not
                                    // exactly 90, the three icons of an enchantment-free abyssal
                                    // sword are drawn.
                                    if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed >= 8 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/evil_charge_icon.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 8 && NautilusLongswordItem.timeUsed >= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/evil_charge_icon_2.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/evil_charge_icon_3.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    }
                                }
                                // Leaves after the first entry; without it the same icon would be
                                // drawn once per enchantment.
                                break;
                            }
                        }
                    } else if(minecraft.field_1724.method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD) && minecraft.field_1724.method_6030().method_58694(ModItemComponents.IS_ABYSSAL) != null)
                    if(!minecraft.field_1724.method_6030().method_58694(ModItemComponents.IS_ABYSSAL)){
                        // Mirrors the abyssal block step for step with charge_icon textures
                        // instead of evil_charge_icon, so a change to thresholds or conditions
                        // must be made in both blocks.
                        class_9304 itemEnchantmentsComponent = minecraft.field_1724.method_6030().method_58695(class_9334.field_49633, class_9304.field_49385);
                        if (itemEnchantmentsComponent.method_57543()) {
                            // Same order of tests: 8 or more gives charge_icon, 0 up to below 8
                            // gives charge_icon_2, and only negative values reach charge_icon_3.
                            if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed >= 8 && minecraft.field_1690.method_31044().method_31034()) {
                                class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/charge_icon.png");
                                drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                            } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 8 && NautilusLongswordItem.timeUsed >= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/charge_icon_2.png");
                                drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                            } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/charge_icon_3.png");
                                drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                            }

                        } else{
                            // One icon for the sword, chosen from all its enchantments, not one per enchantment
                            boolean spout = itemEnchantmentsComponent.method_57539().stream().anyMatch(e -> e.getKey().method_40225(ModEnchantmentEffects.SPOUT));
                            // As in the abyssal block, both flags cover every entry before the
                            // loop's single pass.
                            boolean shockwave = itemEnchantmentsComponent.method_57539().stream().anyMatch(e -> e.getKey().method_40225(ModEnchantmentEffects.SHOCKWAVE));
                            for (Object2IntMap.Entry<class_6880<class_1887>> entry : itemEnchantmentsComponent.method_57539()) {
                                // SPOUT again suppresses the icon, even when SHOCKWAVE is also
                                // present.
                                if (spout) {
                                    // Spout shows no charge icon
                                } else if (shockwave && Math.toDegrees(minecraft.method_1560().method_36455()) == Math.toDegrees(90)) {
                                    if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed >= 8 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/charge_icon_round_1.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 8 && NautilusLongswordItem.timeUsed >= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/charge_icon_round_2.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/charge_icon_round.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    }
                                } else {
                                    // Fallback for the remaining enchanted cases, reusing the
                                    // three textures of the enchantment-free case.
                                    if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed >= 8 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/charge_icon.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 8 && NautilusLongswordItem.timeUsed >= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/charge_icon_2.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    } else if(!minecraft.field_1724.method_5715() && NautilusLongswordItem.timeUsed <= 0 && minecraft.field_1690.method_31044().method_31034()) {
                                        class_2960 texture = class_2960.method_60655("sea_weapons", "textures/gui/charge_icon_3.png");
                                        drawContext.method_25290(class_10799.field_56883, texture, 0, 15, 0.0F, 0.0F, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                                    }
                                }
                                // Stops after one pass, keeping one draw per frame.
                                break;
                            }
                        }
                    }
                })
        ;

    }
}
