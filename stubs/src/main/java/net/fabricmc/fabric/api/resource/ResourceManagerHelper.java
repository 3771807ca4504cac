/* Stand-in for Fabric API's ResourceManagerHelper: offers a mod's resourcepacks/<name> folder as a built-in pack. */
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;

public final class ResourceManagerHelper {
    public record BuiltinPack(class_2960 id, ModContainer mod, ResourcePackActivationType activationType) {
    }

    /**
     * BUILTIN_PACKS is a public list only in this stub; Fabric API keeps registered built-in packs
     * internal.
     */
    public static final List<BuiltinPack> BUILTIN_PACKS = new ArrayList<>();

    public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, ResourcePackActivationType activationType) {
        if (container.findPath("resourcepacks/" + id.method_12832()).isEmpty()) {
            return false;
        }
        BUILTIN_PACKS.add(new BuiltinPack(id, container, activationType));
        return true;
    }
}
