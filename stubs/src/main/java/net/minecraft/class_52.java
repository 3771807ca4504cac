/* Stand-in for Minecraft's LootTable: its pools, rolled for drops; loading one lets every loot-table modifier add to it. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;

public record class_52(List<class_55> pools) {
    /** Loads a table: the stand-in has no vanilla loot data, so a table starts empty before the modifiers run. */
    public static class_52 load(class_5321<class_52> key) {
        class_53 builder = new class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, class_5455.get());
        return builder.method_338();
    }

    public List<class_1799> generate(class_5819 random) {
        List<class_1799> drops = new ArrayList<>();
        pools.forEach(pool -> pool.roll(drops, random));
        return drops;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.method_355());
            return this;
        }

        public class_52 method_338() {
            return new class_52(List.copyOf(pools));
        }
    }
}
