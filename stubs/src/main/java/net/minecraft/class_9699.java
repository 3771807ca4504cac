/* Stand-in for Minecraft's EnchantmentEffectContext (the stack and its owner an effect runs for), so that the mod builds and runs here. */
package net.minecraft;

public record class_9699(class_1799 comp_2682, class_1309 comp_2684) {
}
