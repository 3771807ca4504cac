/* Stand-in for Minecraft's Perspective (camera view mode), so that the mod builds and runs here. */
package net.minecraft;

public enum class_5498 {
    field_26664,
    field_26665;

    public boolean method_31034() {
        return this == field_26664;
    }
}
