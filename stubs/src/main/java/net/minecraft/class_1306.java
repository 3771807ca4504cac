/* Stand-in for Minecraft's Arm, so that the mod builds and runs here. */
package net.minecraft;

public enum class_1306 {
    field_6182, field_6183
}
