/*
 * Checks what a started world reads from the mod's data: the maximum levels of its four
 * enchantments, 1 for Swing, Shockwave and Spout and 3 for Forcefull, and the tags on the hammer
 * and longsword. It also checks that the source createWavedDamage builds for a mob passes
 * method_49708 for WAVE_DAMAGE.
 */
package net.pririria.sea_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.util.ModTags;

import org.junit.jupiter.api.Test;

class DataTest {
    @Test
    void startedWorldReadsTheModsData() {
        class_3218 world = Game.world();
        assertEquals(1, world.method_30349().method_66874(ModEnchantmentEffects.SWING).comp_349().maxLevel());
        assertEquals(3, world.method_30349().method_66874(ModEnchantmentEffects.FORCEFULL).comp_349().maxLevel());
        assertEquals(1, world.method_30349().method_66874(ModEnchantmentEffects.SHOCKWAVE).comp_349().maxLevel());
        assertEquals(1, world.method_30349().method_66874(ModEnchantmentEffects.SPOUT).comp_349().maxLevel());
        assertTrue(new class_1799(ModItems.ANCHOR_HAMMER).method_31573(ModTags.Items.ANCHOR_HAMMERS));
        assertTrue(new class_1799(ModItems.NAUTILUS_LONGSWORD).method_31573(ModTags.Items.NAUTILUS_LONGSWORDS));
        assertTrue(SeaWeapons.createWavedDamage(Game.mob(world, class_1299.field_6051, 0, 1, 0)).method_49708(SeaWeapons.WAVE_DAMAGE));
        // No data defines this key, and the lookup throws IllegalStateException instead of giving
        // null, so Game.stack can only enchant with keys that exist.
        class_5321<class_1887> missing = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("sea_weapons", "missing"));
        assertThrows(IllegalStateException.class, () -> world.method_30349().method_66874(missing));
    }
}
