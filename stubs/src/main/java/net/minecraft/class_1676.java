/* Stand-in for Minecraft's ProjectileEntity: an owner, a launch along a rotation, and deflection. */
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1297 method_24921() { return owner; }
    public void method_7432(class_1297 owner) { this.owner = owner; }
    protected boolean method_34714(class_1297 entity) { return entity != null && entity == owner; }

    /** Launches along the shooter's rotation at speed, spread by divergence. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float p = pitch * (float) (Math.PI / 180.0);
        float y = -yaw * (float) (Math.PI / 180.0);
        class_5819 random = method_73183().method_8409();
        // Unlike Minecraft, roll is ignored, the shooter's own movement is not added, and the
        // spread is a small uniform offset instead of the game's wider triangular one.
        class_243 direction = new class_243(class_3532.method_15374(y) * class_3532.method_15362(p), -class_3532.method_15374(p), class_3532.method_15362(y) * class_3532.method_15362(p)).method_1029()
                .method_1031((random.method_43058() - 0.5) * 0.0075 * divergence, (random.method_43058() - 0.5) * 0.0075 * divergence, (random.method_43058() - 0.5) * 0.0075 * divergence);
        method_18799(direction.method_1021(speed));
        method_36456(yaw);
        method_36457(pitch);
    }

    public static <T extends class_1676> T method_61549(class_9880<T> creator, class_3218 world, class_1799 stack, class_1309 shooter, float roll, float speed, float divergence) {
        T projectile = creator.create(world, shooter, stack);
        projectile.method_24919(shooter, shooter.method_36455(), shooter.method_36454(), roll, speed, divergence);
        world.method_8649(projectile);
        return projectile;
    }

    public boolean method_59859(class_9109 deflection, class_1297 deflector, class_10583<class_1297> owner, boolean fromAttack) {
        if (owner != null) {
            method_7432(owner.entity());
        }
        deflection.deflect(this, deflector, method_73183().method_8409());
        return true;
    }

    public interface class_9880<T extends class_1676> {
        T create(class_3218 world, class_1309 shooter, class_1799 stack);
    }
}
