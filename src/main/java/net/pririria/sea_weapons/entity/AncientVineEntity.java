/*
 * A class_1665 subclass for AncientVineItem. Once method_65059 is true, it feeds a pull vector to
 * a living class_1657 owner on every even field_7576. It then moves back and ends through
 * method_31472. shouldReturn is set when the owner is more than 24 away or field_7576 reaches 30.
 * From then on, each method_5773 call sets a vector toward an owner within 100, or calls
 * method_31472 if there is no owner in that range. Three paths clear IS_OUT on the owner's
 * main-hand or off-hand AncientVineItem stack and, unless method_68878, set a 30 cooldown:
 * reaching 30, coming within 3 after field_6012 reaches 15, and method_5694 after 5. Only the last
 * two also call method_31472.
 */
package net.pririria.sea_weapons.entity;

import net.pririria.sea_weapons.items.AncientVineItem;
import net.pririria.sea_weapons.items.ModItems;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.jetbrains.annotations.Nullable;

public class AncientVineEntity extends class_1665 {

    /**
     * Starts as a copy of the thrown stack from method_7972. Replaced by method_57313,
     * setShownItem and the shown_item load.
     */
    public class_1799 realStack = class_1799.field_8037;

    public AncientVineEntity(class_1299<AncientVineEntity> entityType, class_1937 world) {
        super(entityType, world);
        // Both constructors call method_5875(true).
        this.method_5875(true);

    }

