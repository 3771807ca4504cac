/* Stand-in for Minecraft's ItemGroup (a creative tab), so that the mod builds and runs here. */
package net.minecraft;

public class class_1761 {
}
