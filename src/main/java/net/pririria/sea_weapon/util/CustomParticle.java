/*
 * A client-side particle that grows linearly over a 20-tick life while fading at the same pace,
 * then is removed. Its Factory creates each one with scale bounds 0 and 4 and the spawn velocity.
 */
package net.pririria.sea_weapon.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class CustomParticle extends class_4003 {
    /**
     * Scale at age 0.
     */
    private final float initialScale;
    /**
     * Scale approached as age nears the lifetime.
     */
    private final float maxScale;

    protected CustomParticle(class_638 level, double xCoord, double yCoord, double zCoord, class_4002 spriteSet, float initialScale, float maxScale, double xd, double yd, double zd) {
        super(level, xCoord, yCoord, zCoord, xd, yd, zd);

        this.initialScale = initialScale;
        this.maxScale = maxScale;

        this.field_28786 = 0.0F;
        this.field_3852 = xd;
        this.field_3869 = yd;
        this.field_3850 = zd;

        // Only lasts until the first tick, which recomputes the scale from age.
        this.field_17867 *= 4f;
        this.field_3847 = 20;

        this.method_18142(spriteSet);

        this.field_3861 = 1f;
        this.field_3842 = 1f;
        this.field_3859 = 1f;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        if (this.field_3866 < this.field_3847) {
            // Linearly interpolate between min and max scale based on age
            this.field_17867 = this.initialScale + (this.maxScale - this.initialScale) * (this.field_3866 / (float) this.field_3847);
        } else {
            this.method_3085();
        }
        // The fade runs every tick, so size and transparency change together.
        fadeOut();
    }

    private void fadeOut() {
        // Alpha is 1 minus age over lifetime: age 5 gives 0.75, age 10 gives 0.5, and it reaches 0
        // at age 20, the tick the particle is removed.
        this.field_3841 = (-(1.0F / (float)this.field_3847) * (float)this.field_3866) + 1.0F;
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
            // 0 and 4 are the scale bounds; dx, dy and dz become the per-tick velocity.
            return new CustomParticle(level, x, y, z, this.sprites, 0, 4, dx, dy, dz);
        }
    }
}
