/* Stand-in for Minecraft's BillboardParticle (a textured quad), so that the mod builds and runs here. */
package net.minecraft;

import org.joml.Quaternionf;

public abstract class class_3940 extends class_703 {
    protected final class_1058 sprite;
    /**
     * The size is fixed at 0.2 here, where the game picks a random size from 0.1 to 0.2 for each
     * particle.
     */
    protected float field_17867 = 0.2f;
    protected float field_62633 = 1.0f;
    protected float field_62634 = 1.0f;
    protected float field_62635 = 1.0f;
    protected float field_62636 = 1.0f;

    protected class_3940(class_638 world, double x, double y, double z, class_1058 sprite) {
        super(world, x, y, z);
        this.sprite = sprite;
    }

    /** Faces the camera. */
    @Override
    public void render(class_11944 queue, class_4184 camera, float tickDelta) {
        method_60373(queue, camera, camera.rotation, tickDelta);
    }

    protected void method_60373(class_11944 queue, class_4184 camera, Quaternionf rotation, float tickDelta) {
        float x = (float) (prevX + (field_3874 - prevX) * tickDelta - camera.x);
        float y = (float) (prevY + (field_3854 - prevY) * tickDelta - camera.y);
        float z = (float) (prevZ + (field_3871 - prevZ) * tickDelta - camera.z);
        queue.quads.add(new class_11944.Quad(this, sprite, method_74255(), x, y, z, new Quaternionf(rotation), field_17867,
                field_62633, field_62634, field_62635, field_62636));
    }

    protected abstract class_11941 method_74255();

    /** How the quad is drawn. */
    public enum class_11941 {
        field_62641
    }
}
