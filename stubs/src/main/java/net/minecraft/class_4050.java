/* Stand-in for Minecraft's EntityPose, so that the mod builds and runs here. */
package net.minecraft;

public enum class_4050 {
    field_18076
}
