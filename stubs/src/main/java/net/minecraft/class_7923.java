/* Stand-in for Minecraft's Registries (the game's static registries), so that the mod builds and runs here. */
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Declares only seven registries, where Minecraft's Registries holds every static registry of the
 * game.
 */
public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.field_41266);
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>(class_7924.field_41210);
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(class_7924.field_49659);
    public static final class_2378<class_9331<?>> field_51832 = new class_2378<>(class_7924.field_51833);
    public static final class_2378<MapCodec<? extends class_9721>> field_51834 = new class_2378<>(class_7924.field_51835);
}
