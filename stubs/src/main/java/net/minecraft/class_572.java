/* Stand-in for Minecraft's BipedEntityModel, so that the mod builds and runs here. */
package net.minecraft;

public class class_572<T extends class_10034> {
    public final class_630 field_3398 = new class_630();
    public final class_630 field_3401 = new class_630();
    public final class_630 field_27433 = new class_630();

    /** Poses the model for the state: the head follows the pitch, the arms hang down. */
    public void method_17087(T state) {
        field_3398.method_33425((float) Math.toRadians(state.pitch), 0, 0);
        field_3401.method_33425(0, 0, 0);
        field_27433.method_33425(0, 0, 0);
    }
}
