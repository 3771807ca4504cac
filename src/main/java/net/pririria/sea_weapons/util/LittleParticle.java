/*
 * Short-lived client particle with fixed size 0.5 and all three colour fields at 0.8. Each tick it
 * only advances its age and removes itself once the age reaches the lifetime of 4. Factory builds
 * one per spawn from the shared sprite set.
 */
package net.pririria.sea_weapons.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

public class LittleParticle extends class_3940 {
    private final class_4002 spriteProvider;

    LittleParticle(class_638 level, double xCoord, double yCoord, double zCoord, class_4002 spriteSet) {
        super(level, xCoord, yCoord, zCoord, spriteSet.method_74304());
        this.spriteProvider = spriteSet;
        this.field_3847 = 4;
        this.field_62633 = this.field_62634 = this.field_62635 = 0.8F;
        this.field_17867 = 0.5f;
    }
    @Override
    public void method_3070() {
        // The post-increment tests the old age: with field_3847 = 4 the checks see 0, 1, 2, 3, 4,
        // so removal happens on the fifth call. The base method_3070 is not called, so none of its
        // per-tick behaviour runs here.
        if(this.field_3866++ >= this.field_3847) {
            this.method_3085();
        }
    }

    public class_3940.class_11941 method_74255() {
        return class_3940.class_11941.field_62641;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Nullable
        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_5819 random) {
            // Velocity and random arguments are dropped; every particle gets the same fixed
            // settings.
            return new LittleParticle(world, x, y, z, spriteProvider);
        }
    }
}
