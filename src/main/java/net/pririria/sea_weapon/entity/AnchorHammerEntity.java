/*
 * Implements the thrown ANCHOR_HAMMER projectile. It holds a copy of the thrown stack, damages
 * what it hits, and flies back to its owner when the stack's loyalty is above zero. The throwing
 * constructor copies the stack and writes its loyalty and method_7958 result into tracked data.
 * Each method_5773 steers the return before the superclass tick moves the entity. method_7454
 * handles entity hits and lightning. dealtDamage is the shared switch: once it is set, entity
 * collisions stop and the return may begin.
 */
package net.pririria.sea_weapon.entity;

import net.pririria.sea_weapon.items.ModItems;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class AnchorHammerEntity extends class_1665 {
    private int life;



    /**
     * Synced loyalty byte. method_5693 registers it with a default of 0, which must happen before
     * the throwing constructor sets it; the superclass constructor takes care of that.
     */
    private static final class_2940<Byte> LOYALTY = class_2945.method_12791(AnchorHammerEntity.class, class_2943.field_13319);
    private static final class_2940<Boolean> ENCHANTED = class_2945.method_12791(AnchorHammerEntity.class, class_2943.field_13323);
    /**
     * Private copy of the thrown stack. It is what gets dropped, returned by method_7445, saved
     * under "Trident", and read for damage and channeling.
     */
    public class_1799 tridentStack;
    /**
     * Becomes true after the first entity hit or after more than 4 ticks in field_7576. From then
     * on method_7434 returns null, and loyalty may start the return. Saved as "DealtDamage".
     */
    private boolean dealtDamage;
    /**
     * Counts ticks spent returning. The return sound plays only while it is still 0, so it plays
     * once per throw.
     */
    public int returnTimer;
    public int skinId;

    public AnchorHammerEntity(class_1299<? extends AnchorHammerEntity> entityType, class_1937 world) {
        super(entityType, world);
        // Used by the entity type factory and when loading. There is no owner yet, and this
        // default stack stays until method_5749 finds a saved "Trident" compound.
        this.tridentStack = new class_1799(ModItems.ANCHOR_HAMMER);
    }

    public AnchorHammerEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(EntityRegistry.ANCHOR_HAMMER_ENTITY, owner, world);
        this.tridentStack = stack.method_7972();
        // Loyalty comes from the original stack and is narrowed to a byte.
        this.field_6011.method_12778(LOYALTY, (byte) class_1890.method_8206(stack));
        this.field_6011.method_12778(ENCHANTED, stack.method_7958());
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(LOYALTY, (byte) 0);
        this.field_6011.method_12784(ENCHANTED, false);
    }

    @Override
    public void method_5773() {
        // once it has been stuck in the ground for more than 4 ticks, let loyalty bring it back
        if (this.field_7576 > 4) {
            this.dealtDamage = true;
        }

        class_1297 entity = this.method_24921();
        int loyalty = this.field_6011.method_12789(LOYALTY);
        // The return runs only when loyalty is positive, an owner exists, and either dealtDamage
        // or method_7441 is true.
        if (loyalty > 0 && (this.dealtDamage || this.method_7441()) && entity != null) {
            // If the owner is dead or a spectating class_3222, the hammer drops a copy of its
            // stack only when field_9236 is false and field_7572 is field_7593. Either way it then
            // removes itself.
            if (!this.isOwnerAlive()) {
                if (!this.method_37908().field_9236 && this.field_7572 == class_1665.class_1666.field_7593) {
                    this.method_5699(this.method_7445(), 0.1F);
                }

                this.method_31472();
            } else {
                this.method_7433(true);

                // pull back toward the owner's eyes
                class_243 vec3d = entity.method_33571().method_1020(this.method_19538());
                // The vertical correction scales with loyalty. For example, at loyalty 3 with the
                // owner's eyes 10 blocks above, y rises by 10 × 0.015 × 3 = 0.45 this tick.
                this.method_23327(this.method_23317(), this.method_23318() + vec3d.field_1351 * 0.015D * (double) loyalty, this.method_23321());
                if (this.method_37908().field_9236) {
                    this.field_5971 = this.method_23318();
                }

                double returnSpeed = 0.05D * (double) loyalty;
                // The new velocity keeps 95% of the old one and adds a unit vector toward the eyes
                // times 0.05 × loyalty. At loyalty 3 that adds 0.15 per tick, so the hammer curves
                // home over successive ticks.
                this.method_18799(this.method_18798().method_1021(0.95D).method_1019(vec3d.method_1029().method_1021(returnSpeed)));

                if (this.returnTimer == 0) {
                    this.method_5783(class_3417.field_14698, 10.0F, 1.0F);
                }

                ++this.returnTimer;
            }
        }

        // The superclass tick runs last, so it moves the entity with the velocity just set.
        super.method_5773();
    }

    private boolean isOwnerAlive() {
        class_1297 entity = this.method_24921();
        if (entity != null && entity.method_5805()) {
            // An alive owner counts unless it is a class_3222 whose method_7325 returns true.
            return !(entity instanceof class_3222) || !entity.method_7325();
        } else {
            return false;
        }
    }

    protected class_1799 method_7445() {
        return this.tridentStack.method_7972();
    }

    public boolean isEnchanted() {
        return this.field_6011.method_12789(ENCHANTED);
    }

    @Override
    @Nullable
    protected class_3966 method_7434(class_243 currentPosition, class_243 nextPosition) {
        // With dealtDamage set there are no more entity hits, so a returning hammer passes through
        // entities.
        return this.dealtDamage ? null : super.method_7434(currentPosition, nextPosition);
    }

    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        // Damage is a base of 12, plus class_1890.method_8218 for the target's method_6046 when
        // the target is a class_1309.
        float damage = 12.0F;
        if (entity instanceof class_1309) {
            class_1309 livingEntity = (class_1309) entity;
            damage += class_1890.method_8218(this.tridentStack, livingEntity.method_6046());
        }

        class_1297 owner = this.method_24921();
        // Damage is attributed to the owner, or to the hammer itself when it has no owner.
        class_1282 damageSource = this.method_48923().method_48799(this, owner == null ? this : owner);
        // This is set before the damage call, so later ticks skip entity collisions even if
        // method_5643 rejects the hit.
        this.dealtDamage = true;
        class_3414 soundEvent = class_3417.field_15213;
        if (entity.method_5643(damageSource, damage)) {
            // For targets of type class_1299.field_6091 the method returns here, skipping the
            // velocity change, the lightning and the hit sound.
            if (entity.method_5864() == class_1299.field_6091) {
                return;
            }

            if (entity instanceof class_1309) {
                class_1309 livingEntity = (class_1309) entity;
                if (owner instanceof class_1309) {
                    // Both class_1890 hooks run only when the owner is a class_1309; method_7450
                    // runs for any living target.
                    class_1890.method_8210(livingEntity, owner);
                    class_1890.method_8213((class_1309) owner, livingEntity);
                }

                this.method_7450(livingEntity);
            }
        }

        //Momentum on hit
        this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));

        float volume = 1.0F;
        // Lightning needs a class_3218 world, method_8546 returning true, hasChanneling, and
        // method_8311 at the target's block. If spawned, the sound switches to field_14896 at
        // volume 5.
        if (this.method_37908() instanceof class_3218 && this.method_37908().method_8546() && hasChanneling()) {
            class_2338 blockPos = entity.method_24515();
            if (this.method_37908().method_8311(blockPos)) {
                class_1538 lightningEntity = class_1299.field_6112.method_5883(this.method_37908());
                if (lightningEntity != null) {

                    lightningEntity.method_29495(class_243.method_24955(blockPos));
                    // Passes the owner only if it is a class_3222, otherwise null.
                    lightningEntity.method_6961(owner instanceof class_3222 ? (class_3222) owner : null);
                    this.method_37908().method_8649(lightningEntity);
                    soundEvent = class_3417.field_14896;
                    volume = 5.0F;
                }
            }
        }

        this.method_5783(soundEvent, volume, 1.0F);
    }

    public boolean hasChanneling() {
        return class_1890.method_8228(this.tridentStack);
    }

    protected class_3414 method_7440() {
        return class_3417.field_15104;
    }

    @Override
    public void method_5694(class_1657 player) {
        // The owner can always pick it up; other players can do so only when there is no owner.
        if(this.method_34714(player) || this.method_24921() == null) {
            super.method_5694(player);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Type 10 is a compound tag. Without one, the constructor's default stack is kept.
        if (nbt.method_10573("Trident", 10)) {
            this.tridentStack = class_1799.method_7915(nbt.method_10562("Trident"));
        }

        this.dealtDamage = nbt.method_10577("DealtDamage");
        // Loyalty is not saved itself; it is recomputed from the loaded stack.
        this.field_6011.method_12778(LOYALTY, (byte) class_1890.method_8206(this.tridentStack));
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10566("Trident", this.tridentStack.method_7953(new class_2487()));
        nbt.method_10556("DealtDamage", this.dealtDamage);
    }

    @Override
    public void method_7446() {
        int loyalty = this.field_6011.method_12789(LOYALTY);
        // The superclass method_7446 is skipped entirely for a hammer with positive loyalty whose
        // field_7572 is field_7593.
        if (this.field_7572 != class_1665.class_1666.field_7593 || loyalty <= 0) {
            super.method_7446();
        }

    }

    protected float method_7436() {
        // Returns the same 0.99F that AncientVineEntity uses.
        return 0.99F;
    }

    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        // Returns true regardless of camera position.
        return true;
    }
}
