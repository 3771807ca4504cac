/*
 * Exercises the ancient vine item and its entity: throwing and the spawn payload, the gliding game
 * rule, recalling, pulling the owner toward a grounded vine, distance limits, passing through
 * entities, returning to the owner's hand, skin cycling, tooltips, saving and rendering. The
 * IS_OUT component on the held stack marks its vine as thrown. Several tests build such stacks
 * with out() and put vines straight into the world with placed(), skipping the throw. back
 * predicts one returning step so a test can check the vine's point after one tick, and near
 * compares vectors within 1e-5.
 */
package net.pririria.sea_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.pririria.sea_weapons.entity.AncientVineEntity;
import net.pririria.sea_weapons.entity.EntityRegistry;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.pririria.sea_weapons.payload.AncientVineEntityPayload;

import org.junit.jupiter.api.Test;

class AncientVineTest {
    private static class_1269 use(class_3218 world, class_3222 player) {
        // Presses use with the main-hand stack and returns the result at once; unlike the hammer,
        // no hold or release follows.
        return player.method_6047().method_7913(world, player, class_1268.field_5808);
    }

    private static AncientVineEntity thrown(class_3218 world) {
        // Fails unless exactly one vine exists in the world.
        List<AncientVineEntity> vines = Game.all(world, AncientVineEntity.class);
        assertEquals(1, vines.size());
        return vines.get(0);
    }

    private static class_1799 out() {
        // A vine stack already flagged IS_OUT, as though its vine had been thrown.
        class_1799 stack = new class_1799(ModItems.ANCIENT_VINE);
        stack.method_57379(ModItemComponents.IS_OUT, true);
        return stack;
    }

    /** A vine of the owner put into the world at a point, flying with a velocity. */
    private static AncientVineEntity placed(class_3218 world, class_1309 owner, class_1799 stack, double x, double y, double z, class_243 velocity) {
        // The point and velocity are set before the vine enters the world, so its first tick
        // starts from them.
        AncientVineEntity vine = new AncientVineEntity(world, owner, stack);
        vine.method_5814(x, y, z);
        vine.method_18799(velocity);
        world.method_8649(vine);
        return vine;
    }

    /** A vine that falls into the floor six blocks from its owner on the next tick. */
    private static AncientVineEntity falling(class_3218 world, class_1309 owner) {
        return placed(world, owner, out(), owner.method_23317() + 3, 1.5, owner.method_23321() + 6, new class_243(0, -1, 0));
    }

    private static void near(class_243 expected, class_243 actual) {
        // Compares by distance, so all three coordinates must agree within 1e-5 together.
        assertEquals(0, expected.method_1022(actual), 1e-5);
    }

    /** Where a returning vine is after one tick: 0.4 of its offset from the owner back. */
    private static class_243 back(AncientVineEntity vine, class_1309 owner) {
        // The step is the vine's point minus 0.4 of its offset from the owner; a vine at (0, 2,
        // 25) with the owner at (0, 1, 0) has offset (0, 1, 25) and lands at (0, 1.6, 15).
        return vine.method_73189().method_1020(vine.method_73189().method_1020(owner.method_73189()).method_1021(0.4));
    }

    @Test
    void throwSpawnsTheVineAlongTheLookAndTellsThePlayersNear() {
        class_3218 world = Game.world();
        class_310.method_1551().joinWorld(new class_638(world));
        class_1799 stack = new class_1799(ModItems.ANCIENT_VINE);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        player.method_36456(30);
        player.method_36457(-10);
        // nearby stands about 56.6 blocks away and far 61; only nearby should receive the spawn
        // payload.
        class_3222 nearby = Game.player(world, class_1799.field_8037, 40, 1, 40);
        class_3222 far = Game.player(world, class_1799.field_8037, 61, 1, 0);

        // One press throws at once, plays the sound and flags the hand stack IS_OUT while it stays
        // in the hand.
        use(world, player);
        assertEquals(1, Game.sounds(world, class_3417.field_15093));
        assertTrue(stack.method_58694(ModItemComponents.IS_OUT));
        AncientVineEntity vine = thrown(world);
        assertTrue(vine.method_5740());
        assertSame(player, vine.method_24921());
        // The vine starts at the player's x and z, raised by the method_18381 value above the feet
        // at y 1, and flies at speed 2.5 along the look.
        near(new class_243(0, 1 + player.method_18381(player.method_18376()), 0), vine.method_73189());
        assertEquals(2.5, vine.method_18798().method_1033(), 1e-6);
        assertTrue(vine.method_18798().method_1029().method_1026(player.method_5828(1.0F)) > 0.9999);
        // The entity holds a separate but equal stack, and the throw adds one use to the stats.
        assertNotSame(stack, vine.realStack);
        assertTrue(class_1799.method_7973(stack, vine.realStack));
        assertEquals(1, player.stats.get(class_3468.field_15372.method_14956(ModItems.ANCIENT_VINE)));

        for (class_3222 receiver : List.of(player, nearby)) {
            AncientVineEntityPayload payload = (AncientVineEntityPayload) receiver.sentPayloads.get(0);
            assertEquals(vine.method_5628(), payload.entityId());
            assertTrue(class_1799.method_7973(stack, payload.stack()));
        }
        assertTrue(far.sentPayloads.isEmpty());
        assertSame(((AncientVineEntityPayload) nearby.sentPayloads.get(0)).stack(), vine.method_54759());
        // After an empty stack arrives from a player, realStack matches a plain new vine stack.
        ServerPlayNetworking.send(nearby, new AncientVineEntityPayload(vine.method_5628(), class_1799.field_8037));
        assertTrue(class_1799.method_7973(new class_1799(ModItems.ANCIENT_VINE), vine.realStack));
    }

