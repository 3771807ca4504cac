/* Stand-in for Minecraft's AxeItem, so that the mod builds and runs here. */
package net.minecraft;

public class class_1743 extends class_1792 {
    public class_1743(class_1792.class_1793 settings) {
        super(settings);
    }
}
