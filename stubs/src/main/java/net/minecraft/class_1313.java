/* Stand-in for Minecraft's MovementType, so that the mod builds and runs here. */
package net.minecraft;

public enum class_1313 {
    field_6308
}
