/*
 * Defines the single-level enchantment registered as "shockwave". method_8192 accepts only
 * NAUTILUS_LONGSWORD stacks, and method_8180 adds no exclusions beyond the superclass's.
 */
package net.pririria.sea_weapon.enchantment;

import net.pririria.sea_weapon.items.ModItems;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class ShockwaveEnchantment extends class_1887 {
    public ShockwaveEnchantment(class_1887.class_1888 weight, class_1886 type, class_1304... slotTypes) {
        super(weight, type, slotTypes);
    }

    @Override
    public int method_8183() {
        return 1;
    }

    protected boolean method_8180(class_1887 other) {
        // Pure delegation, so no extra enchantment is ruled out from this side.
        return super.method_8180(other);
    }

    public boolean method_8192(class_1799 stack) {
        // Checks for ModItems.NAUTILUS_LONGSWORD, the same item SpoutEnchantment accepts.
        return stack.method_31574(ModItems.NAUTILUS_LONGSWORD);
    }
    @Override
    public boolean method_25950() {
        return true;
    }
}
