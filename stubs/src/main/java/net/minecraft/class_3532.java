/* Stand-in for Minecraft's MathHelper, so that the mod builds and runs here. */
package net.minecraft;

public class class_3532 {
    public static float method_15374(float radians) { return (float) Math.sin(radians); }
    public static float method_15362(float radians) { return (float) Math.cos(radians); }
    public static float method_15355(float value) { return (float) Math.sqrt(value); }
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
