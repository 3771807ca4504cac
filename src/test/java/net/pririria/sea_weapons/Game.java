/*
 * Test fixture that starts the mod through the Fabric launcher and builds what tests act on: a
 * server world with a stone floor, players and mobs added to it, enchanted stacks, and a use on a
 * block. It also reads back tooltip lines, played-sound counts and entities of a type. Tests call
 * world() first, since it does the starting and clears the client's world and player.
 */
package net.pririria.sea_weapons;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3965;
import net.minecraft.class_5321;

/** Starts the mod once and sets up worlds, players and mobs for the tests, as the game would. */
final class Game {
    private Game() {
    }

    /** A new server world on a stone floor at y = 0; the client is not connected to it. */
    static class_3218 world() {
        Launcher.start();
        // Cleared so a client joined in an earlier test is gone; tests that need a client join
        // after this call.
        class_310.method_1551().field_1687 = null;
        class_310.method_1551().field_1724 = null;
        class_3218 world = new class_3218();
        // An 81 by 81 floor, with x and z from -40 to 40, reaching past every position the tests
        // use, such as z = 13.
        for (int x = -40; x <= 40; x++) {
            for (int z = -40; z <= 40; z++) {
                world.method_8501(new class_2338(x, 0, z), class_2246.field_10340.method_9564());
            }
        }
        return world;
    }

    /**
     * Adds a new player at (x, y, z) holding stack in the main hand; the tests pass y = 1, the
     * layer above the floor.
     */
    static class_3222 player(class_3218 world, class_1799 stack, double x, double y, double z) {
        class_3222 player = new class_3222(world);
        player.method_5814(x, y, z);
        player.method_24830(true);
        player.method_6122(class_1268.field_5808, stack);
        world.method_8649(player);
        return player;
    }

    static class_1309 mob(class_1937 world, class_1299<class_1309> type, double x, double y, double z) {
        class_1309 mob = type.method_5883(world);
        mob.method_5814(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    static class_1799 stack(class_1792 item, class_1937 world, class_5321<class_1887> enchantment, int level) {
        class_1799 stack = new class_1799(item);
        // A null enchantment gives a plain stack; an unknown key makes the lookup throw.
        if (enchantment != null) {
            stack.method_7978(world.method_30349().method_66874(enchantment), level);
        }
        return stack;
    }

    /** The player uses the main-hand stack on the top of the block at pos. */
    static class_1269 useOn(class_3222 player, class_2338 pos) {
        return player.method_6047().method_7981(new class_1838(player, class_1268.field_5808, new class_3965(pos.method_46558().method_1031(0, 0.5, 0), pos, false)));
    }

    static List<class_2561> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, class_1792.class_9635.DEFAULT, class_10712.DEFAULT, lines::add, class_1836.BASIC);
        return lines;
    }

    /**
     * Zero or negative ticks do nothing.
     */
    static void tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    /**
     * Counts by identity over every sound the world has recorded, so a later count includes the
     * sounds an earlier one saw.
     */
    static long sounds(class_1937 world, class_3414 sound) {
        return world.playedSounds.stream().filter(played -> played.sound() == sound).count();
    }

    /**
     * isInstance keeps subclasses of type too.
     */
    static <T extends class_1297> List<T> all(class_1937 world, Class<T> type) {
        return world.method_18112().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
