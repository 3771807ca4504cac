/*
 * Tests the nautilus longsword on a server world and on the client HUD: the tooltip name and
 * colour, toggling IS_ABYSSAL on a table block, the charge counter, and the wave fired on release
 * with its damage, push, particle, sound and cooldown. It also covers the Shockwave and Spout
 * variants, the front guard an axe breaks, and the charge icon. NautilusLongswordItem.timeUsed is
 * static: using the sword moves it, and hud sets it directly before rendering. Particle and sound
 * lists grow over a test, so later releases are read by index.
 */
package net.pririria.sea_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.items.NautilusLongswordItem;
import net.pririria.sea_weapons.items.properties.ModItemComponents;

import org.junit.jupiter.api.Test;

class NautilusLongswordTest {
    /**
     * Level 1; a null enchantment gives a plain sword.
     */
    private static class_1799 sword(class_1937 world, class_5321<class_1887> enchantment) {
        return Game.stack(ModItems.NAUTILUS_LONGSWORD, world, enchantment, 1);
    }

    /** Uses the held sword, holds it for the given ticks and releases it. */
    private static void release(class_3218 world, class_3222 player, int ticks) {
        player.method_6047().method_7913(world, player, class_1268.field_5808);
        Game.tick(world, ticks);
        // The release is what fires: holding for 15 ticks gives a wave, while
        // noWaveTooSoonSneakingOrOnTheClient holds for 14 and gets none.
        player.method_6075();
    }

    /**
     * Types in spawn order, accumulated across all releases in one test.
     */
    private static List<class_2394> particles(class_3218 world) {
        return world.spawnedParticles.stream().map(class_3218.SpawnedParticle::particle).toList();
    }

    @Test
    void tooltipNamesTheLook() {
        List<String> names = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        // The first tooltip line names the look, one string per state; only the default line's
        // colour is checked.
        for (boolean abyssal : new boolean[] {false, true}) {
            class_1799 stack = new class_1799(ModItems.NAUTILUS_LONGSWORD);
            stack.method_57379(ModItemComponents.IS_ABYSSAL, abyssal);
            List<class_2561> lines = Game.tooltip(stack);
            names.add(lines.get(0).getString());
            colours.add(lines.get(0).method_10866().color());
        }
        assertEquals(List.of("Default", "\u00a74Abyssal"), names);
        // RGB 124, 179, 164 packed into one int, 0x7CB3A4.
        assertEquals(124 << 16 | 179 << 8 | 164, colours.get(0));
    }

    @Test
    void sneakingOnTheSmithingTableTogglesAbyssal() {
        class_3218 world = Game.world();
        class_1799 stack = new class_1799(ModItems.NAUTILUS_LONGSWORD);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        class_2338 table = new class_2338(1, 1, 0);
        world.method_8501(table, class_2246.field_16329.method_9564());

        // Without sneaking, using the sword on the table does nothing, and sneaking on the floor
        // block does nothing either; only sneaking on the table toggles it, with one sound per
        // toggle.
        Game.useOn(player, table);
        assertFalse(stack.method_58694(ModItemComponents.IS_ABYSSAL));
        player.method_5660(true);
        Game.useOn(player, new class_2338(0, 0, 0));
        assertFalse(stack.method_58694(ModItemComponents.IS_ABYSSAL));
        assertEquals(0, Game.sounds(world, class_3417.field_20680));
        Game.useOn(player, table);
        assertTrue(stack.method_58694(ModItemComponents.IS_ABYSSAL));
        Game.useOn(player, table);
        assertFalse(stack.method_58694(ModItemComponents.IS_ABYSSAL));
        assertEquals(2, Game.sounds(world, class_3417.field_20680));
    }

