/*
 * Client-side tests that join the game client to a fresh server world and check how the mod's
 * items and effects appear there: the item model each stack resolves to, the particles spawned and
 * how their quads change per tick, the yaw and camera changes a Swing hammer causes, arm poses,
 * riptide textures and the render state's addon. Each test starts with client(world) so the client
 * begins in a known state. The helpers resolve or render once and hand the result to the
 * assertions.
 */
package net.pririria.sea_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_10017;
import net.minecraft.class_10444;
import net.minecraft.class_11944;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5498;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.pririria.sea_weapons.util.BigWaveParticle;
import net.pririria.sea_weapons.util.CustomParticle;
import net.pririria.sea_weapons.util.EntityRenderStateAddon;
import net.pririria.sea_weapons.util.LittleParticle;
import net.pririria.sea_weapons.util.WaveParticle;

import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

class ClientTest {
    /** The off-hand item that keeps the longsword pose off; registered once, after the start. */
    private static final class Scapula {
        /**
         * The holder class delays this registration until ITEM is first read, which happens only
         * after Game.world() has started the mod; the id uses the no_arm namespace.
         */
        static final class_1792 ITEM = class_2378.method_10230(class_7923.field_41178, class_2960.method_12829("no_arm:scapula_cover"), new class_1792(new class_1792.class_1793()));
    }

    /** The client joined to the world, with no particles, the use key up and the first-person view. */
    private static class_310 client(class_3218 world) {
        class_310 client = class_310.method_1551();
        client.joinWorld(new class_638(world));
        // Cleared so the particles a test spawns are the only ones in the list, starting at index
        // 0.
        client.field_1713.particles.clear();
        // Only with the key held does the Swing hammer turn the player, so each test starts with
        // it up.
        client.field_1690.field_1904.setPressed(false);
        client.field_1690.method_31043(class_5498.field_26664);
        return client;
    }

    /**
     * Resolves the model id chosen for stack; world or holder may be null, and several looks then
     * fall back to the base model.
     */
    private static class_2960 model(class_1799 stack, class_638 world, class_1309 holder) {
        class_10444 state = new class_10444();
        class_310.method_1551().itemModelManager.method_65598(state, stack, class_811.field_4320, world, holder, 0);
        return state.model;
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("sea_weapons", "item/" + path);
    }

    /**
     * Puts stack in the main hand and starts using it with method_7913; method_6021 runs before
     * the swap, as it does when the longsword test trades one held item for another.
     */
    private static void use(class_1937 world, class_1657 player, class_1799 stack) {
        player.method_6021();
        player.method_6122(class_1268.field_5808, stack);
        stack.method_7913(world, player, class_1268.field_5808);
    }

