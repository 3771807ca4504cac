/*
 * Adds extra item drops to three vanilla loot tables through Fabric's loot events. The MODIFY
 * handler leaves the small underwater ruin chest's own pools in place and appends two new pools to
 * it, one for ANCIENT_BINDING_GOO and one for class_1802.field_8864. The REPLACE handler swaps
 * both archaeology tables for a new table with a single pool, holding the original first pool's
 * entries plus the goo. Neither handler exists until modifyLootTables is called, and each matches
 * tables by comparing the event id against the constant ids.
 */
package net.pririria.sea_weapon.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.pririria.sea_weapon.items.ModItems;
import net.minecraft.class_141;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;
import net.minecraft.class_79;

public class ModLootTableModifiers {
    private static final class_2960 SUSPICIOUS_SAND_ID = new class_2960("minecraft", "archaeology/ocean_ruin_warm");

    private static final class_2960 SUSPICIOUS_GRAVEL_ID = new class_2960("minecraft", "archaeology/ocean_ruin_cold");

    private static final class_2960  SMALL_RUIN_ID = new class_2960("minecraft", "chests/underwater_ruin_small");

    public static void modifyLootTables(){
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Any other id falls through with the builder untouched.
            if(SMALL_RUIN_ID.equals(id)){

                class_55.class_56 gooPoolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(0.25f))
                        .method_351(class_77.method_411(ModItems.ANCIENT_BINDING_GOO))
                        .apply(class_141.method_621(class_5662.method_32462(1f, 1f)).method_515());

                // Each pool is built and added on its own, so the goo pool and the field_8864 pool
                // are rolled apart from each other and from the chest's existing pools.
                tableBuilder.pool(gooPoolBuilder.method_355());

                class_55.class_56 seashellPoolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(0.1f))
                        .method_351(class_77.method_411(class_1802.field_8864))
                        .apply(class_141.method_621(class_5662.method_32462(1f, 1f)).method_515());

                tableBuilder.pool(seashellPoolBuilder.method_355());
            }
        });

        // Rebuild the archaeology tables from their first pool's entries plus the goo
        LootTableEvents.REPLACE.register((resourceManager, lootManager, id, original, source) -> {
            if (SUSPICIOUS_SAND_ID.equals(id)) {
                // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
                // before add; without the copy, add throws UnsupportedOperationException.
                // field_943 must hold at least one pool or this line throws. Only that pool's
                // entries carry over, not its other settings or any later pools.
                List<class_79> entries = new ArrayList<>(Arrays.asList(original.field_943[0].field_953));
                entries.add(class_77.method_411(ModItems.ANCIENT_BINDING_GOO).method_419());

                class_55.class_56 pool = class_55.method_347()
                        .with(entries);

                return class_52.method_324().method_336(pool).method_338();
            }
            else if (SUSPICIOUS_GRAVEL_ID.equals(id)) {
                List<class_79> entries = new ArrayList<>(Arrays.asList(original.field_943[0].field_953));
                entries.add(class_77.method_411(ModItems.ANCIENT_BINDING_GOO).method_419());

                class_55.class_56 pool = class_55.method_347()
                        .with(entries);
                return class_52.method_324().method_336(pool).method_338();
            }
            // Returning null tells Fabric to keep the original table for every other id.
            return null;
        });
    }
}
