/* Stand-in for Minecraft's billboard particle submittable (the particle quads of a frame), so that the mod builds and runs here. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Quaternionf;

public class class_11944 {
    /** One particle quad: position relative to the camera, rotation, size and colour. */
    public record Quad(class_3940 particle, class_1058 sprite, class_3940.class_11941 type, float x, float y, float z,
            Quaternionf rotation, float size, float red, float green, float blue, float alpha) {
    }

    public final List<Quad> quads = new ArrayList<>();
}
