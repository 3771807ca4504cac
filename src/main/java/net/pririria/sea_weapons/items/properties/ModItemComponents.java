/*
 * Registers the mod's four custom item-stack components during static initialisation of this
 * class, in declaration order. Two are boolean flags and two are integer skin indices. The
 * property classes and render mixins read them back from stacks.
 */
package net.pririria.sea_weapons.items.properties;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public class ModItemComponents {
    /**
     * Each component gets a persistent codec for saving and a packet codec for syncing. Both must
     * be set so the value survives saving and reaches the client.
     */
    public static final class_9331<Boolean> IS_ABYSSAL = register("is_abyssal", (builder) -> {
        return builder.method_57881(Codec.BOOL).method_57882(class_9135.field_48547).method_59871();
    });
    public static final class_9331<Boolean> IS_OUT = register("is_out", (builder) -> {
        return builder.method_57881(Codec.BOOL).method_57882(class_9135.field_48547).method_59871();
    });
    public static final class_9331<Integer> ANCHOR_HAMMER_SKIN = register("anchor_hammer_skin", (builder) -> {
        return builder.method_57881(Codec.INT).method_57882(class_9135.field_49675).method_59871();
    });
    public static final class_9331<Integer> ANCIENT_VINE_SKIN = register("ancient_vine_skin", (builder) -> {
        return builder.method_57881(Codec.INT).method_57882(class_9135.field_49675).method_59871();
    });



    /**
     * Applies the caller's builder settings to a fresh builder, builds the component type and
     * registers it under the "sea_weapons" namespace. For example, "is_out" becomes
     * sea_weapons:is_out.
     */
    private static <T> class_9331<T> register(String name, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("sea_weapons", name), builderOperator.apply(class_9331.method_57873()).method_57880());
    }


    /**
     * Left empty on purpose. Calling it forces the class to load, which runs the static
     * registrations above before anything reads these fields.
     */
    public static void initialise() {
    }


}
