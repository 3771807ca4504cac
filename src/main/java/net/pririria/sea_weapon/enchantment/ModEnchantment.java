/*
 * Creates four enchantments and registers each one in class_7923.field_41176 under the sea_weapons
 * namespace while this class's static fields initialize. The fields keep whatever register
 * returns, and the enchantment classes compare against those fields. Calling the empty
 * registerModEnchantments is enough to run that initialization.
 */
package net.pririria.sea_weapon.enchantment;

import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEnchantment {
        /**
         * SWING is built before HEAVY exists. SwingEnchantment reads ModEnchantment.HEAVY only
         * when method_8180 runs, not during construction, so this order works.
         */
        public static class_1887 SWING = register("swing", new SwingEnchantment(class_1887.class_1888.field_9088, class_1886.field_9073));
        /**
         * The field is named HEAVY but the registry id is "forceful". HeavyEnchantment and
         * SwingEnchantment both refer to this field.
         */
        public static class_1887 HEAVY = register("forceful", new HeavyEnchantment(class_1887.class_1888.field_9087, class_1886.field_9073));
        public static class_1887 SHOCKWAVE = register("shockwave", new ShockwaveEnchantment(class_1887.class_1888.field_9090, class_1886.field_9074));
        public static class_1887 SPOUT = register("spout", new SpoutEnchantment(class_1887.class_1888.field_9088, class_1886.field_9074));

        private static class_1887 register(String name, class_1887 enchantment) {
                // Every id shares the "sea_weapons" namespace. Only name varies, so each name must
                // be distinct.
                return class_2378.method_10230(class_7923.field_41176, new class_2960("sea_weapons", name), enchantment);
        }

        public static void registerModEnchantments() {
        }
}
