/* Stand-in for Fabric API's HudElementRegistry, so that the mod builds and runs here. */
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    /** HUD element ids in drawing order; the game's own parts draw nothing here. */
    private static final List<class_2960> ORDER = new ArrayList<>(List.of(VanillaHudElements.CHAT));
    private static final Map<class_2960, HudElement> ELEMENTS = new HashMap<>();

    public static void attachElementBefore(class_2960 beforeThis, class_2960 id, HudElement element) {
        int index = ORDER.indexOf(beforeThis);
        if (index < 0) {
            throw new IllegalArgumentException("No HUD element " + beforeThis);
        }
        ORDER.add(index, id);
        ELEMENTS.put(id, element);
    }

    public static java.util.Set<class_2960> ids() {
        return ELEMENTS.keySet();
    }

    /** Draws every registered element in order; the client calls it when the HUD renders. */
    public static void render(class_332 context, class_9779 tickCounter) {
        for (class_2960 id : ORDER) {
            HudElement element = ELEMENTS.get(id);
            if (element != null) {
                element.render(context, tickCounter);
            }
        }
    }
}
