/* Stand-in for Minecraft's VertexConsumerProvider, so that the mod builds and runs here; it keeps one consumer per layer. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4597 {
    public final Map<class_1921, class_4588> consumers = new LinkedHashMap<>();

    public class_4588 method_73477(class_1921 layer) {
        return consumers.computeIfAbsent(layer, l -> new class_4588());
    }
}
