/* Stand-in for Minecraft's ItemDisplayContext, so that the mod builds and runs here. */
package net.minecraft;

public enum class_811 {
    /** Shown as a fixed object in the world. */
    field_4320
}
