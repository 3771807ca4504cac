/* Stand-in for Minecraft's Stat (a stat type for one value), so that the mod builds and runs here. */
package net.minecraft;

public record class_3445<T>(class_3448<T> type, T value) {
}
