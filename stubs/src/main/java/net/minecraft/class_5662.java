/* Stand-in for Minecraft's UniformLootNumberProvider, so that the mod builds and runs here. */
package net.minecraft;

public record class_5662(float min, float max) implements class_5658 {
    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    public float method_32454(class_5819 random) {
        return min + random.method_43057() * (max - min);
    }
}
