/*
 * Exercises the anchor hammer item and its thrown entity in the world that Game builds: throwing
 * after a ten-tick hold, hits, loyalty return, pickup and saving, riptide, the ground slam, skin
 * cycling, the swing enchantment, rendering and tooltips. Most tests follow the same sequence.
 * They place players and mobs with Game.player and Game.mob, drive the item through its use call,
 * advance time with Game.tick, and then read state back from the world, the entity and the
 * players. The throwAfter, tickUntilHit and thrown helpers share that sequence. thrown also
 * asserts that exactly one hammer entity exists, so call it only once a throw is expected.
 */
package net.pririria.sea_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11659;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1893;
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
import net.minecraft.class_638;
import net.minecraft.class_7833;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.pririria.sea_weapons.entity.AnchorHammerEntity;
import net.pririria.sea_weapons.entity.EntityRegistry;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.pririria.sea_weapons.payload.AnchorHammerEntityPayload;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class AnchorHammerTest {
    /** Uses the held hammer, holds it for the given ticks and releases it, as the game does. */
    private static class_1269 throwAfter(class_3218 world, class_3222 player, int ticks) {
        // The use result is taken before any ticking, so callers see what the first press returned
        // even when the release throws nothing, as with a nine-tick hold.
        class_1269 result = player.method_6047().method_7913(world, player, class_1268.field_5808);
        Game.tick(world, ticks);
        player.method_6075();
        return result;
    }

    /** Ticks the world until the mob is hit; gives the hammer's velocity just before that tick. */
    private static class_243 tickUntilHit(class_3218 world, AnchorHammerEntity hammer, class_1309 mob) {
        class_243 before = hammer.method_18798();
        // If the mob's health never leaves 20 within ten ticks, the loop ends and returns the
        // velocity from before the last tick, so only the callers' later health checks expose a
        // miss; if health is already off 20, it returns the current velocity.
        for (int i = 0; i < 10 && mob.method_6032() == 20.0F; i++) {
            before = hammer.method_18798();
            Game.tick(world, 1);
        }
        return before;
    }

    private static AnchorHammerEntity thrown(class_3218 world) {
        // Fails unless exactly one hammer exists, which also catches a stray second throw.
        List<AnchorHammerEntity> hammers = Game.all(world, AnchorHammerEntity.class);
        assertEquals(1, hammers.size());
        return hammers.get(0);
    }

    @Test
    void throwSpawnsTheHammerAlongTheLook() {
        class_3218 world = Game.world();
        class_310.method_1551().joinWorld(new class_638(world));
        class_3222 player = Game.player(world, new class_1799(ModItems.ANCHOR_HAMMER), 0, 1, 0);
        player.method_36456(30);
        player.method_36457(-10);
        // near stands about 28 blocks away and far 70 blocks along x; only near is expected to
        // receive the spawn payload.
        class_3222 near = Game.player(world, class_1799.field_8037, 20, 1, 20);
        class_3222 far = Game.player(world, class_1799.field_8037, 70, 1, 0);

        class_1269 use = player.method_6047().method_7913(world, player, class_1268.field_5808);
        // The press itself throws nothing: it returns field_21466 and starts using the item, and
        // only the release after ten ticks spawns the hammer.
        assertEquals(class_1269.field_21466, use);
        assertTrue(player.method_6115());
        Game.tick(world, 10);
        player.method_6075();

        AnchorHammerEntity hammer = thrown(world);
        assertSame(player, hammer.method_24921());
        class_243 look = player.method_5828(1.0F);
        // The speed must be 2.5 within 0.05, and a dot product above 0.999 with the look vector
        // keeps the direction within about 2.6 degrees of it.
        assertEquals(2.5, hammer.method_18798().method_1033(), 0.05);
        assertTrue(hammer.method_18798().method_1029().method_1026(look) > 0.999);
        // On the throw the stack leaves the hand, takes one point of damage, adds one use to the
        // stats and plays the throw sound once.
        assertTrue(player.method_6047().method_7960());
        assertEquals(1, hammer.realStack.method_7919());
        assertEquals(1, player.stats.get(class_3468.field_15372.method_14956(ModItems.ANCHOR_HAMMER)));
        assertEquals(1, Game.sounds(world, class_3417.field_15001.comp_349()));
        // field_7593 is the pickup mode for a survival thrower; the next test expects field_7594
        // for a creative one.
        assertEquals(class_1665.class_1666.field_7593, hammer.field_7572);

        for (class_3222 receiver : List.of(player, near)) {
            AnchorHammerEntityPayload payload = (AnchorHammerEntityPayload) receiver.sentPayloads.get(0);
            assertEquals(hammer.method_5628(), payload.entityId());
            assertTrue(class_1799.method_7973(hammer.realStack, payload.stack()));
        }
        assertTrue(far.sentPayloads.isEmpty());
        // assertSame shows that the entity's method_54759 stack is the very object carried in the
        // payload sent to near, not an equal copy.
        assertSame(((AnchorHammerEntityPayload) near.sentPayloads.get(0)).stack(), hammer.method_54759());

        // An empty stack arriving from a player leaves method_54759 holding a hammer with zero
        // damage, neither empty nor the damaged thrown stack.
        ServerPlayNetworking.send(near, new AnchorHammerEntityPayload(hammer.method_5628(), class_1799.field_8037));
        assertTrue(hammer.method_54759().method_31574(ModItems.ANCHOR_HAMMER));
        assertEquals(0, hammer.method_54759().method_7919());
    }

    @Test
    void throwNeedsTenTicksASurvivalHandAndAStackThatHoldsOut() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, new class_1799(ModItems.ANCHOR_HAMMER), 0, 1, 0);
        // Nine ticks of holding are one short: nothing is thrown and the hand keeps its stack.
        throwAfter(world, player, 9);
        assertTrue(Game.all(world, AnchorHammerEntity.class).isEmpty());
        assertFalse(player.method_6047().method_7960());

        // A creative thrower keeps the hammer in hand, and the entity gets pickup mode field_7594.
        player.creative = true;
        throwAfter(world, player, 10);
        assertTrue(player.method_6047().method_31574(ModItems.ANCHOR_HAMMER));
        assertEquals(class_1665.class_1666.field_7594, thrown(world).field_7572);

        class_1799 worn = new class_1799(ModItems.ANCHOR_HAMMER);
        // With 511 damage the press itself is refused with field_5814 and no using starts, so the
        // check happens before any hold.
        worn.method_7974(511);
        class_3222 other = Game.player(world, worn, 5, 1, 5);
        assertEquals(class_1269.field_5814, worn.method_7913(world, other, class_1268.field_5808));
        assertFalse(other.method_6115());
    }

    @Test
    void thrownHammerHitsAMobOnceThenReturnsWithLoyalty() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, Game.stack(ModItems.ANCHOR_HAMMER, world, class_1893.field_9120, 1), 0, 1, 0);
        class_1309 mob = Game.mob(world, class_1299.field_6051, 0, 1, 6);
        throwAfter(world, player, 10);
        AnchorHammerEntity hammer = thrown(world);
        class_243 before = tickUntilHit(world, hammer, mob);
        // The hit takes the mob from 20 to 12 health, 8 points, and pushes it toward positive z,
        // away from the thrower at the origin.
        assertEquals(12.0F, mob.method_6032());
        assertTrue(mob.method_18798().field_1350 > 0);
        // After the hit the hammer keeps only a sliver of its z speed: the pre-hit value times
        // 0.02 times 0.99, so 2.5 would become 0.0495.
        assertEquals(0.02 * 0.99 * before.field_1350, hammer.method_18798().field_1350, 1e-3);
        assertEquals(1, Game.sounds(world, class_3417.field_15213));

        // Up to 200 ticks are allowed for the loyal return; the mob's health still reading 12
        // afterwards shows the returning hammer does not hit it again, and the return sound plays
        // once.
        for (int i = 0; i < 200 && !hammer.method_31481(); i++) {
            Game.tick(world, 1);
        }
        assertEquals(12.0F, mob.method_6032());
        assertEquals(1, Game.sounds(world, class_3417.field_14698));
        assertTrue(hammer.method_31481());
        assertTrue(player.method_6047().method_31574(ModItems.ANCHOR_HAMMER));
    }

    @Test
    void loyalHammerOfADeadOwnerDropsItsStack() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, Game.stack(ModItems.ANCHOR_HAMMER, world, class_1893.field_9120, 1), 0, 1, 0);
        throwAfter(world, player, 10);
        AnchorHammerEntity hammer = thrown(world);
        // Forty ticks let the hammer fly out. Setting the owner's health to 0 then takes one tick
        // to remove the hammer and leave its stack as a dropped item entity.
        Game.tick(world, 40);
        player.method_6033(0);
        Game.tick(world, 1);
        assertTrue(hammer.method_31481());
        assertTrue(Game.all(world, class_1542.class).get(0).method_6983().method_31574(ModItems.ANCHOR_HAMMER));
    }

    @Test
    void loyalHammerOfAMobIsGoneNearItsOwner() {
        class_3218 world = Game.world();
        class_1309 owner = Game.mob(world, class_1299.field_6051, 0, 1, 0);
        // The hammer is built directly with a mob owner and method_7433(true) instead of being
        // thrown; once it is gone, no item entity remains, unlike the dead-player case above.
        AnchorHammerEntity hammer = new AnchorHammerEntity(world, owner, Game.stack(ModItems.ANCHOR_HAMMER, world, class_1893.field_9120, 1));
        hammer.method_5814(0, 1, 5);
        hammer.method_7433(true);
        world.method_8649(hammer);
        for (int i = 0; i < 100 && !hammer.method_31481(); i++) {
            Game.tick(world, 1);
        }
        assertTrue(hammer.method_31481());
        assertTrue(Game.all(world, class_1542.class).isEmpty());
    }

    @Test
    void endermanTakesTheHitWithoutSlowingTheHammer() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, new class_1799(ModItems.ANCHOR_HAMMER), 0, 1, 0);
        class_1309 enderman = Game.mob(world, class_1299.field_6091, 0, 1, 6);
        throwAfter(world, player, 10);
        AnchorHammerEntity hammer = thrown(world);
        double speed = tickUntilHit(world, hammer, enderman).method_1033();
        // Health again drops from 20 to 12, but the hammer keeps more than 90% of its pre-hit
        // speed and no hit sound plays, unlike the normal hit.
        assertEquals(12.0F, enderman.method_6032());
        assertTrue(hammer.method_18798().method_1033() > speed * 0.9);
        assertEquals(0, Game.sounds(world, class_3417.field_15213));
    }

    @Test
    void hammerInTheGroundCountsAsDealtAndOnlyItsOwnerPicksItUp() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, new class_1799(ModItems.ANCHOR_HAMMER), 0, 1, 0);
        // A pitch of 60 aims the throw downward so the hammer lands within two ticks; the owner
        // then moves to (20, 1, 20), leaving only the other player close to it.
        player.method_36457(60);
        throwAfter(world, player, 10);
        AnchorHammerEntity hammer = thrown(world);
        player.method_5814(20, 1, 20);
        Game.tick(world, 2);
        assertTrue(hammer.method_65059());
        // A non-owner standing on the grounded hammer for five ticks neither removes it nor gains
        // it.
        class_3222 other = Game.player(world, class_1799.field_8037, hammer.method_23317(), 1, hammer.method_23321());
        Game.tick(world, 5);
        assertFalse(hammer.method_31481());
        assertTrue(other.method_6047().method_7960());

        // DealtDamage is saved as true for a grounded hammer that hit nothing, and loading into a
        // fresh entity keeps both the stack and that flag through a second save.
        class_11372 saved = new class_11372();
        hammer.method_5647(saved);
        assertTrue(saved.json.get("DealtDamage").getAsBoolean());
        AnchorHammerEntity loaded = new AnchorHammerEntity(EntityRegistry.ANCHOR_HAMMER_ENTITY, world);
        loaded.method_5651(new class_11368(saved.json));
        assertTrue(class_1799.method_7973(hammer.realStack, loaded.realStack));
        class_11372 again = new class_11372();
        loaded.method_5647(again);
        assertTrue(again.json.get("DealtDamage").getAsBoolean());

        // Moving the owner onto the hammer picks it up within one tick, back into the empty main
        // hand.
        player.method_5814(hammer.method_23317(), 1, hammer.method_23321());
        Game.tick(world, 1);
        assertTrue(hammer.method_31481());
        assertTrue(player.method_6047().method_31574(ModItems.ANCHOR_HAMMER));
    }

    @Test
    void riptideLaunchesThePlayerOnlyInWater() {
        class_3218 world = Game.world();
        class_1799 stack = Game.stack(ModItems.ANCHOR_HAMMER, world, class_1893.field_9104, 1);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        // With riptide and no water the press is refused with field_5814.
        assertEquals(class_1269.field_5814, stack.method_7913(world, player, class_1268.field_5808));

        // A water block at the player's feet makes the same throw launch the player instead: speed
        // 1.5 along the look, height rising from 1 to 2.2, and no hammer entity.
        world.method_8501(new class_2338(0, 1, 0), class_2246.field_10382.method_9564());
        throwAfter(world, player, 10);
        class_243 look = player.method_5828(1.0F);
        assertEquals(1.5, player.method_18798().method_1033(), 1e-4);
        assertTrue(player.method_18798().method_1029().method_1026(look) > 0.999);
        assertEquals(2.2, player.method_23318(), 1e-4);
        assertTrue(Game.all(world, AnchorHammerEntity.class).isEmpty());
        // method_6123 stays true for 19 ticks after the release and turns false on the 20th.
        Game.tick(world, 19);
        assertTrue(player.method_6123());
        Game.tick(world, 1);
        assertFalse(player.method_6123());
    }

    @Test
    void groundSlamPushesEveryoneAroundAndCoolsDown() {
        class_3218 world = Game.world();
        // Skin 3, listed as Ebonite in the tooltip test, selects the EBONITE_SHOCKWAVE particle
        // checked below.
        class_1799 stack = Game.stack(ModItems.ANCHOR_HAMMER, world, ModEnchantmentEffects.FORCEFULL, 2);
        stack.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, 3);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        class_1309 mob = Game.mob(world, class_1299.field_6051, 3, 1, 0);
        Game.mob(world, class_1299.field_6051, 12, 1, 0);

        // Using the block under the feet slams: field_5812, a 30-tick cooldown, one sound, one
        // particle at y 1.1 and 2 points of damage to the stack.
        assertEquals(class_1269.field_5812, Game.useOn(player, new class_2338(0, 0, 0)));
        assertEquals(30, player.method_7357().remainingTicks(stack));
        assertEquals(1, Game.sounds(world, class_3417.field_21921));
        class_3218.SpawnedParticle particle = world.spawnedParticles.get(0);
        assertSame(SeaWeapons.EBONITE_SHOCKWAVE, particle.particle());
        assertEquals(1.1, particle.y(), 1e-9);
        // The expected push is the unit vector from the block centre (0.5, 0.5, 0.5) toward the
        // mob, times 1.1. For the mob at (3, 1, 0) the offset (2.5, 0.5, -0.5) has length about
        // 2.598, giving x about 1.058 and y about 0.212.
        class_243 away = mob.method_73189().method_1020(new class_243(0.5, 0.5, 0.5)).method_1029().method_1021(1.1);
        assertEquals(away.field_1352, mob.method_18798().field_1352, 1e-9);
        assertEquals(away.field_1351, mob.method_18798().field_1351, 1e-9);
        // Only x and y of the mob's push are compared; the player only has to end up moving.
        assertTrue(player.method_18798().method_1033() > 0);
        assertEquals(2, stack.method_7919());

        // A riptide hammer used while standing in water does not slam: the use passes with
        // field_5811 and no cooldown starts.
        class_1799 riptide = Game.stack(ModItems.ANCHOR_HAMMER, world, class_1893.field_9104, 1);
        class_3222 swimmer = Game.player(world, riptide, -10, 1, -10);
        world.method_8501(new class_2338(-10, 1, -10), class_2246.field_10382.method_9564());
        assertEquals(class_1269.field_5811, Game.useOn(swimmer, new class_2338(-10, 0, -10)));
        assertEquals(0, swimmer.method_7357().remainingTicks(riptide));
    }

    @Test
    void sneakingOnTheSmithingTableCyclesTheSkin() {
        class_3218 world = Game.world();
        class_1799 stack = new class_1799(ModItems.ANCHOR_HAMMER);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        player.method_5660(true);
        world.method_8501(new class_2338(1, 1, 0), class_2246.field_16329.method_9564());
        List<Integer> skins = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each sneaking use on the table advances the skin by one and wraps from 4 to 0, so
            // five presses from the default give 1, 2, 3, 4, 0.
            assertEquals(class_1269.field_5812, Game.useOn(player, new class_2338(1, 1, 0)));
            skins.add(stack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN));
        }
        assertEquals(List.of(1, 2, 3, 4, 0), skins);
        assertEquals(5, Game.sounds(world, class_3417.field_20680));
        // No cooldown and no particles show that the table use stays apart from the ground slam.
        assertEquals(0, player.method_7357().remainingTicks(stack));
        assertTrue(world.spawnedParticles.isEmpty());
    }

    @Test
    void swingHitsEveryoneCloseEachTickAndThrowsNothing() {
        class_3218 world = Game.world();
        class_1799 stack = Game.stack(ModItems.ANCHOR_HAMMER, world, ModEnchantmentEffects.SWING, 1);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        // The mob and the other player stand 1.5 blocks from the user, and a loose item entity one
        // block off checks that the swing spares items.
        class_1309 mob = Game.mob(world, class_1299.field_6051, 1.5, 1, 0);
        class_3222 other = Game.player(world, class_1799.field_8037, 0, 1, 1.5);
        class_1542 item = new class_1542(world, 1, 1, 1, new class_1799(ModItems.HAMMER_HEAD));
        world.method_8649(item);
        // The use action follows the SWING enchantment: field_8952 with it, field_8951 without,
        // and still field_8952 when SWING is added after SHOCKWAVE.
        assertEquals(class_1839.field_8952, stack.method_7976());
        assertEquals(class_1839.field_8951, new class_1799(ModItems.ANCHOR_HAMMER).method_7976());
        class_1799 shockwaveThenSwing = Game.stack(ModItems.ANCHOR_HAMMER, world, ModEnchantmentEffects.SHOCKWAVE, 1);
        shockwaveThenSwing.method_7978(world.method_30349().method_66874(ModEnchantmentEffects.SWING), 1);
        assertEquals(class_1839.field_8952, shockwaveThenSwing.method_7976());

        assertEquals(class_1269.field_21466, stack.method_7913(world, player, class_1268.field_5808));
        Game.tick(world, 1);
        // After one tick of holding, the mob has lost 6 health and the other player 10, while the
        // user stays at 20 and the item entity lives.
        assertEquals(14.0F, mob.method_6032());
        assertEquals(10.0F, other.method_6032());
        assertEquals(20.0F, player.method_6032());
        assertTrue(item.method_5805());
        // Releasing after 12 more ticks throws nothing and leaves the very same stack in the hand.
        Game.tick(world, 12);
        player.method_6075();
        assertTrue(Game.all(world, AnchorHammerEntity.class).isEmpty());
        assertSame(stack, player.method_6047());
    }

    @Test
    void rendererDrawsTheSkinsModelTurnedByTheHammersRotation() {
        class_3218 world = Game.world();
        class_310 client = class_310.method_1551();
        client.joinWorld(new class_638(world));
        class_3222 player = Game.player(world, class_1799.field_8037, 0, 1, 0);
        class_1799 stack = new class_1799(ModItems.ANCHOR_HAMMER);
        stack.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, 2);
        AnchorHammerEntity hammer = new AnchorHammerEntity(world, player, stack);
        world.method_8649(hammer);
        hammer.method_36456(30);
        hammer.method_36457(10);
        // The tick between the two angle settings makes the render at partial tick 0.5 use halfway
        // values: 30 and 50 give 40, 10 and 20 give 15.
        hammer.method_5773();
        hammer.method_36456(50);
        hammer.method_36457(20);
        client.render(0.5F);

        class_11659.Submit submit = client.queue.submits.get(0);
        // Skin 2 selects the coral model.
        assertEquals(class_2960.method_60655("sea_weapons", "item/coral_anchor_hammer"), submit.itemModel());
        class_243 offset = hammer.method_73189().method_1020(client.field_1724.method_33571());
        // The expected pose translates by the hammer's offset from the camera point, turns by 40
        // degrees and then by 135 - 15 = 120 degrees, shifts down 0.75 and scales by 1.1.
        Matrix4f expected = new Matrix4f().translate((float) offset.field_1352, (float) offset.field_1351, (float) offset.field_1350)
                .rotate(class_7833.field_40716.rotationDegrees(40)).rotate(class_7833.field_40714.rotationDegrees(135 - 15))
                .translate(0, -0.75F, 0).scale(1.1F);
        assertTrue(expected.equals(submit.pose(), 1e-4F));

        // Setting skin 4 on the entity's method_54759 stack switches the next render to the ruby
        // model, so the model is read from that stack at every render.
        hammer.method_54759().method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, 4);
        client.render(0.5F);
        assertEquals(class_2960.method_60655("sea_weapons", "item/ruby_anchor_hammer"), client.queue.submits.get(0).itemModel());
    }

    @Test
    void tooltipStartsWithTheSkinName() {
        List<String> names = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        for (int skin = 0; skin < 5; skin++) {
            class_1799 stack = new class_1799(ModItems.ANCHOR_HAMMER);
            stack.method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, skin);
            List<class_2561> lines = Game.tooltip(stack);
            names.add(lines.get(0).getString());
            colours.add(lines.get(0).method_10866().color());
        }
        // Three expected names carry a formatting prefix inside the string, while Royal and
        // Ebonite get their colour from the style instead, checked by value below.
        assertEquals(List.of("\u00a78Default", "Royal", "\u00a7bCoral", "Ebonite", "\u00a74Ruby"), names);
        assertEquals(0xD79875, colours.get(1));
        assertEquals(0xE5C067, colours.get(3));
    }
}
