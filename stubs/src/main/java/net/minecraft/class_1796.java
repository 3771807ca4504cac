/* Stand-in for Minecraft's ItemCooldownManager: a cooldown per item, counted in its own ticks. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public void method_62835(class_1799 stack, int duration) {
        ends.put(stack.method_7909(), tick + duration);
    }

    public int remainingTicks(class_1799 stack) {
        return Math.max(0, ends.getOrDefault(stack.method_7909(), tick) - tick);
    }

    public void method_7903() {
        tick++;
    }
}
