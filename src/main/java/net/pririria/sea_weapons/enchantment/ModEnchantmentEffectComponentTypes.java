/*
 * Registers four component types in class_7923.field_51832 under the sea_weapons namespace, one
 * for each effect record. Each builder takes that record's CODEC, turned into a plain codec with
 * codec(). The static fields are assigned during class initialization. Calling the empty
 * registerModEnchantmentEffectComponentTypes initializes the class, which runs all four register
 * calls in declaration order.
 */
package net.pririria.sea_weapons.enchantment;

import java.util.function.UnaryOperator;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ModEnchantmentEffectComponentTypes {

    public static class_9331<SpoutEnchantmentEffect> SPOUT = register(
            "spout",
            builder -> builder.method_57881(SpoutEnchantmentEffect.CODEC.codec())
    );
    public static class_9331<ShockwaveEnchantmentEffect> SHOCKWAVE = register(
            "shockwave",
            builder -> builder.method_57881(ShockwaveEnchantmentEffect.CODEC.codec())
    );
    public static class_9331<SwingEnchantmentEffect> SWING = register(
            "swing",
            builder -> builder.method_57881(SwingEnchantmentEffect.CODEC.codec())
    );
    /**
     * The registered id is the string "forceful", not the field name.
     */
    public static class_9331<ForcefullEnchantmentEffect> FORCEFULL = register(
            "forceful",
            builder -> builder.method_57881(ForcefullEnchantmentEffect.CODEC.codec())
    );

    /**
     * Starts from a fresh builder from class_9331.method_57873 and lets builderOperator configure
     * it. The result is built with method_57880 and registered under sea_weapons:id. The value
     * method_10230 returns is what the public field holds.
     */
    private static <T>class_9331<T> register(String id, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10230(class_7923.field_51832, class_2960.method_60655("sea_weapons", id), builderOperator.apply(class_9331.method_57873()).method_57880());
    }

    public static void registerModEnchantmentEffectComponentTypes() {

    }
}
