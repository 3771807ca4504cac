/* Stand-in for Minecraft's BlockPos (integer block coordinates), so that the mod builds and runs here. */
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_243 method_46558() {
        return new class_243(method_10263 + 0.5, method_10264 + 0.5, method_10260 + 0.5);
    }

    public class_243 method_60913(class_243 pos) {
        return pos.method_1031(-method_10263, -method_10264, -method_10260);
    }
}
