/*
 * Checks what the mod adds outside its own items: drops in one loot table, entries in three
 * creative tabs, and a built-in resource pack. Each test calls Game.world() only to start the mod.
 */
package net.pririria.sea_weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7924;
import net.pririria.sea_weapons.items.ModItems;

import org.junit.jupiter.api.Test;

class LootAndTabsTest {
    @Test
    void treasureTableGainsGooAndShellAtTheirChances() {
        Game.world();
        class_52 table = class_52.load(class_39.field_397);
        assertEquals(2, table.pools().size());
        // A fixed seed keeps the counts repeatable. Over 10000 rolls, goo is expected about 2500
        // times (a quarter, within 150) and the shell item about 1000 times (a tenth, within 100),
        // each as a single item.
        class_5819 random = class_5819.method_43049(42L);
        int goo = 0;
        int shells = 0;
        for (int i = 0; i < 10000; i++) {
            for (class_1799 drop : table.generate(random)) {
                assertEquals(1, drop.method_7947());
                goo += drop.method_31574(ModItems.ANCIENT_BINDING_GOO) ? 1 : 0;
                shells += drop.method_31574(class_1802.field_8864) ? 1 : 0;
            }
        }
        assertEquals(2500, goo, 150);
        assertEquals(1000, shells, 100);
        // A table the mod does not touch loads with no pools.
        class_5321<class_52> other = class_5321.method_29179(class_7924.field_50079, class_2960.method_60654("chests/other"));
        assertTrue(class_52.load(other).pools().isEmpty());
    }

    private static List<class_1792> items(class_5321<net.minecraft.class_1761> group) {
        return class_7706.buildEntries(group).stream().map(class_1799::method_7909).toList();
    }

    @Test
    void creativeTabsListTheItemsAfterTheirNeighbours() {
        Game.world();
        // Each tab lists first the existing item the mod's items follow, so the order checks where
        // they are placed.
        assertEquals(List.of(class_1802.field_8547, ModItems.NAUTILUS_LONGSWORD, ModItems.ANCHOR_HAMMER), items(class_7706.field_40202));
        assertEquals(List.of(class_1802.field_22026, ModItems.ANCIENT_VINE), items(class_7706.field_41060));
        assertEquals(List.of(class_1802.field_8600, ModItems.ANCIENT_BINDING_GOO, ModItems.ANCHOR_HANDLE, ModItems.HAMMER_HEAD, class_1802.field_8864), items(class_7706.field_41062));
    }

    @Test
    void firstModelsIsABuiltInPackOffByDefault() {
        Game.world();
        // NORMAL in Fabric's resource API leaves the pack for the user to turn on, which is how it
        // starts off.
        ResourceManagerHelper.BuiltinPack pack = ResourceManagerHelper.BUILTIN_PACKS.get(0);
        assertEquals(class_2960.method_60655("sea_weapons", "first_models"), pack.id());
        assertEquals("sea_weapons", pack.mod().getId());
        assertEquals(ResourcePackActivationType.NORMAL, pack.activationType());
    }
}
