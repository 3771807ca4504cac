/* Stand-in for Minecraft's EntityRenderer, so that the mod builds and runs here. */
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    /** Packed light (sky 15, block 15): the stand-in world has no light engine, so everything is fully lit. */
    private static final int FULL_LIGHT = 15 << 20 | 15 << 4;

    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    public void method_62354(T entity, S state, float tickDelta) {
        state.field_61820 = FULL_LIGHT;
        state.field_61821 = 0;
    }

    /** What every entity draws besides its own look (a name tag in the game); the stand-in draws no name tags. */
    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
    }
}
