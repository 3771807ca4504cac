/* Stand-in for Minecraft's BlockState, so that the mod builds and runs here. */
package net.minecraft;

public record class_2680(class_2248 method_26204) {
    public boolean method_26215() {
        return method_26204 == class_2246.field_10124;
    }

    /** Water is a fluid; every other block but air is solid in the stand-in. */
    public boolean isSolid() {
        return !method_26215() && method_26204 != class_2246.field_10382;
    }
}
