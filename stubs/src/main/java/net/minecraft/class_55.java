/* Stand-in for Minecraft's LootPool: rolls its entries a number of times, each when its conditions pass. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_55(class_5658 rolls, List<class_219> conditions, List<class_77> entries, List<class_141> functions) {
    public static class_56 method_347() {
        return new class_56();
    }

    public void roll(List<class_1799> drops, class_5819 random) {
        int times = Math.round(rolls.method_32454(random));
        // Each roll adds every entry and tests the conditions again, where Minecraft picks one
        // entry by weight per roll and tests the pool's conditions once.
        for (int i = 0; i < times; i++) {
            if (conditions.stream().allMatch(condition -> condition.test(random))) {
                for (class_77 entry : entries) {
                    class_1799 stack = new class_1799(entry.item());
                    for (class_141 function : functions) {
                        stack = function.apply(stack, random);
                    }
                    drops.add(stack);
                }
            }
        }
    }

    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1.0F);
        private final List<class_219> conditions = new ArrayList<>();
        private final List<class_77> entries = new ArrayList<>();
        private final List<class_141> functions = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_356(class_219 condition) {
            conditions.add(condition);
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        public class_56 apply(class_141 function) {
            functions.add(function);
            return this;
        }

        public class_55 method_355() {
            return new class_55(rolls, List.copyOf(conditions), List.copyOf(entries), List.copyOf(functions));
        }
    }
}
