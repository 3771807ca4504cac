/* Stand-in for Minecraft's RandomChanceLootCondition: passes with the given chance. */
package net.minecraft;

public record class_219(float chance) {
    public static class_219 method_932(float chance) {
        return new class_219(chance);
    }

    public boolean test(class_5819 random) {
        return random.method_43057() < chance;
    }
}
