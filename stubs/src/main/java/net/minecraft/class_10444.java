/* Stand-in for Minecraft's ItemRenderState, so that the mod builds and runs here. */
package net.minecraft;

public class class_10444 {
    /** The model the item model manager chose, or null when there is nothing to draw. */
    public class_2960 model;

    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outline) {
        if (model != null) {
            queue.submitItem(model, matrices, light, overlay, outline);
        }
    }
}
