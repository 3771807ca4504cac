/*
 * Registers three model predicates in the "sea_weapons" namespace, each returning 1.0F or 0.0F.
 * Each one reads the entity's hand rather than the stack passed in. "blocking" and "using_chain"
 * return 1.0F while method_6115 is true and the stack in the method_6058 hand is that same item.
 * "spouting" also needs a SPOUT level above zero on that stack.
 */
package net.pririria.sea_weapon.util;

import net.pririria.sea_weapon.enchantment.ModEnchantment;
import net.pririria.sea_weapon.items.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

public class ModModelPredicates {

    public static void registerModelPredicates() {

        class_5272.method_27879(ModItems.NAUTILUS_LONGSWORD, new class_2960("sea_weapons", "blocking"),
                (stack, world, entity, seed) -> {
                    assert entity != null;
                    // Asserts run only when the JVM enables them, so this null check is what makes
                    // a missing entity return 0.0F.
                    if (entity != null && entity.method_6115()) {
                        class_1268 hand = entity.method_6058();
                        if (entity.method_5998(hand).method_7909() == ModItems.NAUTILUS_LONGSWORD) {
                            return 1.0F;
                        }
                    }
                    return 0.0F;
                });

        class_5272.method_27879(ModItems.NAUTILUS_LONGSWORD, new class_2960("sea_weapons", "spouting"),
                (stack, world, entity, seed) -> {
                    assert entity != null;
                    if (entity != null && entity.method_6115()) {
                        class_1268 hand = entity.method_6058();
                        // The hand stack is fetched twice, once for the item test and once for the
                        // SPOUT level. The && skips the level lookup when the item does not match.
                        if (entity.method_5998(hand).method_7909() == ModItems.NAUTILUS_LONGSWORD && class_1890.method_8225(ModEnchantment.SPOUT, entity.method_5998(hand)) > 0) {
                            return 1.0F;
                        }
                    }
                    return 0.0F;
                });
        class_5272.method_27879(ModItems.ANCHOR_HAMMER, new class_2960("sea_weapons", "using_chain"),
                (stack, world, entity, seed) -> {
                    assert entity != null;
                    if (entity != null && entity.method_6115()) {
                        class_1268 hand = entity.method_6058();
                        if (entity.method_5998(hand).method_7909() == ModItems.ANCHOR_HAMMER) {
                            return 1.0F;
                        }
                    }
                    return 0.0F;
                });
    }
}
