/* Stand-in for Minecraft's Camera, so that the mod builds and runs here. */
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    public double x;
    public double y;
    public double z;
    /** Turns a quad facing +Z so that it faces the camera. */
    public final Quaternionf rotation = new Quaternionf();

    /** Puts the camera at the entity's eyes, looking where it looks. */
    public void update(class_1297 entity, float tickDelta) {
        class_243 eyes = entity.method_5836(tickDelta);
        x = eyes.field_1352;
        y = eyes.field_1351;
        z = eyes.field_1350;
        rotation.rotationYXZ((float) Math.toRadians(180 - entity.method_61415(tickDelta)), (float) Math.toRadians(-entity.method_61414(tickDelta)), 0);
    }
}
