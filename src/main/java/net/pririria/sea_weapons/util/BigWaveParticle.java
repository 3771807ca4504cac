/*
 * Client particle that grows from initialScale to maxScale over a 20-tick life, fades during its
 * second half and is always drawn with one fixed rotation. The constructor sets lifetime, colour
 * and the locked rotation; method_60373 swaps that rotation in on each render call; method_3070
 * updates size and fade after the base tick and calls method_3085 at the end of life. Factory
 * builds each particle with scale 0 to 6 from the shared sprite set.
 */
package net.pririria.sea_weapons.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11944;
import net.minecraft.class_2400;
import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;

public class BigWaveParticle extends class_3940 {
    private final float initialScale;
    private final float maxScale;
    private Quaternionf lockedRotation = null;

    protected BigWaveParticle(class_638 level, double xCoord, double yCoord, double zCoord, class_4002 spriteSet, float initialScale, float maxScale) {
        super(level, xCoord, yCoord, zCoord, spriteSet.method_74304());
        this.initialScale = initialScale;
        this.maxScale = maxScale;
        this.field_28786 = 0.0f;
        this.field_3874 = xCoord;
        this.field_3854 = yCoord;
        this.field_3871 = zCoord;
        // method_3070 reassigns field_17867 on every tick where field_3866 is still below
        // field_3847, so this multiplied value only shows before that first update.
        this.field_17867 *= 4;
        this.field_3847 = 20; // Tempo in tick che dura

        this.field_62633 = 1.0f;  // Rosso
        this.field_62634 = 1.0f;  // Verde
        this.field_62635 = 1.0f;



        // A single -90 degree turn about X, built once and reused for every frame, independent of
        // camera or player.
        this.lockedRotation = new Quaternionf().rotationXYZ((float) Math.toRadians(-90), 0.0f, 0.0f);
    }

    @Override
    protected void method_60373(class_11944 submittableQueue, class_4184 camera, Quaternionf quaternionf, float tickProgress) {
        // Usa la rotazione bloccata se disponibile, altrimenti nessuna rotazione
        Quaternionf rotation = (lockedRotation != null) ? lockedRotation : new Quaternionf();
        super.method_60373(submittableQueue, camera, rotation, tickProgress);
    }


    @Override
    public void method_3070() {
        super.method_3070();
        if (this.field_3866 < this.field_3847) {
            // Linear growth by age: with the Factory values 0 and 6, age 10 of 20 gives 0 + 6 * 10
            // / 20 = 3.
            this.field_17867 = this.initialScale + (this.maxScale - this.initialScale) * ((float) this.field_3866 / this.field_3847);
            // Passes the current field_3874, field_3854 and field_3871 back in; the constructor
            // set these to the spawn coordinates.
            this.method_3063(this.field_3874, this.field_3854, this.field_3871); // Aggiorna la posizione delle particelle
        } else {
            this.method_3085();
        }

        // Fading only starts after age 10, so the first half of the life is drawn at the
        // constructor's settings.
        if(10 < this.field_3866){
            fadeOut();
        }
    }

    private void fadeOut() {
        // Drops by 0.1 per tick from 1: age 11 gives 0.9, age 15 gives 0.5, age 20 gives 0.
        this.field_62636 = -0.1f  * (float)(this.field_3866 - 10) + 1;
    }

    public class_3940.class_11941 method_74255() {
        return class_3940.class_11941.field_62641;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;

        public Factory(class_4002 spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_5819 random) {
            // Velocity and random arguments are ignored; every particle starts at scale 0 and
            // grows toward 6.
            return new BigWaveParticle(world, x, y, z, this.sprites, 0, 6);
        }
    }
}
