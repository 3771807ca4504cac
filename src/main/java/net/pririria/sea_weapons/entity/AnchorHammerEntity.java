/*
 * A class_1665 subclass for the anchor hammer. It keeps its class_1799 in realStack and stores a
 * loyalty byte and an enchanted flag in synced data keys. On an entity hit it deals 8 base damage,
 * adjusted through class_1890. dealtDamage is shared state: it is set on the first entity hit or
 * once field_7576 passes 4. After that, method_7434 returns null, and with loyalty above zero
 * method_5773 steers the object back toward its owner. dealtDamage and realStack persist as
 * DealtDamage and shown_item. LOYALTY is recomputed from the stack on load.
 */
package net.pririria.sea_weapons.entity;

import net.pririria.sea_weapons.items.ModItems;
import net.minecraft.class_10583;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_9109;

import org.jetbrains.annotations.Nullable;

public class AnchorHammerEntity extends class_1665 {
    /**
     * Holds getLoyalty's result, so it stays within 0..127. The default of 0 comes from
     * method_5693.
     */
    private static final class_2940<Byte> LOYALTY = class_2945.method_12791(AnchorHammerEntity.class, class_2943.field_13319);
    /**
     * Taken from stack.method_7958() in the owner constructor and read back by isEnchanted.
     */
    private static final class_2940<Boolean> ENCHANTED = class_2945.method_12791(AnchorHammerEntity.class, class_2943.field_13323);
    private static final float DRAG_IN_WATER = 0.99F;
    private static final boolean DEFAULT_DEALT_DAMAGE = false;
    /**
     * Once true, it stays true in this class's shown code. It opens the return branch in
     * method_5773 and makes method_7434 return null.
     */
    private boolean dealtDamage = DEFAULT_DEALT_DAMAGE;
    /**
     * Counts the method_5773 calls spent in the return branch. Sound field_14698 plays only while
     * the counter is still 0, so it plays once.
     */
    public int returnTimer;
    /**
     * Replaced by the owner constructor, method_57313, setShownItem and the shown_item load. Saved
     * as shown_item by method_5652.
     */
    public class_1799 realStack = class_1799.field_8037;

    public AnchorHammerEntity(class_1299<? extends AnchorHammerEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public AnchorHammerEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(EntityRegistry.ANCHOR_HAMMER_ENTITY, owner, world, stack, null);
        // getLoyalty yields 0 unless method_73183 is a class_3218, so on any other world LOYALTY
        // starts at 0 here.
        this.field_6011.method_12778(LOYALTY, this.getLoyalty(stack));
        this.field_6011.method_12778(ENCHANTED, stack.method_7958());
        this.realStack = stack;
    }

    @Override
    public void method_57313(class_1799 stack) {
        super.method_57313(stack);
        this.realStack = stack;
    }

    protected void method_5693(class_2945.class_9222 builder) {
        // Both keys get defaults here. method_12778 in the constructor and in method_5749 then
        // overwrites them.
        super.method_5693(builder);
        builder.method_56912(LOYALTY, (byte) 0);
        builder.method_56912(ENCHANTED, false);
    }

