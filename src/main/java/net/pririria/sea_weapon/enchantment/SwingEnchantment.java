/*
 * Defines the single-level enchantment registered as "swing". It applies only to ANCHOR_HAMMER
 * stacks and rejects two class_1893 entries plus HEAVY.
 */
package net.pririria.sea_weapon.enchantment;

import net.pririria.sea_weapon.items.ModItems;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1893;

public class SwingEnchantment extends class_1887 {
    public SwingEnchantment(class_1887.class_1888 weight, class_1886 type, class_1304... slotTypes) {
        super(weight, type, slotTypes);
    }

    @Override
    public int method_8183() {
        return 1;
    }

    protected boolean method_8180(class_1887 other) {
        // Rejects class_1893.field_9104, class_1893.field_9120 and HEAVY. HeavyEnchantment checks
        // only for HEAVY, so this exclusion of HEAVY exists on this side only.
        return super.method_8180(other) && other != class_1893.field_9104 && other != class_1893.field_9120 && other != ModEnchantment.HEAVY;
    }

    public boolean method_8192(class_1799 stack) {
        // Only ANCHOR_HAMMER stacks qualify, matching HeavyEnchantment.
        return stack.method_31574(ModItems.ANCHOR_HAMMER);
    }
    @Override
    public boolean method_25950() {
        return true;
    }
}
