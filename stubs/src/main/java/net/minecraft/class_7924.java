/* Stand-in for Minecraft's RegistryKeys (the keys of the registries), so that the mod builds and runs here. */
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Declares only ten registry keys, where Minecraft's RegistryKeys has one for every registry.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(class_2960.method_60654("item"));
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(class_2960.method_60654("block"));
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.method_29180(class_2960.method_60654("entity_type"));
    public static final class_5321<class_2378<class_2396<?>>> field_41210 = class_5321.method_29180(class_2960.method_60654("particle_type"));
    public static final class_5321<class_2378<class_9331<?>>> field_49659 = class_5321.method_29180(class_2960.method_60654("data_component_type"));
    public static final class_5321<class_2378<class_9331<?>>> field_51833 = class_5321.method_29180(class_2960.method_60654("enchantment_effect_component_type"));
    public static final class_5321<class_2378<MapCodec<? extends class_9721>>> field_51835 = class_5321.method_29180(class_2960.method_60654("enchantment_entity_effect_type"));
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.method_29180(class_2960.method_60654("enchantment"));
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.method_29180(class_2960.method_60654("damage_type"));
    public static final class_5321<class_2378<class_52>> field_50079 = class_5321.method_29180(class_2960.method_60654("loot_table"));
}
