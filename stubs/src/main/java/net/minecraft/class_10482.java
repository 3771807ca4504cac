/* Stand-in for Minecraft's NumericItemModelProperties (numeric properties by id), so that the mod builds and runs here. */
package net.minecraft;

public class class_10482 {
    public static final class_10459.IdMapper<class_1800> field_55408 = new class_10459.IdMapper<>(class_1800::method_65643);
}