    @Test
    void usingChargesByTheTicksLeft() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, new class_1799(ModItems.NAUTILUS_LONGSWORD), 0, 1, 0);
        // Use starts holding at once, with the main-hand stack itself as the active item.
        assertEquals(class_1269.field_5811, player.method_6047().method_7913(world, player, class_1268.field_5808));
        assertTrue(player.method_6115());
        assertSame(player.method_6047(), player.method_6030());
        Game.tick(world, 1);
        // timeUsed falls by one per tick: 15 after the first tick and -5 after the twenty-first,
        // so it reads 16 minus the ticks held; 71979 is 72000 less the same 21 ticks.
        assertEquals(15, NautilusLongswordItem.timeUsed);
        Game.tick(world, 20);
        assertEquals(71979, player.method_6014());
        assertEquals(-5, NautilusLongswordItem.timeUsed);
    }

    @Test
    void releasedWaveHitsAroundWhereTheLookEnds() {
        class_3218 world = Game.world();
        class_1799 stack = new class_1799(ModItems.NAUTILUS_LONGSWORD);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        // With the user at the origin, entities at z = 3 and z = 7 are hit, while the mob at z = 9
        // and the user are not, and the dropped item at (1, 1, 4) is not pushed.
        class_1309 mob = Game.mob(world, class_1299.field_6051, 0, 1, 7);
        class_1309 far = Game.mob(world, class_1299.field_6051, 0, 1, 9);
        class_3222 other = Game.player(world, class_1799.field_8037, 0, 1, 3);
        class_1542 item = new class_1542(world, 1, 1, 4, new class_1799(ModItems.NAUTILUS_LONGSWORD));
        world.method_8649(item);
        mob.method_5639(5);
        player.method_5639(5);

        release(world, player, 15);
        // The mob loses 10 of its 20 health and the other player loses 12.
        assertEquals(10.0F, mob.method_6032());
        assertEquals(8.0F, other.method_6032());
        assertEquals(20.0F, far.method_6032());
        assertEquals(20.0F, player.method_6032());
        assertFalse(mob.method_5809());
        assertFalse(player.method_5809());
        // Along z, the push equals the mob's normalised method_73189 scaled by 2; along y, it is
        // 0.8 of that.
        class_243 push = mob.method_73189().method_1029().method_1021(2);
        assertEquals(push.field_1351 * 0.8, mob.method_18798().field_1351, 1e-9);
        assertEquals(push.field_1350, mob.method_18798().field_1350, 1e-9);
        assertEquals(class_243.field_1353, item.method_18798());
        // One WAVE at y 1.8, one sound, and a 50-tick cooldown on the stack.
        assertEquals(List.of(SeaWeapons.WAVE), particles(world));
        assertEquals(1.8, world.spawnedParticles.get(0).y(), 1e-9);
        assertEquals(1, Game.sounds(world, class_3417.field_14828));
        assertEquals(50, player.method_7357().remainingTicks(stack));

        stack.method_57379(ModItemComponents.IS_ABYSSAL, true);
        release(world, player, 15);
        // The second release, now abyssal, spawns WAVE2.
        assertEquals(SeaWeapons.WAVE2, particles(world).get(1));
    }

    @Test
    void noWaveTooSoonSneakingOrOnTheClient() {
        class_3218 world = Game.world();
        class_1799 stack = new class_1799(ModItems.NAUTILUS_LONGSWORD);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        class_1309 mob = Game.mob(world, class_1299.field_6051, 0, 1, 3);
        // Releasing after 14 ticks and releasing while sneaking both fire nothing, and neither
        // does the client-side player below.
        release(world, player, 14);
        player.method_5660(true);
        release(world, player, 20);

        // The client player joins a client world made from the same server world and is added to
        // the server world before using and releasing after 20 ticks.
        class_746 client = class_310.method_1551().joinWorld(new class_638(world));
        client.method_6122(class_1268.field_5808, stack);
        world.method_8649(client);
        client.method_6047().method_7913(client.method_73183(), client, class_1268.field_5808);
        Game.tick(world, 20);
        client.method_6075();
        assertEquals(20.0F, mob.method_6032());
        assertTrue(world.spawnedParticles.isEmpty());
        // No wave, no particle and no cooldown come from any of the three releases.
        assertEquals(0, player.method_7357().remainingTicks(stack) + client.method_7357().remainingTicks(stack));
    }

    @Test
    void shockwaveHitsAllAroundOnlyLookingStraightDown() {
        class_3218 world = Game.world();
        class_1799 stack = sword(world, ModEnchantmentEffects.SHOCKWAVE);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        // Looking straight down at pitch 90, the mob seven blocks off along x is hit and the one
        // at 12 is not.
        class_1309 mob = Game.mob(world, class_1299.field_6051, 7, 1, 0);
        class_1309 far = Game.mob(world, class_1299.field_6051, 12, 1, 0);
        class_1542 item = new class_1542(world, 1, 1, 1, new class_1799(ModItems.NAUTILUS_LONGSWORD));
        world.method_8649(item);
        mob.method_5639(5);
        player.method_36457(90.0F);

        release(world, player, 15);
        assertEquals(10.0F, mob.method_6032());
        assertEquals(20.0F, far.method_6032());
        assertEquals(20.0F, player.method_6032());
        assertEquals(class_243.field_1353, item.method_18798());
        assertFalse(mob.method_5809());
        // The mob is pushed along x by 2 times the normalised direction, with y cut to 0.8 of
        // that, as for the wave.
        class_243 push = mob.method_73189().method_1029().method_1021(2);
        assertEquals(push.field_1352, mob.method_18798().field_1352, 1e-9);
        assertEquals(push.field_1351 * 0.8, mob.method_18798().field_1351, 1e-9);
        // One BIGWAVE, an 80-tick cooldown, and the first sound at pitch 0.6.
        assertEquals(List.of(SeaWeapons.BIGWAVE), particles(world));
        assertEquals(80, player.method_7357().remainingTicks(stack));
        assertEquals(0.6F, world.playedSounds.get(0).pitch());

        stack.method_57379(ModItemComponents.IS_ABYSSAL, true);
        release(world, player, 15);
        assertEquals(SeaWeapons.BIGWAVE2, particles(world).get(1));

        // At pitch 89 it falls back to the plain wave, still abyssal, with the usual 50-tick
        // cooldown.
        player.method_36457(89.0F);
        release(world, player, 15);
        assertEquals(SeaWeapons.WAVE2, particles(world).get(2));
        assertEquals(50, player.method_7357().remainingTicks(stack));
    }

    @Test
    void spoutBeamHitsEachTickUntilABlockAndStopsAfterAWhile() {
        class_3218 world = Game.world();
        class_1799 stack = sword(world, ModEnchantmentEffects.SPOUT);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        class_1309 mob = Game.mob(world, class_1299.field_6051, 0, 1, 5);
        class_1309 behind = Game.mob(world, class_1299.field_6051, 0, 1, 13);
        // The stone at (0, 2, 10) sits at the beam's height, as the particles at about y 2.03
        // show, so the mob behind it at z = 13 is untouched.
        world.method_8501(new class_2338(0, 2, 10), class_2246.field_10340.method_9564());

        player.method_6047().method_7913(world, player, class_1268.field_5808);
        Game.tick(world, 1);
        // Damage lands every tick, 0.8 each time, and the user is left moving at -0.01 along z.
        assertEquals(20.0F - 0.8F, mob.method_6032(), 1e-5);
        assertEquals(20.0F, behind.method_6032());
        assertEquals(-0.01, player.method_18798().field_1350, 1e-9);
        // Twelve WATER_BEAM particles come on the first tick, none on the second and more on the
        // third; the first of these is EVIL_WATER_BEAM once the stack is abyssal.
        assertEquals(12, world.spawnedParticles.size());
        assertTrue(particles(world).stream().allMatch(p -> p == SeaWeapons.WATER_BEAM));
        assertEquals(2.03, world.spawnedParticles.get(1).y(), 1e-6);
        assertEquals(1.8, world.spawnedParticles.get(1).z(), 1e-6);
        Game.tick(world, 1);
        assertEquals(12, world.spawnedParticles.size());
        assertEquals(20.0F - 1.6F, mob.method_6032(), 1e-5);
        stack.method_57379(ModItemComponents.IS_ABYSSAL, true);
        Game.tick(world, 1);
        assertEquals(SeaWeapons.EVIL_WATER_BEAM, particles(world).get(12));

        // After 55 ticks the user still holds the sword with no cooldown; the 56th tick stops it
        // with timeUsed at -40, which is 16 minus 56, as in usingChargesByTheTicksLeft.
        Game.tick(world, 52);
        assertTrue(player.method_6115());
        assertEquals(0, player.method_7357().remainingTicks(stack));
        Game.tick(world, 1);
        assertEquals(-40, NautilusLongswordItem.timeUsed);
        assertFalse(player.method_6115());
        // Stopping releases it: 160 ticks of cooldown and no wave; the player's tick has already taken one.
        assertEquals(159, player.method_7357().remainingTicks(stack));
        assertFalse(particles(world).contains(SeaWeapons.WAVE));
    }

    @Test
    void guardCutsHitsFromTheFrontAndAnAxeBreaksIt() {
        class_3218 world = Game.world();
        class_1799 stack = new class_1799(ModItems.NAUTILUS_LONGSWORD);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        class_1309 front = Game.mob(world, class_1299.field_6051, 1, 1, 3);
        class_1309 side = Game.mob(world, class_1299.field_6051, 3, 1, 0);
        player.method_6047().method_7913(world, player, class_1268.field_5808);

        // From the front, only 3 of the 9 get through, leaving 17; from the side, or from the
        // method_48830 source, all 9 land and the guard holds.
        player.method_64397(world, world.method_48963().method_48812(front), 9);
        assertEquals(17.0F, player.method_6032());
        player.method_64397(world, world.method_48963().method_48812(side), 9);
        assertEquals(8.0F, player.method_6032());
        player.method_6033(20);
        player.method_64397(world, world.method_48963().method_48830(), 9);
        assertEquals(11.0F, player.method_6032());
        assertTrue(player.method_6115());
        assertEquals(0, player.method_7357().remainingTicks(stack));

        // Once the front mob holds field_8475, the full 9 land, the player stops using, and the
        // sword gets an 80-tick cooldown.
        front.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8475));
        player.method_64397(world, world.method_48963().method_48812(front), 9);
        assertEquals(8.0F, player.method_6032());
        assertEquals(80, player.method_7357().remainingTicks(stack));
        assertFalse(player.method_6115());
    }

    @Test
    void wavesLeaveTheArmourWhole() {
        class_3218 world = Game.world();
        class_3222 player = Game.player(world, class_1799.field_8037, 0, 1, 0);
        class_1309 mob = Game.mob(world, class_1299.field_6051, 0, 1, 3);
        class_1799 armour = new class_1799(class_1802.field_8475);
        player.armor[0] = armour;
        // Waved damage takes the full 8, leaving 12, without wearing the armour stack; the same 8
        // from method_48812 of the mob adds 2 to its damage value.
        player.method_64397(world, SeaWeapons.createWavedDamage(mob), 8);
        assertEquals(0, armour.method_7919());
        assertEquals(12.0F, player.method_6032());
        player.method_64397(world, world.method_48963().method_48812(mob), 8);
        assertEquals(2, armour.method_7919());
    }

    @Test
    void axeOnTheGuardCoolsTheLongswordDown() {
        class_3218 world = Game.world();
        class_1799 stack = new class_1799(ModItems.NAUTILUS_LONGSWORD);
        class_3222 player = Game.player(world, stack, 0, 1, 0);
        class_1309 mob = Game.mob(world, class_1299.field_6051, 0, 1, 3);
        mob.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8475));
        class_1799 hammer = new class_1799(ModItems.ANCHOR_HAMMER);
        player.method_6122(class_1268.field_5808, hammer);
        // The hammer in use gets no cooldown from the axe holder.
        hammer.method_7913(world, player, class_1268.field_5808);
        player.method_6090(world, mob);
        assertEquals(0, player.method_7357().remainingTicks(hammer));

        player.method_6021();
        player.method_6122(class_1268.field_5808, stack);
        // On the sword only field_8475 counts: with field_8600 there is no cooldown, and with
        // field_8475 there is the usual 80.
        player.method_6047().method_7913(world, player, class_1268.field_5808);
        mob.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8600));
        player.method_6090(world, mob);
        assertEquals(0, player.method_7357().remainingTicks(stack));
        mob.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8475));
        player.method_6090(world, mob);
        assertEquals(80, player.method_7357().remainingTicks(stack));
    }

    private static String hud(int timeUsed) {
        NautilusLongswordItem.timeUsed = timeUsed;
        // Sets the shared counter directly and renders the HUD once; nothing drawn gives "",
        // otherwise there is exactly one full 320 by 240 draw at y 15, returned without its folder
        // and extension.
        List<class_332.Draw> draws = class_310.method_1551().renderHud(0).draws;
        if (draws.isEmpty()) {
            return "";
        }
        assertEquals(1, draws.size());
        class_332.Draw draw = draws.get(0);
        assertEquals(List.of(0, 15, 320, 240, 320, 240), List.of(draw.x(), draw.y(), draw.width(), draw.height(), draw.textureWidth(), draw.textureHeight()));
        return draw.texture().method_12832().replace("textures/gui/", "").replace(".png", "");
    }

    private static String icons() {
        // Samples the counter at 8, 0 and -1; two spaces alone mean no icon at any of them.
        return hud(8) + " " + hud(0) + " " + hud(-1);
    }

    /** The client player holds a new sword with the enchantment and starts using it. */
    private static class_746 using(class_5321<class_1887> enchantment, boolean abyssal) {
        class_310 client = class_310.method_1551();
        // A new client world on each call, in first person; the assertion shows no icon before use
        // starts.
        class_746 player = client.joinWorld(new class_638(Game.world()));
        client.field_1690.method_31043(class_5498.field_26664);
        class_1799 stack = sword(client.field_1687, enchantment);
        stack.method_57379(ModItemComponents.IS_ABYSSAL, abyssal);
        player.method_6122(class_1268.field_5808, stack);
        assertEquals("  ", icons());
        stack.method_7913(client.field_1687, player, class_1268.field_5808);
        return player;
    }

    @Test
    void chargeIconShowsTheChargeLookingDown() {
        List<String> shown = new ArrayList<>();
        for (class_5321<class_1887> enchantment : Arrays.asList(null, ModEnchantmentEffects.SHOCKWAVE, ModEnchantmentEffects.SPOUT)) {
            for (boolean abyssal : new boolean[] {false, true}) {
                using(enchantment, abyssal).method_36457(90.0F);
                shown.add(icons());
            }
        }
        // Looking down, a plain sword steps through charge_icon, _2 and _3, and an abyssal one
        // through the evil set; Shockwave shows the round set ending on the plain round icon, and
        // Spout shows none.
        assertEquals(List.of("charge_icon charge_icon_2 charge_icon_3", "evil_charge_icon evil_charge_icon_2 evil_charge_icon_3",
                "charge_icon_round_1 charge_icon_round_2 charge_icon_round",
                "evil_charge_icon_round_1 evil_charge_icon_round_2 evil_charge_icon_round", "  ", "  "), shown);

        // Another enchantment before Spout or Shockwave adds no icon of its own
        for (class_5321<class_1887> enchantment : List.of(ModEnchantmentEffects.SPOUT, ModEnchantmentEffects.SHOCKWAVE)) {
            class_746 player = using(class_1893.field_9118, true);
            player.method_6030().method_7978(player.method_73183().method_30349().method_66874(enchantment), 1);
            player.method_36457(90.0F);
            shown.add(icons());
        }
        // Spout still shows nothing, while Shockwave added after another enchantment shows the
        // abyssal round set.
        assertEquals(List.of("  ", "evil_charge_icon_round_1 evil_charge_icon_round_2 evil_charge_icon_round"), shown.subList(6, 8));
    }

    @Test
    void shockwaveChargeIconIsPlainUnlessLookingDownAndHiddenInThirdPersonOrSneaking() {
        // At pitch 89, Shockwave shows the plain charge set; sneaking or the third-person view
        // hides it.
        using(ModEnchantmentEffects.SHOCKWAVE, true).method_36457(89.0F);
        assertEquals("evil_charge_icon evil_charge_icon_2 evil_charge_icon_3", icons());
        class_746 player = using(ModEnchantmentEffects.SHOCKWAVE, false);
        player.method_36457(89.0F);
        assertEquals("charge_icon charge_icon_2 charge_icon_3", icons());
        player.method_5660(true);
        assertEquals("  ", icons());
        player.method_5660(false);
        class_310.method_1551().field_1690.method_31043(class_5498.field_26665);
        assertEquals("  ", icons());
        // First person is restored for the tests that follow.
        class_310.method_1551().field_1690.method_31043(class_5498.field_26664);
    }
}
