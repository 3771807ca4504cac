/* Stand-in for Minecraft's EnchantmentHelper: reads levels and effects from a stack's enchantments component. */
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class class_1890 {
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.method_58695(class_9334.field_49633, class_9304.field_49385).method_57536(enchantment);
    }

    private static float sum(class_1799 stack, class_9331<class_9723> type) {
        float total = 0;
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : stack.method_58695(class_9334.field_49633, class_9304.field_49385).method_57539()) {
            class_9723 value = entry.getKey().comp_349().effect(type);
            if (value != null) {
                total += value.method_60188(entry.getIntValue());
            }
        }
        return total;
    }

    public static float method_60123(class_1799 stack, class_1309 user) {
        return sum(stack, class_9701.TRIDENT_SPIN_ATTACK_STRENGTH);
    }

    public static int method_60169(class_3218 world, class_1799 stack, class_1297 user) {
        return (int) sum(stack, class_9701.TRIDENT_RETURN_ACCELERATION);
    }

    public static <T> Optional<T> method_60165(class_1799 stack, class_9331<List<T>> type) {
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : stack.method_58695(class_9334.field_49633, class_9304.field_49385).method_57539()) {
            List<T> values = entry.getKey().comp_349().effect(type);
            if (values != null && !values.isEmpty()) {
                return Optional.of(values.get(Math.min(entry.getIntValue(), values.size()) - 1));
            }
        }
        return Optional.empty();
    }

    /** The damage a weapon deals: the stand-in's enchantments carry no damage effects, so the base damage stands. */
    public static float method_60120(class_3218 world, class_1799 weapon, class_1297 target, class_1282 source, float baseDamage) {
        return baseDamage;
    }

    /** Post-attack effects of the weapon's enchantments; the stand-in's enchantments carry none. */
    public static void method_63016(class_3218 world, class_1297 target, class_1282 source, class_1799 weapon, Consumer<class_1792> onBreak) {
    }

    /** Block-hit effects of the weapon's enchantments; the stand-in's enchantments carry none. */
    public static void method_60124(class_3218 world, class_1799 stack, class_1309 owner, class_1297 entity, class_1304 slot, class_243 pos, class_2680 state, Consumer<class_1792> onBreak) {
    }
}