    @Override
    public void method_5773() {
        // Passing 4 on field_7576 counts the same as a hit: it enables the return branch and stops
        // further entity hit tests.
        if (this.field_7576 > 4) {
            this.dealtDamage = true;
        }

        class_1297 entity = this.method_24921();
        int loyalty = field_6011.method_12789(LOYALTY).byteValue();
        // The return logic needs three things: loyalty above 0, either dealtDamage or method_7441,
        // and a non-null owner.
        if (loyalty > 0 && (this.dealtDamage || this.method_7441()) && entity != null) {
            // Owner missing or not alive. On a class_3218 world where field_7572 equals
            // field_7593, it calls method_5699 with method_7445() and offset 0.1F. In every case
            // it then calls method_31472.
            if (!this.isOwnerAlive()) {
                class_1937 ownerWorld = this.method_73183();
                if (ownerWorld instanceof class_3218 serverWorld) {
                    if (this.field_7572 == class_1665.class_1666.field_7593) {
                        this.method_5699(serverWorld, this.method_7445(), 0.1F);
                    }
                }

                this.method_31472();
            } else {
                // Applies only to owners that are not class_1657. If this position is within the
                // owner's method_17681 plus 1.0 of the owner's method_33571, it calls method_31472
                // and returns before super runs. For example, a width of 0.6 gives a threshold of
                // 1.6.
                if (!(entity instanceof class_1657) && this.method_73189().method_1022(entity.method_33571()) < entity.method_17681() + 1.0D) {
                    this.method_31472();
                    return;
                }

                this.method_7433(true);
                // vec3d is the owner's method_33571 minus this position, the offset pointing
                // toward the owner.
                class_243 vec3d = entity.method_33571().method_1020(this.method_73189());
                // Nudges Y by field_1351 × 0.015 × loyalty. With loyalty 3 and an owner 10 above,
                // that adds 0.45.
                this.method_23327(this.method_23317(), this.method_23318() + vec3d.field_1351 * 0.015D * (double)loyalty, this.method_23321());
                // Grows linearly with loyalty: loyalty 1 gives 0.05, loyalty 3 gives 0.15.
                double returnSpeed = 0.05D * (double)loyalty;
                // Keeps 95% of the current method_18798 vector and adds vec3d after method_1029,
                // scaled by returnSpeed.
                this.method_18799(this.method_18798().method_1021(0.95D).method_1019(vec3d.method_1029().method_1021(returnSpeed)));
                if (this.returnTimer == 0) {
                    this.method_5783(class_3417.field_14698, 10.0F, 1.0F);
                }

                ++this.returnTimer;
            }
        }

        // Runs after the return adjustments, so super works with the updated position and vector.
        // The early return above skips it.
        super.method_5773();
    }

    /**
     * Requires a non-null owner for which method_5805 is true. A class_3222 owner must also have
     * method_7325 false.
     */
    private boolean isOwnerAlive() {
        class_1297 entity = this.method_24921();
        if (entity != null && entity.method_5805()) {
            return !(entity instanceof class_3222) || !entity.method_7325();
        } else {
            return false;
        }
    }

    public boolean isEnchanted() {
        return this.field_6011.method_12789(ENCHANTED);
    }

    @Nullable
    protected class_3966 method_7434(class_243 currentPosition, class_243 nextPosition) {
        // Returns null once dealtDamage is set, so no class_3966 is produced after the first hit.
        return this.dealtDamage ? null : super.method_7434(currentPosition, nextPosition);
    }

    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        // Base value before class_1890.method_60120, which adjusts it only on a class_3218 world
        // using the stack from method_59958.
        float damage = 8.0F;
        class_1297 owner = this.method_24921();
        // Attributed to the owner, or to this object itself when there is no owner.
        class_1282 damageSource = this.method_48923().method_48799(this, owner == null ? this : owner);
        if (this.method_73183() instanceof class_3218 serverWorld) {
            damage = class_1890.method_60120(serverWorld, this.method_59958(), entity, damageSource, damage);
        }

        // Set before method_64420, so dealtDamage holds even when the hit returns false.
        this.dealtDamage = true;
        if (entity.method_64420(damageSource, damage)) {
            // Returns early for class_1299.field_6091. That skips the class_1890 follow-up, the
            // class_1309 handling, and the vector change and sound at the end.
            if (entity.method_5864() == class_1299.field_6091) {
                return;
            }

            if (this.method_73183() instanceof class_3218 serverWorld) {
                class_1890.method_63016(serverWorld, entity, damageSource, this.method_59958(), (item) -> {
                    this.method_5768(serverWorld);
                });
            }

            if (entity instanceof class_1309 livingEntity) {
                this.method_59957(livingEntity, damageSource);
                this.method_7450(livingEntity);
            }
        }

