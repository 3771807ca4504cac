/* Stand-in for Minecraft's TridentRiptideFeatureRenderer, so that the mod builds and runs here. */
package net.minecraft;

public class class_998 {
    private static final class_2960 TEXTURE = class_2960.method_60654("textures/entity/trident_riptide.png");
    private final class_10169 field_53227 = new class_10169();

    public void method_4203(class_4587 matrices, class_11659 queue, int light, class_10055 state, float limbAngle, float limbDistance) {
        if (state.field_53459) {
            queue.method_73489(field_53227, state, matrices, field_53227.method_23500(TEXTURE), light, class_4608.field_21444, state.field_61821, null);
        }
    }
}
