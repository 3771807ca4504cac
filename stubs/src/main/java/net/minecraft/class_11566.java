/* Stand-in for Minecraft's ItemOwner (who holds an item that is drawn), so that the mod builds and runs here. */
package net.minecraft;

public interface class_11566 {
    class_1937 method_73183();

    class_243 method_73189();
}
