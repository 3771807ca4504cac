/* Stand-in for Minecraft's Identifier (namespace:path), so that the mod builds and runs here. */
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2960(String method_12836, String method_12832) {
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::method_12829, class_2960::toString);

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String path) {
        return new class_2960("minecraft", path);
    }

    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        // No characters are checked here, unlike the game, which throws on an invalid id.
        return colon < 0 ? method_60654(id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return method_12836 + ":" + method_12832;
    }
}
