/* Stand-in for Minecraft's Entity: position, velocity, rotation, flags, tick, sounds and saved data. */
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_1297 {
    private static int nextId;
    private static final Codec<class_243> VEC = Codec.DOUBLE.listOf().xmap(l -> new class_243(l.get(0), l.get(1), l.get(2)), v -> java.util.List.of(v.field_1352, v.field_1351, v.field_1350));

    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = ++nextId;
    protected final class_2945 field_6011;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private float prevYaw;
    private float prevPitch;
    private boolean removed;
    private boolean sneaking;
    private boolean noGravity;
    private boolean onGround;
    private int fireTicks;
    public int field_6012;
    public boolean field_6037;
    public boolean field_6007;
    public boolean field_5960;
    public double field_6017;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        this.method_5693(builder);
        this.field_6011 = builder.method_56914();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_73183() { return world; }
    public int method_5628() { return id; }

    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_73189() { return pos; }
    public class_2338 method_24515() { return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350); }
    public void method_33574(class_243 pos) { this.pos = pos; }
    public void method_5814(double x, double y, double z) { this.pos = new class_243(x, y, z); }
    public void method_23327(double x, double y, double z) { method_5814(x, y, z); }

    public float method_17681() { return type.method_17685(); }
    public float method_17682() { return type.method_17686(); }
    public class_4050 method_18376() { return class_4050.field_18076; }
    public float method_18381(class_4050 pose) { return method_17682() * 0.85F; }
    public double method_23320() { return pos.field_1351 + method_18381(method_18376()); }
    public class_243 method_33571() { return new class_243(pos.field_1352, method_23320(), pos.field_1350); }
    public class_243 method_5836(float tickDelta) { return method_33571(); }

    public class_238 method_5829() {
        double half = method_17681() / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half, pos.field_1352 + half, pos.field_1351 + method_17682(), pos.field_1350 + half);
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }
    public void method_5762(double x, double y, double z) { method_18799(velocity.method_1031(x, y, z)); }
    public void method_60491(class_243 v) { method_18799(velocity.method_1019(v)); }

    /**
     * Moves by the whole vector and ignores the movement type; Minecraft's move clips the movement
     * against blocks first.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        method_33574(pos.method_1019(movement));
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_61415(float tickDelta) { return class_3532.method_16439(tickDelta, prevYaw, yaw); }
    public float method_61414(float tickDelta) { return class_3532.method_16439(tickDelta, prevPitch, pitch); }
    public void method_5636(float headYaw) { }

    public class_243 method_5828(float tickDelta) {
        float p = method_61414(tickDelta) * (float) (Math.PI / 180.0);
        float y = -method_61415(tickDelta) * (float) (Math.PI / 180.0);
        float cosPitch = class_3532.method_15362(p);
        return new class_243(class_3532.method_15374(y) * cosPitch, -class_3532.method_15374(p), class_3532.method_15362(y) * cosPitch);
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_5836(tickDelta);
        return world.method_17742(new class_3959(start, start.method_1019(method_5828(tickDelta).method_1021(maxDistance)), class_3959.class_3960.field_17559,
                includeFluids ? class_3959.class_242.field_1345 : class_3959.class_242.field_1348, this));
    }

    public double method_5858(class_1297 other) { return pos.method_1025(other.pos); }
    public float method_5739(class_1297 other) { return (float) pos.method_1022(other.pos); }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    public void method_5768(class_3218 world) { method_31472(); }

    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_7325() { return false; }
    public boolean method_31747() { return false; }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5809() { return fireTicks > 0; }
    public void method_5639(float seconds) { fireTicks = (int) (seconds * 20); }
    public void method_5646() { fireTicks = 0; }

    /**
     * Only a water block at the feet counts here, while Minecraft tracks water fluid contact
     * across the whole bounding box.
     */
    public boolean method_5799() { return world.method_8320(method_24515()).method_26204() == class_2246.field_10382; }
    /**
     * Any rain anywhere in the world counts here; Minecraft checks whether rain reaches the
     * entity's own position.
     */
    public boolean method_5721() { return method_5799() || world.raining; }
    public boolean method_5869() { return world.method_8320(class_2338.method_49637(pos.field_1352, method_23320(), pos.field_1350)).method_26204() == class_2246.field_10382; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, class_3419.field_15254, volume, pitch);
    }

    public class_8109 method_48923() { return world.method_48963(); }
    public class_5455 method_56673() { return world.method_30349(); }

    /** Plain entities take no damage; living ones override this. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    public boolean method_64420(class_1282 source, float amount) {
        return world instanceof class_3218 serverWorld && method_64397(serverWorld, source, amount);
    }

    public class_1542 method_5699(class_3218 world, class_1799 stack, float yOffset) {
        class_1542 item = new class_1542(world, pos.field_1352, pos.field_1351 + yOffset, pos.field_1350, stack);
        world.method_8649(item);
        return item;
    }

    public void method_5694(class_1657 player) { }

    /**
     * Only rotation, age and the fire countdown are handled; Minecraft's tick also updates fluids
     * and portals and applies fire damage.
     */
    public void method_5773() {
        prevYaw = yaw;
        prevPitch = pitch;
        field_6012++;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    /**
     * Only position, motion and the subclass data are saved; Minecraft also saves rotation, fire,
     * UUID and more.
     */
    public void method_5647(class_11372 view) {
        view.method_71468("Pos", VEC, pos);
        view.method_71468("Motion", VEC, velocity);
        method_5652(view);
    }

    public void method_5651(class_11368 view) {
        view.method_71426("Pos", VEC).ifPresent(this::method_33574);
        view.method_71426("Motion", VEC).ifPresent(this::method_18799);
        method_5749(view);
    }

    protected void method_5652(class_11372 view) { }

    protected void method_5749(class_11368 view) { }
}
