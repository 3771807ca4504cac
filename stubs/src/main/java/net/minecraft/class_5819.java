/* Stand-in for Minecraft's Random, so that the mod builds and runs here. */
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    public class_5819(long seed) { this.random = new Random(seed); }

    public static class_5819 method_43049(long seed) { return new class_5819(seed); }

    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
}