    @Test
    void glidingThrowNeedsTheElytraRule() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, new class_1799(ModItems.ANCIENT_VINE), 0, 1, 0);
        player.gliding = true;
        // With CANUSEVINEWITHELYTRA set to false, a gliding player is refused: field_5814, no
        // vine, and IS_OUT stays false.
        world.method_64395().method_20746(SeaWeapons.CANUSEVINEWITHELYTRA).method_20758(false);
        assertEquals(class_1269.field_5814, use(world, player));
        assertTrue(Game.all(world, AncientVineEntity.class).isEmpty());
        assertFalse(player.method_6047().method_58694(ModItemComponents.IS_OUT));

        // A fresh world with the rule untouched lets a glider throw, which thrown confirms.
        class_3218 other = Game.world();
        class_3222 glider = Game.player(other, new class_1799(ModItems.ANCIENT_VINE), 0, 1, 0);
        glider.gliding = true;
        use(other, glider);
        thrown(other);
    }

    @Test
    void usingAnOutVineCallsBackTheOwnersVines() {
        class_3218 world = Game.world();
        class_1799 stack = new class_1799(ModItems.ANCIENT_VINE);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        class_3222 other = Game.player(world, new class_1799(ModItems.ANCIENT_VINE), 3, 1, 0);
        player.method_36456(30);
        use(world, player);
        use(world, other);
        Game.tick(world, 2);
        List<AncientVineEntity> vines = Game.all(world, AncientVineEntity.class);
        // The test takes index 0 as this player's vine and index 1 as the other's, following the
        // order in which they were thrown.
        AncientVineEntity mine = vines.get(0);
        AncientVineEntity theirs = vines.get(1);

        // A press while the vine is out recalls it: IS_OUT clears at once and a 30-tick cooldown
        // starts.
        use(world, player);
        assertFalse(stack.method_58694(ModItemComponents.IS_OUT));
        assertEquals(30, player.method_7357().remainingTicks(stack));
        // back is computed before the tick, so the check compares against one step from the
        // pre-tick point; method_7441 is then set on the vine.
        class_243 expected = back(mine, player);
        double z = theirs.method_23321();
        Game.tick(world, 1);
        near(expected, mine.method_73189());
        assertTrue(mine.method_7441());
        // The other player's vine keeps moving toward larger z, so a recall reaches only the
        // presser's own vines.
        assertTrue(theirs.method_23321() > z);

        other.creative = true;
        // A creative player's recall clears IS_OUT without starting a cooldown.
        use(world, other);
        assertFalse(other.method_6047().method_58694(ModItemComponents.IS_OUT));
        assertEquals(0, other.method_7357().remainingTicks(other.method_6047()));
    }

    @Test
    void vineInTheGroundPullsItsOwnerThenComesBack() {
        class_3218 world = Game.world();
        class_1799 stack = out();
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        AncientVineEntity vine = falling(world, player);
        Game.tick(world, 1);
        assertTrue(vine.method_65059());
        // A fall distance of 10 is set after landing to see what the pull does to it.
        player.field_6017 = 10;
        // offset is taken before the next tick. The first pull velocity is offset over 20 on x and
        // z and over 30 plus 0.1 on y, so an offset of (3, 0.5, 6) would give (0.15, about 0.117,
        // 0.3).
        class_243 offset = vine.method_73189().method_1020(player.method_73189());

        Game.tick(world, 1);
        near(new class_243(offset.field_1352 / 20, offset.field_1351 / 30 + 0.1, offset.field_1350 / 20), player.method_18798());
        class_243 pulled = player.method_18798();
        // The next tick keeps that velocity and lowers the fall distance from 10 to 4.9; the tick
        // after that doubles the velocity.
        Game.tick(world, 1);
        near(pulled, player.method_18798());
        assertEquals(4.9, player.field_6017, 1e-9);
        Game.tick(world, 1);
        near(pulled.method_1021(2), player.method_18798());

        // The vine stays out for 27 more ticks and comes back on the 28th, clearing IS_OUT with
        // the usual 30-tick cooldown and then moving by the back step.
        Game.tick(world, 27);
        assertTrue(stack.method_58694(ModItemComponents.IS_OUT));
        Game.tick(world, 1);
        assertFalse(stack.method_58694(ModItemComponents.IS_OUT));
        assertEquals(30, player.method_7357().remainingTicks(stack));
        class_243 expected = back(vine, player);
        Game.tick(world, 1);
        near(expected, vine.method_73189());
    }

    @Test
    void vineInTheGroundPullsASwimmerLessAndSetsAGlidersVelocity() {
        class_3218 world = Game.world();
        class_1799 stack = out();
        class_3222 swimmer = Game.player(world, class_1799.field_8037, 0, 1, 0);
        // The swimmer holds the out stack in the off hand with water in the block above its feet;
        // the glider is creative, gliding and already moving at (1, 1, 1).
        swimmer.method_6122(class_1268.field_5810, stack);
        world.method_8501(new class_2338(0, 2, 0), class_2246.field_10382.method_9564());
        class_3222 glider = Game.player(world, out(), 10, 1, 0);
        glider.gliding = true;
        glider.creative = true;
        glider.method_18800(1, 1, 1);
        AncientVineEntity swimmerVine = falling(world, swimmer);
        AncientVineEntity gliderVine = falling(world, glider);
        Game.tick(world, 1);
        class_243 a = swimmerVine.method_73189().method_1020(swimmer.method_73189());
        class_243 b = gliderVine.method_73189().method_1020(glider.method_73189());

        Game.tick(world, 1);
        // The divisors depend on the player's state: the swimmer gets 22, 32 and 22 with no added
        // lift, the glider 4, 5 and 4, and the glider's earlier (1, 1, 1) velocity is replaced,
        // not added to.
        near(new class_243(a.field_1352 / 22, a.field_1351 / 32, a.field_1350 / 22), swimmer.method_18798());
        near(new class_243(b.field_1352 / 4, b.field_1351 / 5, b.field_1350 / 4), glider.method_18798());

        // After 30 more ticks both vines are back; only the survival swimmer gets the 30-tick
        // cooldown.
        Game.tick(world, 30);
        assertFalse(stack.method_58694(ModItemComponents.IS_OUT));
        assertEquals(30, swimmer.method_7357().remainingTicks(stack));
        assertFalse(glider.method_6047().method_58694(ModItemComponents.IS_OUT));
        assertEquals(0, glider.method_7357().remainingTicks(glider.method_6047()));
    }

    @Test
    void vineFarFromItsOwnerReturnsOrIsGone() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, out(), 0, 1, 0);
        // Each vine hangs still at y 2 with the owner at z 0: the one 20 blocks out stays put, the
        // one at 25 starts returning, and the one at 101 is removed within one tick.
        AncientVineEntity within = placed(world, player, out(), 0, 2, 20, class_243.field_1353);
        AncientVineEntity beyond = placed(world, player, out(), 0, 2, 25, class_243.field_1353);
        AncientVineEntity gone = placed(world, player, out(), 0, 2, 101, class_243.field_1353);
        class_243 expected = back(beyond, player);
        Game.tick(world, 1);
        near(new class_243(0, 2, 20), within.method_73189());
        near(expected, beyond.method_73189());
        assertTrue(gone.method_31481());
    }

    @Test
    void vinePassesThroughEntities() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, new class_1799(ModItems.ANCIENT_VINE), 0, 1, 0);
        class_1309 mob = Game.mob(world, class_1299.field_6051, 0, 1, 4);
        use(world, player);
        // After three ticks the mob still has 20 health and the vine is past z 6, so it flew
        // through the mob's place at z 4 without hitting it.
        Game.tick(world, 3);
        assertEquals(20.0F, mob.method_6032());
        assertTrue(thrown(world).method_23321() > 6);
    }

    @Test
    void vineComesBackToItsOwnersHandOnly() {
        class_3218 world = Game.world();
        class_1799 main = out();
        class_3222 toucher = Game.player(world, main, 0, 1, 0);
        class_1799 off = out();
        class_3222 waiter = Game.player(world, class_1799.field_8037, 20, 1, 0);
        waiter.method_6122(class_1268.field_5810, off);
        class_3222 other = Game.player(world, class_1799.field_8037, 0, 1, 10);
        // touching lies 1 block from its owner, close lies 2.5 blocks from waiter, who holds the
        // out stack in the off hand, and foreign drops beside a third player it does not belong
        // to.
        AncientVineEntity touching = placed(world, toucher, out(), 1, 1, 0, class_243.field_1353);
        AncientVineEntity close = placed(world, waiter, out(), 22.5, 1, 0, class_243.field_1353);
        AncientVineEntity foreign = placed(world, toucher, out(), 0, 1.5, 10, new class_243(0, -1, 0));

        // touching lasts five ticks and is taken on the sixth; close lasts until the sixteenth;
        // each clears IS_OUT on the hand stack that holds it and starts the 30-tick cooldown.
        Game.tick(world, 5);
        assertFalse(touching.method_31481());
        Game.tick(world, 1);
        assertTrue(touching.method_31481());
        assertFalse(main.method_58694(ModItemComponents.IS_OUT));
        assertEquals(30, toucher.method_7357().remainingTicks(main));

        Game.tick(world, 9);
        assertFalse(close.method_31481());
        Game.tick(world, 1);
        assertTrue(close.method_31481());
        assertFalse(off.method_58694(ModItemComponents.IS_OUT));
        assertEquals(30, waiter.method_7357().remainingTicks(off));
        // foreign ends in the ground without being taken, and the third player's hand and main
        // inventory stay empty.
        assertTrue(foreign.method_65059() && !foreign.method_31481());
        assertTrue(other.method_6047().method_7960() && other.method_31548().main.isEmpty());
    }

    @Test
    void sneakingOnTheSmithingTableCyclesTheSkin() {
        class_3218 world = Game.world();
        class_1799 stack = new class_1799(ModItems.ANCIENT_VINE);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        class_2338 table = new class_2338(1, 1, 0);
        world.method_8501(table, class_2246.field_16329.method_9564());
        // Without sneaking, the table use passes with field_5811; a sneaking use on another block
        // also passes and leaves the skin at 0.
        assertEquals(class_1269.field_5811, Game.useOn(player, table));
        player.method_5660(true);
        assertEquals(class_1269.field_5811, Game.useOn(player, new class_2338(0, 0, 0)));
        assertEquals(0, stack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN));

        List<Integer> skins = new ArrayList<>();
        // Three sneaking uses on the table cycle 1, 2, 0, each playing its own sound, listed in
        // order from the played sounds.
        for (int i = 0; i < 3; i++) {
            assertEquals(class_1269.field_5812, Game.useOn(player, table));
            skins.add(stack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN));
        }
        assertEquals(List.of(1, 2, 0), skins);
        assertEquals(List.of(class_3417.field_37359, class_3417.field_24065, class_3417.field_28568),
                world.playedSounds.stream().map(class_3218.PlayedSound::sound).toList());
    }

    @Test
    void tooltipStartsWithTheSkinName() {
        List<String> names = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        // Skins 0 to 3 are tried; the test expects an empty tooltip for 3, so it records null for
        // both the name and the colour.
        for (int skin = 0; skin < 4; skin++) {
            class_1799 stack = new class_1799(ModItems.ANCIENT_VINE);
            stack.method_57379(ModItemComponents.ANCIENT_VINE_SKIN, skin);
            List<class_2561> lines = Game.tooltip(stack);
            names.add(lines.isEmpty() ? null : lines.get(0).getString());
            colours.add(lines.isEmpty() ? null : lines.get(0).method_10866().color());
        }
        assertEquals(java.util.Arrays.asList("Default", "Sculk", "Golden Chain", null), names);
        assertEquals(java.util.Arrays.asList(0x00532E, 0x3E525D, 0xF9BD23, null), colours);
    }

    @Test
    void savedVineKeepsItsStack() {
        class_3218 world = Game.world();
        class_1799 stack = Game.stack(ModItems.ANCIENT_VINE, world, class_1893.field_9120, 1);
        stack.method_57379(ModItemComponents.ANCIENT_VINE_SKIN, 2);
        // The saved vine has loyalty, skin 2 and an owner; loading the data restores realStack and
        // the method_54759 stack to equal it.
        AncientVineEntity vine = placed(world, Game.player(world, out(), 0, 1, 0), stack, 0, 2, 5, class_243.field_1353);
        class_11372 saved = new class_11372();
        vine.method_5647(saved);
        AncientVineEntity loaded = new AncientVineEntity(EntityRegistry.ANCIENT_VINE_ENTITY, world);
        loaded.method_5651(new class_11368(saved.json));
        assertTrue(class_1799.method_7973(stack, loaded.realStack));
        assertTrue(class_1799.method_7973(stack, loaded.method_54759()));

        // Empty saved data yields a plain new vine stack, not an empty one.
        AncientVineEntity blank = new AncientVineEntity(EntityRegistry.ANCIENT_VINE_ENTITY, world);
        blank.method_5651(new class_11368(new JsonObject()));
        assertTrue(class_1799.method_7973(new class_1799(ModItems.ANCIENT_VINE), blank.realStack));
    }

    private static List<class_4588.Vertex> drawn(Map<class_1921, class_4588> consumers, String texture) {
        // Finds the consumer for the layer built from the skin's texture path and returns its
        // vertices, or an empty list when that layer was never drawn.
        class_4588 consumer = consumers.get(class_1921.method_23584(class_2960.method_60655("sea_weapons", "textures/entity/" + texture + ".png")));
        return consumer == null ? List.of() : consumer.vertices;
    }

    @Test
    void rendererDrawsTheVineToItsOwnersEyesInItsSkin() {
        class_3218 world = Game.world();
        class_310 client = class_310.method_1551();
        client.joinWorld(new class_638(world));
        class_3222 owner = Game.player(world, class_1799.field_8037, 0, 1, 0);
        class_1799 sculk = Game.stack(ModItems.ANCIENT_VINE, world, class_1893.field_9120, 1);
        sculk.method_57379(ModItemComponents.ANCIENT_VINE_SKIN, 1);
        class_1799 golden = new class_1799(ModItems.ANCIENT_VINE);
        golden.method_57379(ModItemComponents.ANCIENT_VINE_SKIN, 2);
        // Three vines of one owner in three skins; each skin fills its own texture layer with 8
        // vertices, and the method_23591 layer also gets 8, the count of the one enchanted vine.
        AncientVineEntity vine = placed(world, owner, sculk, 3, 2, 4, class_243.field_1353);
        AncientVineEntity plain = placed(world, owner, new class_1799(ModItems.ANCIENT_VINE), -3, 2, 4, class_243.field_1353);
        AncientVineEntity chain = placed(world, owner, golden, 0, 2, -4, class_243.field_1353);

        client.render(1.0F);
        Map<class_1921, class_4588> consumers = client.method_22940().method_23000().consumers;
        List<class_4588.Vertex> vertices = drawn(consumers, "sculk_vine");
        assertEquals(8, vertices.size());
        assertEquals(8, drawn(consumers, "ancient_vine").size());
        assertEquals(8, drawn(consumers, "golden_chain_vine").size());
        assertEquals(8, consumers.get(class_1921.method_23591()).vertices.size());
        class_243 camera = client.field_1724.method_33571();
        // The far end is the owner's eye point: method_18381 above its feet, lowered by 0.5.
        class_243 eyes = owner.method_73189().method_1031(0, owner.method_18381(owner.method_18376()) - 0.5, 0);
        // Vertices 0 and 1 straddle the vine and 2 and 3 the eye point, both relative to the
        // camera; v at the eye end is the vine's length divided by 0.68, so 6.8 blocks would read
        // 10.
        near(vine.method_73189().method_1020(camera), middle(vertices.get(0), vertices.get(1)));
        near(eyes.method_1020(camera), middle(vertices.get(2), vertices.get(3)));
        assertEquals(eyes.method_1022(vine.method_73189()) / 0.68, vertices.get(2).v, 1e-5);

        // A dead owner, and then a null owner on every vine, each leave the consumer map empty
        // after a render, so neither case draws anything.
        owner.method_6033(0);
        client.render(1.0F);
        assertTrue(consumers.isEmpty());
        owner.method_6033(20);
        for (AncientVineEntity each : List.of(vine, plain, chain)) {
            each.method_7432(null);
        }
        client.render(1.0F);
        assertTrue(consumers.isEmpty());
    }

    private static class_243 middle(class_4588.Vertex a, class_4588.Vertex b) {
        // Averages two vertex positions per component, giving the centre of one end of the drawn
        // vine.
        return new class_243((a.position.x + b.position.x) / 2, (a.position.y + b.position.y) / 2, (a.position.z + b.position.z) / 2);
    }
}
