/* Stand-in for Minecraft's RenderLayer (how and with which texture something is drawn), so that the mod builds and runs here. */
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
    private static final class_2960 GLINT = class_2960.method_60654("textures/misc/enchanted_glint_item.png");

    public static class_1921 method_23591() {
        return new class_1921("glint", GLINT);
    }

    public static class_1921 method_23584(class_2960 texture) {
        return new class_1921("entity", texture);
    }
}
