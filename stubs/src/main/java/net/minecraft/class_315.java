/* Stand-in for Minecraft's GameOptions, so that the mod builds and runs here. */
package net.minecraft;

public class class_315 {
    public final class_304 field_1904 = new class_304();
    private class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }
}
