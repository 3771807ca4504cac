/* Stand-in for Minecraft's TooltipType, so that the mod builds and runs here. */
package net.minecraft;

public enum class_1836 {
    BASIC, ADVANCED
}
