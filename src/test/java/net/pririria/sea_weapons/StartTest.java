/*
 * Checks that starting the launcher registers the mod's items and that new stacks of three of them
 * carry the expected default component values. The test reads each value straight from a fresh
 * stack: 0 for both skin components, 512 for the built-in component field_50072 of class_9334, and
 * false for both flag components.
 */
package net.pririria.sea_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.pririria.sea_weapons.items.properties.ModItemComponents;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Looks the item up by id in the sea_weapons namespace of the registry in class_7923 and wraps
     * it in a new stack, so only the item's default components are present.
     */
    private static class_1799 registered(String id) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655("sea_weapons", id));
        return new class_1799(item);
    }

    @Test
    void startRegistersItemsWithDefaultComponents() {
        // Runs first so that the registry lookups below find the mod's items.
        Launcher.start();
        class_1799 hammer = registered("anchor_hammer");
        assertEquals(0, hammer.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN));
        assertEquals(512, hammer.method_58694(class_9334.field_50072));
        assertFalse(registered("nautilus_longsword").method_58694(ModItemComponents.IS_ABYSSAL));
        class_1799 vine = registered("ancient_vine");
        assertFalse(vine.method_58694(ModItemComponents.IS_OUT));
        assertEquals(0, vine.method_58694(ModItemComponents.ANCIENT_VINE_SKIN));
    }
}
