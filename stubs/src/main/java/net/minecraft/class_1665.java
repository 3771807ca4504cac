/* Stand-in for Minecraft's PersistentProjectileEntity: flies by its velocity, hits entities and blocks, sticks in the ground, can be picked up. */
package net.minecraft;


public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    public int field_7576;
    private boolean inGround;
    private int life;
    private double damage = 2.0;
    private class_1799 stack = class_1799.field_8037;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
        this.stack = method_57314();
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 shotFrom) {
        this(type, world);
        method_57313(stack.method_7972());
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
        if (owner instanceof class_1657) {
            field_7572 = class_1666.field_7593;
        }
    }

    public class_1799 method_54759() { return stack; }
    public void method_57313(class_1799 stack) { this.stack = stack.method_7960() ? method_57314() : stack; }
    protected abstract class_1799 method_57314();
    protected class_1799 method_7445() { return stack.method_7972(); }
    public class_1799 method_59958() { return null; }

    public boolean method_65059() { return inGround; }
    public boolean method_7441() { return field_5960; }
    public void method_7433(boolean noClip) { field_5960 = noClip; }
    public void method_7438(double damage) { this.damage = damage; }
    protected class_3414 method_7440() { return class_3417.field_14600; }
    protected float method_7436() { return 0.6F; }

    protected void method_7446() {
        if (++life >= 1200) {
            method_31472();
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Stays stuck even if the block it hit is gone; Minecraft lets the projectile fall once
        // that block disappears.
        if (inGround && !method_7441()) {
            field_7576++;
            method_7446();
            return;
        }
        field_7576 = 0;
        class_243 from = method_73189();
        class_243 to = from.method_1019(method_18798());
        class_3965 blockHit = null;
        if (!method_7441()) {
            class_3965 hit = method_73183().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
            if (hit.method_17783() != class_239.class_240.field_1333) {
                blockHit = hit;
                to = hit.method_17784();
            }
            class_3966 entityHit = method_7434(from, to);
            if (entityHit != null && !method_73183().method_8608()) {
                method_7454(entityHit);
                if (!method_5805()) {
                    return;
                }
                blockHit = null;
                to = from.method_1019(method_18798());
            }
        }
        if (blockHit != null) {
            method_33574(blockHit.method_17784());
            method_18799(class_243.field_1353);
            inGround = true;
            method_5783(method_7440(), 1.0F, 1.0F);
            if (method_73183() instanceof class_3218 serverWorld) {
                method_59956(serverWorld, blockHit, method_59958());
            }
            return;
        }
        method_33574(to);
        method_18799(method_18798().method_1021(method_5799() ? method_7436() : 0.99));
        if (!method_5740() && !method_7441()) {
            method_5762(0, -0.05, 0);
        }
    }

    /** The first entity this can hit on the way from one point to the next, or null. */
    protected class_3966 method_7434(class_243 from, class_243 to) {
        // Tests 17 evenly spaced points along the path instead of the exact segment-box
        // intersection that Minecraft uses.
        class_238 path = method_5829().method_18804(to.method_1020(from)).method_1014(1.0);
        class_3966 nearest = null;
        double best = Double.MAX_VALUE;
        for (class_1297 entity : method_73183().method_8333(this, path, this::method_26958)) {
            class_238 box = entity.method_5829().method_1014(0.3);
            for (int i = 0; i <= 16; i++) {
                class_243 point = from.method_1019(to.method_1020(from).method_1021(i / 16.0));
                if (box.method_1006(point) && from.method_1025(point) < best) {
                    best = from.method_1025(point);
                    nearest = new class_3966(entity, point);
                    break;
                }
            }
        }
        return nearest;
    }

    protected boolean method_26958(class_1297 entity) {
        return entity.method_5805() && !entity.method_7325() && !(entity instanceof class_1542) && (field_6012 > 5 || !method_34714(entity));
    }

    protected void method_7454(class_3966 hit) {
        class_1297 owner = method_24921();
        class_1297 entity = hit.method_17782();
        // No critical bonus is added here; Minecraft adds a random extra for critical arrows.
        float amount = (float) Math.ceil(method_18798().method_1033() * damage);
        // When the damage is refused, the projectile here flies on unchanged; Minecraft's arrow
        // bounces back off the target.
        if (entity.method_64420(method_48923().method_48799(this, owner == null ? this : owner), amount)) {
            if (entity instanceof class_1309 living) {
                method_59957(living, null);
                method_7450(living);
            }
            method_31472();
        }
    }

    protected void method_59956(class_3218 world, class_3965 hit, class_1799 weapon) {
    }

    /** Knocks the target along the projectile's horizontal heading. */
    protected void method_59957(class_1309 target, class_1282 source) {
        class_243 push = method_18798().method_18805(1, 0, 1).method_1029().method_1021(0.6);
        target.method_5762(push.field_1352, 0.1, push.field_1350);
    }

    /** What a hit does to the living target beyond damage; plain projectiles do nothing more. */
    protected void method_7450(class_1309 target) {
    }

    protected boolean method_34713(class_1657 player) {
        return switch (field_7572) {
            case field_7593 -> player.method_31548().method_7394(method_7445());
            case field_7594 -> player.method_56992();
            default -> false;
        };
    }

    @Override
    public void method_5694(class_1657 player) {
        if (!method_73183().method_8608() && (inGround || method_7441()) && method_34713(player)) {
            method_31472();
        }
    }

    @Override
    protected void method_5652(class_11372 view) {
        // Only the item, inGround and pickup are saved; Minecraft also saves damage, life and
        // more.
        view.method_71468("item", class_1799.field_24671, stack);
        view.method_71472("inGround", inGround);
        view.method_71464("pickup", field_7572.ordinal());
    }

    @Override
    protected void method_5749(class_11368 view) {
        view.method_71426("item", class_1799.field_24671).ifPresent(this::method_57313);
        inGround = view.method_71433("inGround", false);
        field_7572 = class_1666.values()[view.method_71424("pickup", 0)];
    }

    public enum class_1666 {
        field_7592, field_7593, field_7594
    }

}
