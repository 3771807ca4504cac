/* Stand-in for Minecraft's Item: its default components and the hooks the game calls on use, usage ticks, release, use on a block and tooltips. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 {
    public static final class_2960 field_8006 = class_2960.method_60654("base_attack_damage");
    public static final class_2960 field_8001 = class_2960.method_60654("base_attack_speed");

    final Map<class_9331<?>, Object> components;

    /**
     * Settings without a key set through method_63686 still make an item here, unlike Minecraft,
     * which fails when an item's id is not set.
     */
    public class_1792(class_1793 settings) {
        this.components = new LinkedHashMap<>(settings.components);
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    /** A plain item adds no lines of its own; the mod's items add theirs first and then call this. */
    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }

    public static class class_1793 {
        /**
         * Only the stack size is a default here, while Minecraft also gives every item defaults
         * such as empty enchantments and lore.
         */
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>(Map.of(class_9334.field_50071, 64));
        class_5321<class_1792> key;

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            return method_57349(class_9334.field_50071, maxCount);
        }

        public class_1793 method_7895(int maxDamage) {
            return method_57349(class_9334.field_50072, maxDamage).method_57349(class_9334.field_49629, 0).method_7889(1);
        }

        public class_1793 method_57348(class_9285 modifiers) {
            return method_57349(class_9334.field_49636, modifiers);
        }

        public class_1793 method_61649(int enchantability) {
            return method_57349(class_9334.field_55882, enchantability);
        }

        public class_1793 method_24359() {
            return method_57349(class_9334.field_56399, true);
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return method_7895(material.comp_2929()).method_61649(material.comp_2932()).method_57348(class_9285.method_57480()
                    .method_57487(class_5134.field_23721, new class_1322(field_8006, attackDamage + material.comp_2931(), class_1322.class_1323.field_6328), class_9274.field_49217)
                    .method_57487(class_5134.field_23723, new class_1322(field_8001, attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217)
                    .method_57486());
        }
    }
}
