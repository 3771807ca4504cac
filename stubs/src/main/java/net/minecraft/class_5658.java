/* Stand-in for Minecraft's LootNumberProvider (a number rolled for a loot table), so that the mod builds and runs here. */
package net.minecraft;

public interface class_5658 {
    float method_32454(class_5819 random);
}
