/* Stand-in for Minecraft's numeric item model property, so that the mod builds and runs here. */
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_1800 {
    float method_65644(class_1799 stack, class_638 world, class_11566 owner, int seed);

    MapCodec<? extends class_1800> method_65643();
}
