/* Stand-in for Minecraft's DataComponentTypes (the game's own stack components), so that the mod builds and runs here. */
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9334 {
    /**
     * Codec.INT, unlike the game's codec, which allows only 1 to 99.
     */
    public static final class_9331<Integer> field_50071 = register("max_stack_size", Codec.INT, class_9135.field_49675);
    public static final class_9331<Integer> field_50072 = register("max_damage", Codec.INT, class_9135.field_49675);
    public static final class_9331<Integer> field_49629 = register("damage", Codec.INT, class_9135.field_49675);
    public static final class_9331<class_9304> field_49633 = register("enchantments", class_9304.CODEC, class_9304.PACKET_CODEC);
    /**
     * No codecs, unlike the game's component.
     */
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", null, null);
    public static final class_9331<Integer> field_55882 = register("enchantable", Codec.INT, class_9135.field_49675);
    public static final class_9331<Boolean> field_56399 = register("damage_resistant", Codec.BOOL, class_9135.field_48547);

    private static <T> class_9331<T> register(String id, Codec<T> codec, class_9139<class_9129, T> packetCodec) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60654(id), class_9331.<T>method_57873().method_57881(codec).method_57882(packetCodec).method_57880());
    }
}