        this.method_59859(class_9109.field_48348, entity, class_10583.method_73299(this.method_24921()), false);
        // Scales the vector per axis by 0.02, 0.2 and 0.02. For example, (1, -0.5, 2) becomes
        // (0.02, -0.1, 0.04).
        this.method_18799(this.method_18798().method_18805(0.02D, 0.2D, 0.02D));
        this.method_5783(class_3417.field_15213, 1.0F, 1.0F);
    }

    protected void method_59956(class_3218 world, class_3965 blockHitResult, class_1799 weaponStack) {
        // Position derived from the hit block via method_60913 and the exact hit point from
        // method_17784.
        class_243 vec3d = blockHitResult.method_17777().method_60913(blockHitResult.method_17784());
        class_1297 owner = this.method_24921();
        class_1309 livingOwner;
        // Passed to class_1890.method_60124 as the owner only when it is a class_1309; otherwise
        // null.
        if (owner instanceof class_1309 livingEntity) {
            livingOwner = livingEntity;
        } else {
            livingOwner = null;
        }

        class_1890.method_60124(world, weaponStack, livingOwner, this, null, vec3d, world.method_8320(blockHitResult.method_17777()), (item) -> {
            this.method_5768(world);
        });
    }

    public void setShownItem(class_1799 stack) {
        this.realStack = stack;
    }

    public class_1799 method_59958() {
        // Uses method_54759 rather than realStack.
        return this.method_54759();
    }

    protected boolean method_34713(class_1657 player) {
        // Adds a case beyond super: method_7441 is true, method_34714(player) holds, and
        // method_7394 on player.method_31548() accepts method_7445().
        return super.method_34713(player) || this.method_7441() && this.method_34714(player) && player.method_31548().method_7394(this.method_7445());
    }

    protected class_1799 method_57314() {
        return new class_1799(ModItems.ANCHOR_HAMMER);
    }

    protected class_3414 method_7440() {
        return class_3417.field_15104;
    }

    public void method_5694(class_1657 player) {
        // Delegates only when method_34714(player) holds or there is no owner; otherwise the call
        // does nothing.
        if (this.method_34714(player) || this.method_24921() == null) {
            super.method_5694(player);
        }
    }

    protected void method_5749(class_11368 nbt) {
        super.method_5749(nbt);
        this.dealtDamage = nbt.method_71433("DealtDamage", DEFAULT_DEALT_DAMAGE);
        // Loyalty is not read from nbt but recomputed from method_54759, so it depends on the
        // world type at load time.
        this.field_6011.method_12778(LOYALTY, this.getLoyalty(this.method_54759()));
        // Falls back to method_57314, a new ANCHOR_HAMMER stack, when shown_item is missing.
        this.setShownItem(nbt.method_71426("shown_item", class_1799.field_24671).orElse(this.method_57314()));
    }

    protected void method_5652(class_11372 nbt) {
        super.method_5652(nbt);
        nbt.method_71472("DealtDamage", this.dealtDamage);
        nbt.method_71468("shown_item", class_1799.field_24671, this.realStack);
    }

    private byte getLoyalty(class_1799 stack) {
        if (this.method_73183() instanceof class_3218 serverWorld) {
            // method_15340 clamps to 0..127 before the byte cast, so the cast cannot wrap. For
            // example, 200 becomes 127 and -3 becomes 0.
            return (byte) class_3532.method_15340(class_1890.method_60169(serverWorld, stack, this), 0, 127);
        } else {
            return 0;
        }
    }

    public void method_7446() {
        int loyalty = this.field_6011.method_12789(LOYALTY);
        // Skips super only when field_7572 equals field_7593 and loyalty is above 0.
        if (field_7572 != class_1666.field_7593 || loyalty <= 0) {
            super.method_7446();
        }
    }

    protected float method_7436() {
        return DRAG_IN_WATER;
    }

    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        // Returns true for every camera position.
        return true;
    }
}
