/*
 * A client-side particle that grows over a 20-tick life and is drawn as one textured square laid
 * flat, visible from both sides, with additive blending and no depth writes. Its Factory builds
 * each instance from the spawn position, the velocity and a sprite set. Each tick sets the scale
 * from age, moves the particle by its stored velocity and, after age 10, lowers alpha until the
 * lifetime ends and the particle is removed. Rendering places the square's corners around the
 * tick-interpolated position relative to the camera and emits them twice, once in each winding.
 */
package net.pririria.sea_weapon.util;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class BigWaveParticle extends class_4003 {
    /**
     * Scale at age 0, the start of the linear growth in the tick method.
     */
    private final float initialScale;
    /**
     * End point of the growth.
     */
    private final float maxScale;
    /**
     * Fixed 90 degree turn about X, built once and reused every frame.
     */
    private final Quaternionf rotation;

    protected BigWaveParticle(class_638 level, double xCoord, double yCoord, double zCoord, class_4002 spriteSet, float initialScale, float maxScale, double xd, double yd, double zd) {
        super(level, xCoord, yCoord, zCoord, xd, yd, zd);

        this.initialScale = initialScale;
        this.maxScale = maxScale;

        this.field_28786 = 0.0F;
        this.field_3852 = xd;
        this.field_3869 = yd;
        this.field_3850 = zd;

        // Only lasts until the first tick, which recomputes the scale from age.
        this.field_17867 *= 4f;
        // Lifetime in ticks; both growth and removal are measured against it.
        this.field_3847 = 20;

        this.method_18142(spriteSet);

        // A white tint leaves the sprite's own colours unchanged.
        this.field_3861 = 1f;
        this.field_3842 = 1f;
        this.field_3859 = 1f;

        // Lay the quad flat
        rotation = new Quaternionf().rotationXYZ((float) Math.toRadians(90), 0, 0);

    }

    @Override
    public void method_3070() {
        super.method_3070();
        // The float cast avoids integer division, which would give 0 for every age below 20. With
        // 0 and 6: age 5 gives 1.5, age 10 gives 3, age 19 gives 5.7.
        if (this.field_3866 < this.field_3847) {
            // Linearly interpolate between initialScale and maxScale based on age
            this.field_17867 = this.initialScale + (this.maxScale - this.initialScale) * (this.field_3866 / (float) this.field_3847);
            this.method_3063(this.field_3874, this.field_3854, this.field_3871);
        } else {
            this.method_3085();
        }
        // Fading starts at age 11, so the first ten ticks keep the alpha set elsewhere.
        if (10 < this.field_3866) {
            fadeOut();
        }
    }

    private void fadeOut() {
        // Alpha is a straight line in age with slope -1/10, equal to 1 at age 10 and 0 at age 20.
        this.field_3841 = (-(1.0F / (float)10) * (float)(this.field_3866 - 10)) + 1.0F;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // The position is interpolated between the previous and current tick by tickDelta and made
        // relative to the camera, which is the space the vertices are written in.
        class_243 cameraPos = camera.method_19326();

        float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());

        // GL_SRC_ALPHA, GL_ONE: additive blending
        RenderSystem.blendFunc(770, 1);
        // Blend mode and depth writes are global render state, so both are reset at the end of
        // this method; without that, later draws would keep additive blending and no depth writes.
        RenderSystem.depthMask(false);

        Quaternionf quaternion = new Quaternionf(rotation);

        // A 2 by 2 square in the XY plane centred on the origin; the X rotation lays it in the XZ
        // plane.
        Vector3f[] vertices = new Vector3f[]{
                new Vector3f(-1.0F, -1.0F, 0.0F),
                new Vector3f(-1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, -1.0F, 0.0F)
        };

        // The ±1 corners are multiplied by this size, so a size of 6 gives a square 12 units
        // across.
        float scale = this.method_18132(tickDelta);

        // Order matters: rotate about the origin, then scale, then move to the particle's
        // position; translating first would swing the square around the camera.
        for(int i = 0; i < 4; ++i) {
            Vector3f vector3f = vertices[i];
            vector3f.rotate(quaternion);
            vector3f.mul(scale);
            vector3f.add(x, y, z);
        }

        // One light value is used for all eight vertices, so the whole square is lit evenly.
        int light = this.method_3068(tickDelta);

        // Front face, then back face in reverse winding so the quad shows from both sides
        vertex(vertexConsumer, vertices[0], this.method_18134(), this.method_18136(), light);
        vertex(vertexConsumer, vertices[1], this.method_18134(), this.method_18135(), light);
        vertex(vertexConsumer, vertices[2], this.method_18133(), this.method_18135(), light);
        vertex(vertexConsumer, vertices[3], this.method_18133(), this.method_18136(), light);
        vertex(vertexConsumer, vertices[0], this.method_18134(), this.method_18136(), light);
        vertex(vertexConsumer, vertices[3], this.method_18133(), this.method_18136(), light);
        vertex(vertexConsumer, vertices[2], this.method_18133(), this.method_18135(), light);
        vertex(vertexConsumer, vertices[1], this.method_18134(), this.method_18135(), light);

        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
    }

    /**
     * Writes position, UV, colour and light in that order, then ends the vertex; the order has to
     * match the vertex format the consumer expects.
     */
    private void vertex(class_4588 vertexConsumer, Vector3f pos, float u, float v, int light) {
        vertexConsumer.method_22912(pos.x(), pos.y(), pos.z())
                .method_22913(u, v)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22916(light)
                .method_1344();
    }

    @Override
    public class_3999 method_18122() {
        // Particles are grouped and drawn by this render sheet.
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;

        public Factory(class_4002 spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public class_703 method_3090(class_2400 particleType, class_638 level, double x, double y, double z, double dx, double dy, double dz) {
            // 0 and 6 are the scale bounds passed in; dx, dy and dz become the per-tick velocity.
            return new BigWaveParticle(level, x, y, z, this.sprites, 0, 6, dx, dy, dz);
        }
    }
}
