/* Stand-in for Minecraft's trident riptide model, so that the mod builds and runs here. */
package net.minecraft;

public class class_10169 {
    public class_1921 method_23500(class_2960 texture) {
        return class_1921.method_23584(texture);
    }
}
