/*
 * Implements the thrown ANCIENT_VINE projectile. After field_7588 becomes set, it repeatedly pulls
 * its player owner toward itself; later it flies back and is removed. method_5773 acts as a small
 * state machine. shouldReturn turns on when the owner is more than 24 away or after 30 pull ticks.
 * The vine then heads to the owner and is discarded when close, or when the owner is missing or
 * more than 100 away. Every pickup or removal path inside method_5773 and method_5694 clears the
 * "is_out" tag on whichever hand holds an AncientVineItem, checking the main hand first, so the
 * item and this entity share that flag.
 */
package net.pririria.sea_weapon.entity;

import net.pririria.sea_weapon.items.AncientVineItem;
import net.pririria.sea_weapon.items.ModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.jetbrains.annotations.Nullable;

public class AncientVineEntity extends class_1665 {
    /**
     * Private copy of the thrown stack, returned by method_7445 and saved under "Trident".
     */
    public class_1799 tridentStack;

    public AncientVineEntity(class_1299<AncientVineEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.tridentStack = new class_1799(ModItems.ANCIENT_VINE);
        this.method_5875(true);
    }

    public AncientVineEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(EntityRegistry.ANCIENT_VINE_ENTITY, owner, world);
        this.tridentStack = stack.method_7972();
        this.method_5875(true);
    }

    @Override
    public void method_7438(double damage) {
        // Whatever damage is requested, the superclass always receives 1.0.
        super.method_7438(1.0);
    }

    protected float method_7436() {
        return 0.99F;
    }

    @Nullable
    public class_1657 getPlayerOwner() {
        class_1297 entity = this.method_24921();
        if (entity instanceof class_1657) {
            return (class_1657) entity;
        } else {
            return null;
        }
    }
    /**
     * Nothing in this class ever sets it back to false. Once true, each later tick either flies
     * the vine back or removes it.
     */
    public boolean shouldReturn = false;

    @Override
    public void method_5773() {
        // An owner more than 24 away per method_5739 starts the return.
        if (this.method_24921() != null && this.method_24921().method_5739(this) > 24) {
            shouldReturn = true;
        }
        // Returning within 100: velocity becomes 0.4 × (owner position − vine position), so an
        // owner 10 blocks east gives 4 per tick eastward. Setting field_5960 also stops the
        // pulling branch below.
        if(this.method_24921() != null && shouldReturn && this.method_5739(this.method_24921()) <= 100) {
            class_243 entityPos = this.method_19538();
            class_243 direction = entityPos.method_1020(this.method_24921().method_19538());
            this.field_5960 = true;
            method_18800(direction.field_1352 * -0.4, direction.field_1351 * -0.4, direction.field_1350 * -0.4);
            field_7572 = class_1665.class_1666.field_7593;
        } else if (shouldReturn) {
            this.method_31472();
        }
        // Pulling runs only while field_7588 is set, field_5960 is not, and a living player owner
        // exists.
        if (field_7588 && !field_5960){
            if (this.method_24921() != null && this.getPlayerOwner() != null && this.method_24921().method_5805()) {
                // A pull is applied only on even values of field_7576, so on every other tick.
                if ((this.field_7576 % 2) == 0) {
                    // The pull is the owner-to-vine offset divided per axis. When method_5869 is
                    // true it uses /14 horizontally and /26 vertically, added to velocity. When
                    // method_6128 is true it uses /4 and /5, replacing the velocity. Otherwise it
                    // uses /10 and /24 added, plus a 0.1 upward push. For example, a 20-block
                    // horizontal offset adds 2 in that last case.
                    if (this.method_24921().method_5869()) {
                        class_243 vec3d = new class_243((this.method_23317() - this.method_24921().method_23317()) / 14, (this.method_23318() - this.method_24921().method_23318()) / 26, (this.method_23321() - this.method_24921().method_23321()) / 14);
                        this.method_24921().method_45319(vec3d);
                    } else if (this.getPlayerOwner().method_6128()) {
                        class_243 vec3d = new class_243((this.method_23317() - this.method_24921().method_23317()) / 4, (this.method_23318() - this.method_24921().method_23318()) / 5, (this.method_23321() - this.method_24921().method_23321()) / 4);
                        this.method_24921().method_18799(vec3d);
                    } else {
                        class_243 vec3d = new class_243((this.method_23317() - this.method_24921().method_23317()) / 10, (this.method_23318() - this.method_24921().method_23318()) / 24, (this.method_23321() - this.method_24921().method_23321()) / 10);
                        this.method_24921().method_45319(vec3d);
                        this.method_24921().method_5762(0, 0.1, 0);
                    }
                    this.getPlayerOwner().field_6037 = true;
                    this.getPlayerOwner().field_6007 = true;
                }
                // This runs on every pulling tick, not only on pull ticks.
                this.getPlayerOwner().field_6017 = 0;
                // At 30 or more ticks of field_7576 the pulling ends: the holding hand's "is_out"
                // is cleared and shouldReturn begins the return.
                if (field_7576 >= 30 && this.method_24921().method_5805()) {
                    if (this.getPlayerOwner().method_6047().method_7909() instanceof AncientVineItem){
                        this.getPlayerOwner().method_6047().method_7948().method_10556("is_out", false);
                    } else if (this.getPlayerOwner().method_6079().method_7909() instanceof AncientVineItem){
                        this.getPlayerOwner().method_6079().method_7948().method_10556("is_out", false);
                    }
                    shouldReturn = true;
                }
            }
        }
        //if close to owner
        if(this.method_24921() != null && this.getPlayerOwner() != null && this.method_24921().method_5805() && this.method_5739(this.method_24921()) <= 3 && this.method_24921() instanceof class_1657 playerOwner && (playerOwner == this.getPlayerOwner() && field_6012 >= 15)) {
            if (playerOwner.method_6047().method_7909() instanceof AncientVineItem){
                playerOwner.method_6047().method_7948().method_10556("is_out", false);
            } else if (playerOwner.method_6079().method_7909() instanceof AncientVineItem){
                playerOwner.method_6079().method_7948().method_10556("is_out", false);
            }
            this.method_31472();
        }
        super.method_5773();
    }

    protected class_1799 method_7445() {
        // Hands out a copy, so changes to the returned stack do not reach tridentStack.
        return this.tridentStack.method_7972();
    }

    protected boolean method_26958(class_1297 entity) {
        // Returns false for every entity.
        return false;
    }

    public double method_7448() {
        return 0.0;
    }

    protected class_3414 method_7440() {
        return class_3417.field_15093;
    }

    @Override
    public void method_5694(class_1657 player) {
        // The owner touching a vine at least 5 ticks old clears the tag and removes it.
        // super.method_5694 still runs afterwards for any player.
        if (player == this.getPlayerOwner() && this.field_6012 >= 5) {
            if (player.method_6047().method_7909() instanceof AncientVineItem) {
                player.method_6047().method_7948().method_10556("is_out", false);
            } else if (player.method_6079().method_7909() instanceof AncientVineItem) {
                player.method_6079().method_7948().method_10556("is_out", false);
            }
            this.method_31472();
        }
        super.method_5694(player);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // The stack is read before the superclass read, unlike in AnchorHammerEntity. Without a
        // "Trident" compound, the default ANCIENT_VINE stack stays.
        if (nbt.method_10573("Trident", 10)) {
            this.tridentStack = class_1799.method_7915(nbt.method_10562("Trident"));
        }

        super.method_5749(nbt);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10566("Trident", this.tridentStack.method_7953(new class_2487()));
    }

    protected boolean method_34713(class_1657 player) {
        // Returns false for any player.
        return false;
    }
}