    public AncientVineEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(EntityRegistry.ANCIENT_VINE_ENTITY, owner, world, stack, null);
        this.realStack = stack.method_7972();
        this.method_5875(true);
    }

    @Override
    public void method_57313(class_1799 stack) {
        super.method_57313(stack);
        this.realStack = stack;
    }

    @Override
    public void method_7438(double damage) {
        // Ignores the requested value and passes 1 to super.
        super.method_7438(1);
    }

    protected float method_7436() {
        return 0.99F;
    }

    @Nullable
    public class_1657 getPlayerOwner() {
        class_1297 owner = this.method_24921();
        class_1657 playerOwner;
        if (owner instanceof class_1657 playerEntity) {
            playerOwner = playerEntity;
        } else {
            playerOwner = null;
        }

        return playerOwner;
    }

    /**
     * Only ever assigned true, so once the return phase starts it never ends.
     */
    public boolean shouldReturn = false;

    @Override
    public void method_5773() {
        // Measured from the owner: more than 24 starts the return phase.
        if (this.method_24921() != null && this.method_24921().method_5739(this) > 24.0f) {
            shouldReturn = true;
        }
        // Return branch: the owner exists and is within 100. It sets field_5960, moves field_7572
        // to field_7593, and sets a vector of -0.4 × (this minus owner). For example, an offset of
        // (10, 0, -5) gives (-4, 0, 2).
        if (this.method_24921() != null && shouldReturn && this.method_5739(this.method_24921()) <= 100) {
            class_243 entityPos = this.method_73189();
            class_243 direction = entityPos.method_1020(this.method_24921().method_73189());
            this.field_5960 = true;
            this.method_18800(direction.field_1352  * -0.4, direction.field_1351 * -0.4 , direction.field_1350 * -0.4);
            this.field_7572 = class_1666.field_7593;
        } else if (shouldReturn) {
            this.method_31472();
        }

         // The pull needs method_65059 true and field_5960 false. field_5960 becomes true in the
         // return branch, so pulling stops once returning starts. It also needs a living
         // class_1657 owner.
         if (this.method_65059() && !this.field_5960 && this.method_24921() != null && this.getPlayerOwner() != null && this.method_24921().method_5805()) {

            // Runs only on even field_7576 values, so every other call.
            if (this.field_7576 % 2 == 0 ) {
                if (this.method_24921().method_5869()) {
                    // When method_5869 holds for the owner, it adds offset / (22, 32, 22) via
                    // method_60491. For example, (11, 8, -22) gives (0.5, 0.25, -1).
                    class_243 pull = new class_243((this.method_23317() - this.method_24921().method_23317()) / 22, (this.method_23318() - this.method_24921().method_23318()) / 32, (this.method_23321() - this.method_24921().method_23321()) / 22);
                    this.method_24921().method_60491(pull);
                }
                else if (this.getPlayerOwner().method_6128()) {
                    // When method_6128 holds, it passes offset / (4, 5, 4) to method_18799 instead
                    // of method_60491. For example, (8, 5, -4) gives (2, 1, -1).
                    class_243 pull = new class_243((this.method_23317() - this.method_24921().method_23317()) / 4, (this.method_23318() - this.method_24921().method_23318()) / 5, (this.method_23321() - this.method_24921().method_23321()) / 4);
                    this.method_24921().method_18799(pull);
                } else {
                    // Otherwise it adds offset / (20, 30, 20), then applies method_5762(0, 0.1,
                    // 0).
                    class_243 pull = new class_243((this.method_23317() - this.method_24921().method_23317()) / 20, (this.method_23318() - this.method_24921().method_23318()) / 30, (this.method_23321() - this.method_24921().method_23321()) / 20);
                    this.method_24921().method_60491(pull);
                    this.method_24921().method_5762(0,0.1,0);
                }
                // Both flags are set after each pull variant.
                this.getPlayerOwner().field_6037 = true;
                this.getPlayerOwner().field_6007 = true;
            }

            // Runs on every call where the pull block applies, odd field_7576 included. For
            // example, 10 becomes 7, then 4.9.
            this.getPlayerOwner().field_6017 *= 0.7;


            // At field_7576 30, it releases the item state and starts the return. Main hand is
            // checked before off hand, so only one stack is changed.
            if (this.field_7576 >= 30 && this.method_24921().method_5805()) {
                if (this.getPlayerOwner().method_6047().method_7909() instanceof AncientVineItem) {
                    this.getPlayerOwner().method_6047().method_57379(ModItemComponents.IS_OUT, false);
                    if (!getPlayerOwner().method_68878()) {
                        this.getPlayerOwner().method_7357().method_62835(this.getPlayerOwner().method_6047(), 30);
                    }
                } else if (this.getPlayerOwner().method_6079().method_7909() instanceof AncientVineItem) {
                    this.getPlayerOwner().method_6079().method_57379(ModItemComponents.IS_OUT, false);
                    if (!getPlayerOwner().method_68878()) {
                        this.getPlayerOwner().method_7357().method_62835(this.getPlayerOwner().method_6079(), 30);
                    }
                }

                shouldReturn = true;
            }
        }
        // Close-range end: a living class_1657 owner within 3, with field_6012 at least 15.
        if (this.method_24921() != null && this.getPlayerOwner() != null && this.method_24921().method_5805() && this.method_5739(this.method_24921()) <= 3 && this.method_24921() instanceof class_1657 player) {
            if (player == this.getPlayerOwner() && this.field_6012 >= 15) {
                if (player.method_6047().method_7909() instanceof AncientVineItem) {
                    player.method_6047().method_57379(ModItemComponents.IS_OUT, false);
                    if (!getPlayerOwner().method_68878()) {
                        this.getPlayerOwner().method_7357().method_62835(this.getPlayerOwner().method_6047(), 30);
                    }
                } else if (player.method_6079().method_7909() instanceof AncientVineItem) {
                    player.method_6079().method_57379(ModItemComponents.IS_OUT, false);
                    if (!getPlayerOwner().method_68878()) {
                        this.getPlayerOwner().method_7357().method_62835(this.getPlayerOwner().method_6079(), 30);
                    }
                }
                // Called after the hand stack is updated but before super.method_5773, which still
                // runs afterward.
                this.method_31472();
            }
        }

        super.method_5773();

    }
    @Override
    protected class_1799 method_7445() {
        // Hands out realStack.method_7972() rather than realStack itself.
        return realStack.method_7972();
    }

    @Override
    protected class_1799 method_57314() {
        return new class_1799(ModItems.ANCIENT_VINE);
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Returns false for every entity.
        return false;
    }

    @Override
    protected class_3414 method_7440() {
        return class_3417.field_15093;
    }

    @Override
    public void method_5694(class_1657 player) {

        // Needs the owner and field_6012 at least 5, a lower bar than the 15 used in method_5773.
        // super.method_5694 still runs afterward for any player.
        if (player == this.getPlayerOwner() && this.field_6012 >= 5) {
            if (player.method_6047().method_7909() instanceof AncientVineItem) {
                player.method_6047().method_57379(ModItemComponents.IS_OUT, false);
                if (!getPlayerOwner().method_68878()) {
                    this.getPlayerOwner().method_7357().method_62835(this.getPlayerOwner().method_6047(), 30);
                }
            } else if (player.method_6079().method_7909() instanceof AncientVineItem) {
                player.method_6079().method_57379(ModItemComponents.IS_OUT, false);
                if (!getPlayerOwner().method_68878()) {
                    this.getPlayerOwner().method_7357().method_62835(this.getPlayerOwner().method_6079(), 30);
                }
            }
            this.method_31472();
        }
        super.method_5694(player);
    }

    public void setShownItem(class_1799 stack) {
        this.realStack = stack;
    }

    @Override
    protected void method_5749(class_11368 view) {
        // Sets realStack before calling super, reading shown_item or falling back to a new
        // ANCIENT_VINE stack.
        this.setShownItem(view.method_71426("shown_item", class_1799.field_24671).orElse(this.method_57314()));
        super.method_5749(view);
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        // Saves realStack as shown_item after super writes its own data.
        view.method_71468("shown_item", class_1799.field_24671, this.realStack);
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        // Returns false for every player.
        return false;
    }
}