    @Test
    void itemModelsFollowTheSevenProperties() {
        class_3218 world = Game.world();
        class_310 client = client(world);
        class_638 view = client.field_1687;
        class_746 holder = client.field_1724;
        class_1799 hammer = new class_1799(ModItems.ANCHOR_HAMMER);
        // The skin needs no world or holder: skin 3 gives the ebonite model and a null component
        // restores the base one.
        assertEquals(id("anchor_hammer"), model(hammer, null, null));
        hammer.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, 3);
        assertEquals(id("ebonite_anchor_hammer"), model(hammer, view, holder));
        hammer.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, null);
        assertEquals(id("anchor_hammer"), model(hammer, view, holder));

        // The chain shows only when both world and holder are passed, and either being null falls
        // back to the base model; once used, the same stack resolves to the spinning model.
        class_1799 swing = Game.stack(ModItems.ANCHOR_HAMMER, world, ModEnchantmentEffects.SWING, 1);
        assertEquals(id("anchor_hammer"), model(swing, null, holder));
        assertEquals(id("anchor_hammer"), model(swing, view, null));
        assertEquals(id("anchor_hammer_chain"), model(swing, view, holder));
        use(view, holder, swing);
        assertEquals(id("anchor_hammer_spinning"), model(swing, view, holder));

        // The spouting model shows only for the stack in use with a world given; a new unenchanted
        // stack, or a null world, keeps the base model.
        class_1799 spout = Game.stack(ModItems.NAUTILUS_LONGSWORD, world, ModEnchantmentEffects.SPOUT, 1);
        assertEquals(id("nautilus_longsword"), model(spout, view, holder));
        use(view, holder, spout);
        assertEquals(id("nautilus_longsword_spouting"), model(spout, view, holder));
        assertEquals(id("nautilus_longsword"), model(new class_1799(ModItems.NAUTILUS_LONGSWORD), view, holder));
        assertEquals(id("nautilus_longsword"), model(spout, null, holder));
        // With IS_ABYSSAL set, the abyssal model is chosen even with no holder.
        spout.method_57379(ModItemComponents.IS_ABYSSAL, true);
        assertEquals(id("abyssal_nautilus_longsword"), model(spout, view, null));

        class_1799 vine = new class_1799(ModItems.ANCIENT_VINE);
        assertEquals(id("ancient_vine"), model(vine, null, null));
        // Skin 2 picks the golden chain model, null restores the base one, and IS_OUT picks the
        // out model.
        vine.method_57379(ModItemComponents.ANCIENT_VINE_SKIN, 2);
        assertEquals(id("golden_chain_vine"), model(vine, null, null));
        vine.method_57379(ModItemComponents.ANCIENT_VINE_SKIN, null);
        assertEquals(id("ancient_vine"), model(vine, null, null));
        vine.method_57379(ModItemComponents.IS_OUT, true);
        assertEquals(id("ancient_vine_out"), model(vine, null, null));
    }

    /**
     * Renders one frame and returns the quad drawn for particle, matched by identity; orElseThrow
     * fails the test once that particle is no longer drawn.
     */
    private static class_11944.Quad quad(class_310 client, class_703 particle) {
        client.render(1.0F);
        return client.particleQueue.quads.stream().filter(q -> q.particle() == particle).findFirst().orElseThrow();
    }

    @Test
    void particlesReachTheClientGrowFadeAndDie() {
        class_3218 world = Game.world();
        class_310 client = client(world);
        class_3222 player = Game.player(world, class_1799.field_8037, 0, 1, 0);
        // The wave spawned beside this player is checked for a -30 degree turn about Y at 159,
        // matching the 30 set here, while the wave at (10, 1, 10) keeps no rotation.
        player.method_36456(30);
        List<class_2400> types = List.of(SeaWeapons.BASIC_CRIT, SeaWeapons.ROYAL_SHOCKWAVE, SeaWeapons.CORAL_SHOCKWAVE, SeaWeapons.RUBY_SHOCKWAVE,
                SeaWeapons.EBONITE_SHOCKWAVE, SeaWeapons.WAVE, SeaWeapons.WAVE2, SeaWeapons.BIGWAVE, SeaWeapons.BIGWAVE2, SeaWeapons.WATER_BEAM, SeaWeapons.EVIL_WATER_BEAM);
        for (class_2400 type : types) {
            world.method_65096(type, 0, 1, 0, 1, 0, 0, 0, 0);
        }
        world.method_65096(SeaWeapons.WAVE, 10, 1, 10, 1, 0, 0, 0, 0);
        // Copied so each particle stays reachable by its spawn index after the client list drops
        // dead ones: 0 to 4 are CustomParticle, 5, 6 and 11 WaveParticle, 7 and 8 BigWaveParticle,
        // 9 and 10 LittleParticle.
        List<class_703> particles = List.copyOf(client.field_1713.particles);
        assertEquals(List.of(CustomParticle.class, CustomParticle.class, CustomParticle.class, CustomParticle.class, CustomParticle.class,
                WaveParticle.class, WaveParticle.class, BigWaveParticle.class, BigWaveParticle.class, LittleParticle.class, LittleParticle.class,
                WaveParticle.class), particles.stream().map(Object::getClass).toList());

        for (int i = 0; i < 4; i++) {
            client.tick();
        }
        // After four ticks, the WATER_BEAM at index 9 draws with red, green and blue at 0.8, full
        // alpha and size 0.5.
        class_11944.Quad little = quad(client, particles.get(9));
        assertEquals(List.of(0.8F, 0.8F, 0.8F, 1.0F, 0.5F), List.of(little.red(), little.green(), little.blue(), little.alpha(), little.size()));
        // The fifth tick leaves ten of the twelve.
        client.tick();
        assertEquals(10, client.field_1713.particles.size());
        for (int i = 0; i < 5; i++) {
            client.tick();
        }
        // After ten ticks, the CustomParticle has grown to 2.0 and faded to half alpha; the WAVE
        // has also reached 2.0 but stays opaque until the eleventh tick.
        class_11944.Quad custom = quad(client, particles.get(0));
        assertEquals(2.0F, custom.size(), 1e-5);
        assertEquals(0.5F, custom.alpha(), 1e-5);
        class_11944.Quad wave = quad(client, particles.get(5));
        assertEquals(2.0F, wave.size(), 1e-5);
        assertEquals(1.0F, wave.alpha());
        // The turns are applied in order: -30 degrees about Y, -90 about X, then half a turn about
        // Z.
        Quaternionf turned = new Quaternionf().rotateY((float) Math.toRadians(-30)).rotateX((float) Math.toRadians(-90)).rotateZ((float) Math.PI);
        assertTrue(wave.rotation().equals(turned, 1e-5F));
        assertTrue(quad(client, particles.get(11)).rotation().equals(new Quaternionf(), 1e-6F));
        // The BIGWAVE2 reaches size 3.0 and lies at -90 degrees about X, with none of the player's
        // yaw.
        class_11944.Quad big = quad(client, particles.get(8));
        assertEquals(3.0F, big.size(), 1e-5);
        assertTrue(big.rotation().equals(new Quaternionf().rotationX((float) Math.toRadians(-90)), 1e-5F));
        client.tick();
        assertTrue(quad(client, particles.get(5)).alpha() < 1.0F);
        // Through tick 19 the same ten remain; tick 20 removes them all at once.
        for (int i = 0; i < 8; i++) {
            client.tick();
        }
        assertEquals(10, client.field_1713.particles.size());
        client.tick();
        assertTrue(client.field_1713.particles.isEmpty());
    }

    @Test
    void swingTurnsThePlayerTowardsTheMainArmInThirdPerson() {
        class_3218 world = Game.world();
        class_310 client = client(world);
        class_746 player = client.field_1724;
        use(client.field_1687, player, Game.stack(ModItems.ANCHOR_HAMMER, world, ModEnchantmentEffects.SWING, 1));
        // With the key up, a tick with the Swing hammer in use changes neither yaw nor view.
        client.tick();
        assertEquals(0.0F, player.method_36454());
        assertEquals(class_5498.field_26664, client.field_1690.method_31044());

        // Holding the key, two ticks take yaw from 0 to 50 and switch the view to field_26665;
        // with mainArm set to field_6182, the next tick leaves yaw at 25.
        client.field_1690.field_1904.setPressed(true);
        client.tick();
        client.tick();
        assertEquals(50.0F, player.method_36454());
        assertEquals(class_5498.field_26665, client.field_1690.method_31044());
        player.mainArm = class_1306.field_6182;
        client.tick();
        assertEquals(25.0F, player.method_36454());

        // Back in first person, neither an unenchanted hammer nor a Swing longsword changes yaw or
        // view, even with the key still held.
        client.field_1690.method_31043(class_5498.field_26664);
        for (class_1799 other : List.of(new class_1799(ModItems.ANCHOR_HAMMER), Game.stack(ModItems.NAUTILUS_LONGSWORD, world, ModEnchantmentEffects.SWING, 1))) {
            use(client.field_1687, player, other);
            client.tick();
            assertEquals(25.0F, player.method_36454());
            assertEquals(class_5498.field_26664, client.field_1690.method_31044());
        }
        client.field_1690.field_1904.setPressed(false);
    }

    /**
     * The left arm's pitch, yaw and roll, then the right arm's.
     */
    private static List<Float> arms(class_572<?> model) {
        class_630 left = model.field_27433;
        class_630 right = model.field_3401;
        return List.of(left.pitch, left.yaw, left.roll, right.pitch, right.yaw, right.roll);
    }

    @Test
    void usedLongswordAndSwingHammerPoseTheArms() {
        class_3218 world = Game.world();
        class_310 client = client(world);
        class_3222 player = Game.player(world, class_1799.field_8037, 0, 1, 0);
        player.method_36457(30);
        use(world, player, new class_1799(ModItems.NAUTILUS_LONGSWORD));
        client.render(1.0F);
        // A used plain longsword puts both arms at pitch 30 - 90 degrees, about -1.047 radians,
        // with no yaw or roll; the floats are compared exactly.
        float along = (float) Math.toRadians(30 - 90);
        assertEquals(List.of(along, 0.0F, 0.0F, along, 0.0F, 0.0F), arms(client.playerRenderer.model));
        // The scapula cover in the off hand turns this pose off.
        player.method_6122(class_1268.field_5810, new class_1799(Scapula.ITEM));
        client.render(1.0F);
        assertEquals(List.of(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F), arms(client.playerRenderer.model));

        // The scapula stays in the off hand, yet the Swing hammer still poses both arms at pitch
        // 4.7 and yaw plus or minus 0.3; a Forcefull hammer poses nothing.
        use(world, player, Game.stack(ModItems.ANCHOR_HAMMER, world, ModEnchantmentEffects.SWING, 1));
        client.render(1.0F);
        assertEquals(List.of(4.7F, 0.3F, 0.0F, 4.7F, -0.3F, 0.0F), arms(client.playerRenderer.model));
        use(world, player, Game.stack(ModItems.ANCHOR_HAMMER, world, ModEnchantmentEffects.FORCEFULL, 1));
        client.render(1.0F);
        assertEquals(List.of(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F), arms(client.playerRenderer.model));
    }

    /**
     * Renders one frame and lists, in queue order, the texture path of every submit that has a
     * layer.
     */
    private static List<String> riptides(class_310 client) {
        client.render(1.0F);
        return client.queue.submits.stream().filter(s -> s.layer() != null).map(s -> s.layer().texture().method_12832()).toList();
    }

    @Test
    void riptideWithAHammerDrawsTheSkinsTexture() {
        class_3218 world = Game.world();
        class_310 client = client(world);
        class_3222 player = Game.player(world, class_1799.field_8037, 0, 1, 0);
        player.method_40126(20, 8.0F, class_1799.field_8037);
        assertEquals(List.of("textures/entity/trident_riptide.png"), riptides(client));
        // Texture number by skin: skin 0 draws custom_riptide_2, skin 2 draws custom_riptide_1 and
        // skin 4 draws custom_riptide_4.
        int[] textures = {2, 3, 1, 5, 4};
        for (class_1268 hand : List.of(class_1268.field_5808, class_1268.field_5810)) {
            for (int skin = 0; skin < 5; skin++) {
                class_1799 hammer = new class_1799(ModItems.ANCHOR_HAMMER);
                hammer.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, skin);
                player.method_6122(hand, hammer);
                assertEquals(List.of("textures/entity/custom_riptide_" + textures[skin] + ".png"), riptides(client));
            }
            // Emptied so the main hand's hammer takes no part in the off-hand round.
            player.method_6122(hand, class_1799.field_8037);
        }
        class_1799 main = new class_1799(ModItems.ANCHOR_HAMMER);
        main.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, 1);
        class_1799 off = new class_1799(ModItems.ANCHOR_HAMMER);
        off.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, 4);
        // With a hammer in each hand, the main hand's skin 1 wins and gives texture 3; without a
        // main-hand skin, the off hand's 4 is used; skin 7, outside the table, draws no riptide
        // layer at all.
        player.method_6122(class_1268.field_5808, main);
        player.method_6122(class_1268.field_5810, off);
        assertEquals(List.of("textures/entity/custom_riptide_3.png"), riptides(client));
        main.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, null);
        assertEquals(List.of("textures/entity/custom_riptide_4.png"), riptides(client));
        main.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, 7);
        assertEquals(List.of(), riptides(client));
    }

    @Test
    void renderStateOfALivingEntityGivesItBack() {
        class_3218 world = Game.world();
        class_310 client = client(world);
        class_3222 player = Game.player(world, class_1799.field_8037, 0, 1, 0);
        // The state kept for the player gives back the same player object.
        client.render(1.0F);
        assertSame(player, ((EntityRenderStateAddon) client.states.get(player)).entity());

        class_1542 item = new class_1542(world, 1, 1, 1, new class_1799(ModItems.HAMMER_HEAD));
        // A bare renderer that only makes fresh states; filling one from a dropped item leaves the
        // addon's entity null.
        class_897<class_1297, class_10017> plain = new class_897<>(null) {
            @Override
            public class_10017 method_55269() {
                return new class_10017();
            }
        };
        class_10017 state = plain.method_55269();
        plain.method_62354(item, state, 1.0F);
        assertNull(((EntityRenderStateAddon) state).entity());
    }
}
