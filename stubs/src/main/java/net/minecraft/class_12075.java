/* Stand-in for Minecraft's CameraRenderState (where the camera is this frame), so that the mod builds and runs here. */
package net.minecraft;

public class class_12075 {
    public final double x;
    public final double y;
    public final double z;

    public class_12075(class_4184 camera) {
        this.x = camera.x;
        this.y = camera.y;
        this.z = camera.z;
    }
}
