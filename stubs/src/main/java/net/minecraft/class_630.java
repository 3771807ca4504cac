/* Stand-in for Minecraft's ModelPart, so that the mod builds and runs here. */
package net.minecraft;

public class class_630 {
    public float pitch;
    public float yaw;
    public float roll;

    public void method_33425(float pitch, float yaw, float roll) {
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }
}
