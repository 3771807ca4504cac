/* Stand-in for Minecraft's ProjectileDeflection: what a hit does to the projectile's heading. */
package net.minecraft;

public interface class_9109 {
    /** SIMPLE turns the projectile to face back the way it came; its speed is left to the caller. */
    class_9109 field_48348 = (projectile, hitEntity, random) -> projectile.method_36456(projectile.method_36454() + 180.0F);

    void deflect(class_1676 projectile, class_1297 hitEntity, class_5819 random);
}
