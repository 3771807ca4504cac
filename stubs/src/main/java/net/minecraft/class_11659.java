/* Stand-in for Minecraft's OrderedRenderCommandQueue, so that the mod builds and runs here; it keeps what is submitted. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_11659 {
    /** A model (with its layer) or an item model (by id), and the pose and light it is drawn with. */
    public record Submit(Object model, class_1921 layer, class_2960 itemModel, Matrix4f pose, int light, int overlay, int color) {
    }

    public final List<Submit> submits = new ArrayList<>();

    public <S> void method_73489(Object model, S state, class_4587 matrices, class_1921 layer, int light, int overlay, int color, class_11683.class_11792 crumbling) {
        submits.add(new Submit(model, layer, null, new Matrix4f(matrices.method_23760().method_23761()), light, overlay, color));
    }

    public void submitItem(class_2960 itemModel, class_4587 matrices, int light, int overlay, int outline) {
        submits.add(new Submit(null, null, itemModel, new Matrix4f(matrices.method_23760().method_23761()), light, overlay, outline));
    }
}
