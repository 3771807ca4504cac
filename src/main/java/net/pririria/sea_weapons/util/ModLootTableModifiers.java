/*
 * Adds two extra pools to one loot table through Fabric's LootTableEvents.MODIFY. modifyLootTables
 * must be called during initialisation so the listener is in place when tables are built. Both
 * pools use method_352 with 1.0 and a count from 1 to 1; they differ only in the method_932 value
 * (0.25 for ANCIENT_BINDING_GOO, 0.1 for the seashell item).
 */
package net.pririria.sea_weapons.util;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.pririria.sea_weapons.items.ModItems;
import net.minecraft.class_141;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class ModLootTableModifiers {
    public static void modifyLootTables() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // The listener is called for every loot table; only the one whose key equals
            // class_39.field_397 is changed, all others pass through untouched.
            if (class_39.field_397.equals(key)) {

                // --- ANCIENT BINDING GOO ---
                class_55.class_56 gooPoolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0F))
                        .method_356(class_219.method_932(0.25F))
                        .method_351(class_77.method_411(ModItems.ANCIENT_BINDING_GOO))

                        .apply(class_141.method_621(class_5662.method_32462(1.0F, 1.0F)).method_515());
                // Handed to tableBuilder inside this branch, so the pool only joins the table that
                // matched the key.
                tableBuilder.method_336(gooPoolBuilder);
                gooPoolBuilder.method_355();

                // --- Seashell ---
                class_55.class_56 seashellPoolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1.0F))
                        .method_356(class_219.method_932(0.1F))
                        .method_351(class_77.method_411(class_1802.field_8864))
                        .apply(class_141.method_621(class_5662.method_32462(1.0F, 1.0F)).method_515());
                // Same pattern as the goo pool, but with 0.1 passed to method_932 instead of 0.25.
                tableBuilder.method_336(seashellPoolBuilder);
                seashellPoolBuilder.method_355();
            }
        });
    }
}
