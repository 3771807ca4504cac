/*
 * A flat, spinning particle drawn as a two-sided square, built like WaveParticle but living 40
 * ticks. Unlike WaveParticle's, its rotation is mutated: method_3070 turns it 10 degrees about Z
 * every tick, and method_3074 copies it to build the quad. field_17867 is recomputed each tick
 * from initialScale and maxScale, and field_3841 fades after tick 35. The nested Factory passes an
 * initial scale of 2.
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

public class WirlPoolParticle extends class_4003 {

    private final float initialScale;
    private final float maxScale;
    private Quaternionf rotation;


    protected WirlPoolParticle(class_638 level, double xCoord, double yCoord, double zCoord, class_4002 spriteSet, float initialScale, float maxScale, double xd, double yd, double zd) {
        super(level, xCoord, yCoord, zCoord, xd, yd, zd);
        this.initialScale = initialScale;
        this.maxScale = 2f;
        field_28786 = 0.0F;
        field_3852 = xd;
        field_3869 = yd;
        field_3850 = zd;

        field_17867 *= 4f;
        field_3847 = 40;
        this.method_18142(spriteSet);
        field_3861 = 1.0F;
        field_3842 = 1.0F;
        field_3859 = 1.0F;

        // No player lookup here: the Z angle starts at 0 and changes only through the per-tick
        // rotateZ.
        rotation = new Quaternionf().rotationXYZ((float) Math.toRadians(90), 0, 0);

    }


    @Override
    public void method_3070() {
        super.method_3070();


        if (field_3866 < field_3847) {
            this.method_3063(field_3874, field_3854, field_3871);
            // Here the scale difference is divided by the age fraction. The Factory's initialScale
            // is 2 and maxScale is 2, so the difference is 0 and, for any field_3866 above 0, the
            // scale stays 2.
            this.field_17867 = initialScale + (maxScale - initialScale) / ((float) field_3866 / this.field_3847);

            // Spin around the vertical axis each tick
            rotation.rotateZ((float) Math.toRadians(10));
        } else
            method_3085();

        if (35 < field_3866) {
            fadeOut();
        }
    }

    private void fadeOut() {
        // Drops by 0.1 per tick after tick 35: field_3866 36 gives 0.9 and 39 gives 0.6. At 40,
        // method_3085 is called while the value is 0.5.
        this.field_3841 = -(1 / (float) 10) * (this.field_3866 - 35) + 1;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        // Position is blended between previous and current by tickDelta and made camera-relative,
        // as in WaveParticle.
        float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
        RenderSystem.blendFunc(770, 1);
        RenderSystem.depthMask(false);

        // The copy is the rotation as left by the last tick, so the drawn spin advances in
        // 10-degree steps and is not interpolated by tickDelta.
        Quaternionf quaternionf = new Quaternionf(rotation);

        Vector3f[] vector3fs = new Vector3f[]{new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};

        float particleSize = this.method_18132(tickDelta);

        // Unit-square corners are rotated, scaled by the size from method_18132 and translated.
        // With size 2, the square spans 4 units.
        for(int i = 0; i < 4; ++i) {
            Vector3f vector3f = vector3fs[i];
            vector3f.rotate(quaternionf);
            vector3f.mul(particleSize);
            vector3f.add(x, y, z);
        }
        int brightness = this.method_3068(tickDelta);
        // Front face, then back face in reverse winding
        vertex(vertexConsumer, vector3fs[0], this.method_18134(), this.method_18136(), brightness);
        vertex(vertexConsumer, vector3fs[1], this.method_18134(), this.method_18135(), brightness);
        vertex(vertexConsumer, vector3fs[2], this.method_18133(), this.method_18135(), brightness);
        vertex(vertexConsumer, vector3fs[3], this.method_18133(), this.method_18136(), brightness);
        vertex(vertexConsumer, vector3fs[0], this.method_18134(), this.method_18136(), brightness);
        vertex(vertexConsumer, vector3fs[3], this.method_18133(), this.method_18136(), brightness);
        vertex(vertexConsumer, vector3fs[2], this.method_18133(), this.method_18135(), brightness);
        vertex(vertexConsumer, vector3fs[1], this.method_18134(), this.method_18135(), brightness);

        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
    }

    /**
     * Writes one vertex with the four field_3861/field_3842/field_3859/field_3841 values, so the
     * fade held in field_3841 reaches every corner.
     */
    private void vertex(class_4588 vertexConsumer, Vector3f position, float u, float v, int light) {
        vertexConsumer.method_22912(position.x(), position.y(), position.z())
                .method_22913(u, v)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22916(light)
                .method_1344();
    }

    @Override
    public class_3999 method_18122() {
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
            return new WirlPoolParticle(level, x, y, z, this.sprites, 2f, 4f, dx, dy, dz);
        }
    }
}
