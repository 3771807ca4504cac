/* Stand-in for Minecraft's TrackedDataHandler (the kind of value a tracked slot holds), so that the mod builds and runs here. */
package net.minecraft;

public record class_2941<T>(Class<T> type) {
}
