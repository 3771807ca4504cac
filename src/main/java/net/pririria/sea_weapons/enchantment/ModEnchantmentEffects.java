/*
 * Builds four class_5321 keys in class_7924.field_41265 for sea_weapons ids, and registers each
 * effect record's MapCodec in class_7923.field_51834 under an id ending in _effect. The key fields
 * are only constructed by of; no registry call touches them. The codec registrations run as static
 * initializers, so they happen when the class is first initialized. For example, that happens on
 * the first call to the empty registerModEnchantmentEffects or the first read of a non-constant
 * field.
 */
package net.pririria.sea_weapons.enchantment;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9721;

public class ModEnchantmentEffects {
    /**
     * Key and codec are declared in pairs, and initializers run top to bottom: SPOUT,
     * SPOUT_EFFECT, SHOCKWAVE, and so on.
     */
    public static final class_5321<class_1887> SPOUT = of("spout");
    public static MapCodec<? extends class_9721> SPOUT_EFFECT =
            registerEntityEffect("spout_effect", SpoutEnchantmentEffect.CODEC);

    public static final class_5321<class_1887> SHOCKWAVE = of("shockwave");
    public static MapCodec<? extends class_9721> SHOCKWAVE_EFFECT =
            registerEntityEffect("shockwave_effect", ShockwaveEnchantmentEffect.CODEC);

    public static final class_5321<class_1887> SWING = of("swing");
    public static MapCodec<? extends class_9721> SWING_EFFECT =
            registerEntityEffect("swing_effect", SwingEnchantmentEffect.CODEC);

    /**
     * The key path is "forceful", but the codec below is registered as "forcefull_effect".
     * Anything that looks either one up must use its exact spelling.
     */
    public static final class_5321<class_1887> FORCEFULL = of("forceful");
    public static MapCodec<? extends class_9721> FORCEFULL_EFFECT =
            registerEntityEffect("forcefull_effect", ForcefullEnchantmentEffect.CODEC);

    /**
     * Creates the key with method_29179 against class_7924.field_41265 and registers nothing.
     */
    private static class_5321<class_1887> of(String path) {
        var id = class_2960.method_60655("sea_weapons", path);
        return class_5321.method_29179(class_7924.field_41265, id);
    }

    /**
     * Registers codec under sea_weapons:name and returns method_10230's result, which becomes the
     * field's value.
     */
    private static MapCodec<? extends class_9721> registerEntityEffect(String name, MapCodec<? extends class_9721> codec) {
        return class_2378.method_10230(class_7923.field_51834, class_2960.method_60655("sea_weapons", name), codec);
    }

    public static void registerModEnchantmentEffects(){

    }
}
