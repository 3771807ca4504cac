/* Stand-in for Minecraft's Particle, so that the mod builds and runs here. */
package net.minecraft;

public abstract class class_703 {
    protected final class_638 world;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double prevX;
    protected double prevY;
    protected double prevZ;
    protected double velocityX;
    protected double velocityY;
    protected double velocityZ;
    /** Velocity kept after each tick. */
    protected float field_28786 = 0.98f;
    protected int field_3866;
    protected int field_3847 = 20;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        method_3063(x, y, z);
        prevX = x;
        prevY = y;
        prevZ = z;
    }

    /** Ages the particle and moves it by its velocity; it dies when its age passes its max age. */
    public void method_3070() {
        prevX = field_3874;
        prevY = field_3854;
        prevZ = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        method_3063(field_3874 + velocityX, field_3854 + velocityY, field_3871 + velocityZ);
        velocityX *= field_28786;
        velocityY *= field_28786;
        velocityZ *= field_28786;
    }

    public void method_3063(double x, double y, double z) {
        field_3874 = x;
        field_3854 = y;
        field_3871 = z;
    }

    public void method_3085() {
        dead = true;
    }

    public boolean isAlive() {
        return !dead;
    }

    public double x() {
        return field_3874;
    }

    public double y() {
        return field_3854;
    }

    public double z() {
        return field_3871;
    }

    public int age() {
        return field_3866;
    }

    /** Queues what the particle draws this frame. */
    public abstract void render(class_11944 queue, class_4184 camera, float tickDelta);
}
