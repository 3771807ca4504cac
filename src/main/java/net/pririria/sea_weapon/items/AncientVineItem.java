/*
 * Runs a throw-and-recall cycle for a vine, using the "is_out" boolean on the held stack to pick
 * which half of the cycle a use performs. When "is_out" is false, a use plays a sound, and the
 * server sets "is_out", spawns an AncientVineEntity from a copy of the stack and sends that stack
 * to each tracking player. When "is_out" is true, a use clears it and sets shouldReturn on every
 * living AncientVineEntity within 30 blocks whose owner is this user. Unless the
 * CANUSEVINEWITHELYTRA game rule is on, use is refused while user.method_6128() is true.
 * Sneak-using on the field_16329 block cycles "skin_id" through 0, 1 and 2, and the tooltip names
 * that skin.
 */
package net.pririria.sea_weapon.items;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.pririria.sea_weapon.SeaWeapons;
import net.pririria.sea_weapon.entity.AncientVineEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5253;

import org.jetbrains.annotations.Nullable;

public class AncientVineItem extends class_1792 {
    public AncientVineItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip,
                              class_1836 context) {

        // Only skins 0, 1 and 2 get a colored name line; any other value adds nothing before the
        // superclass lines.
        if(stack.method_7948().method_10550("skin_id") == 0){
            tooltip.add(class_2561.method_30163("Default").method_27661()
                    .method_10862(class_2583.field_24360
                            .method_36139(class_5253.class_5254.method_27764(255,0,83,46))
                    ));
        } else if(stack.method_7948().method_10550("skin_id") == 1){
            tooltip.add(class_2561.method_30163("Sculk").method_27661()
                    .method_10862(class_2583.field_24360
                            .method_36139(class_5253.class_5254.method_27764(255,62,82,93))
                    ));
        } else if(stack.method_7948().method_10550("skin_id") == 2){
            tooltip.add(class_2561.method_30163("Golden Chain").method_27661()
                    .method_10862(class_2583.field_24360
                            .method_36139(class_5253.class_5254.method_27764(255,249,189,35))
                    ));
        }
        super.method_7851(stack, world, tooltip, context);
    }


    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {

        // With the game rule on, the empty branch skips the method_6128 check entirely.
        if(world.method_8450().method_8355(SeaWeapons.CANUSEVINEWITHELYTRA)){

        }
        else{
            if(user.method_6128()){
                return class_1271.method_22431(user.method_5998(hand));

            }
        }
        // Decides throw or recall from the stack in the hand, so the other half of the cycle runs
        // on the next use.
        if(!user.method_5998(hand).method_7948().method_10577("is_out")) {
            world.method_43128((class_1657) null,
                    user.method_23317(),
                    user.method_23318(),
                    user.method_23321(),
                    class_3417.field_15093,
                    class_3419.field_15248,
                    0.5f,
                    0.4f / (world.method_8409().method_43057() * 0.4f + 0.8f));
            // Only the server sets "is_out" and spawns the entity. The sound above plays on both
            // sides.
            if (!world.field_9236) {
                // Mark the vine as thrown
                user.method_5998(hand).method_7948().method_10556("is_out", true);
                // The entity gets a copy, so later changes to the held stack's "is_out" are made
                // on the held item only.
                AncientVineEntity ancientVineEntity = new AncientVineEntity(world, user, user.method_5998(hand).method_7972());

                // Set its velocity based on direction

                ancientVineEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 2.5F, 0.0F);
                ancientVineEntity.method_7432(user);
                ancientVineEntity.method_7432(user);
                ancientVineEntity.tridentStack = user.method_5998(hand).method_7972();
                // Set position at eye height
                ancientVineEntity.method_33574(user.method_19538().method_1031(0, user.method_18381(user.method_18376()), 0));

                // Spawn entity
                world.method_8649(ancientVineEntity);

                // Each player tracking the new vine receives its stack through
                // SeaWeapons.sendVineStackUpdate.
                for (class_3222 tracking : PlayerLookup.tracking(ancientVineEntity)) {
                    SeaWeapons.sendVineStackUpdate(tracking, ancientVineEntity);
                }
            }

            // The use statistic is counted only on a throw, not on a recall.
            user.method_7259(class_3468.field_15372.method_14956(this));
        } else {
            // Clearing "is_out" happens on both sides before the search, so the next use throws
            // again even if no vine is found.
            user.method_5998(hand).method_7948().method_10556("is_out", false);
            double killRadius = 30d;
            // The user's block box grown by 30 on each side; only living vines inside it whose
            // owner is this exact user object are recalled.
            class_238 area = new class_238(user.method_24515()).method_1014(killRadius);
            List<AncientVineEntity> nearbyEntities = world.method_8390(AncientVineEntity.class, area, class_1297::method_5805);

            for (AncientVineEntity nearbyVine : nearbyEntities) {
                if(nearbyVine.getPlayerOwner() != null && nearbyVine.getPlayerOwner() == user){
                    nearbyVine.shouldReturn = true;
                }
            }
        }
        // Both throw and recall end with the superclass result.
        return super.method_7836(world, user, hand);
    }

    @Override
    public boolean method_7870(class_1799 stack) {
        return true;
    }

    @Override
    public int method_7837() {
        return 1;
    }
    @Override
    public class_1269 method_7884(class_1838 context) {
        if (context.method_8036() != null && context.method_8041() != null
                && context.method_8045().method_8320(context.method_8037()) == class_2246.field_16329.method_9564()
                && context.method_8036().method_5715()) {
            // Cycles 0 to 1 to 2 to 0, with a different sound for each step. Any other value is
            // left unchanged but still returns field_5812.
            if (context.method_8041().method_7948().method_10550("skin_id") == 0) {
                context.method_8041().method_7948().method_10569("skin_id", 1);
                context.method_8045().method_8396(null, context.method_8037(), class_3417.field_37359, class_3419.field_15248, 1.5f, 1f);
            } else if (context.method_8041().method_7948().method_10550("skin_id") == 2) {
                context.method_8041().method_7948().method_10569("skin_id", 0);
                context.method_8045().method_8396(null, context.method_8037(), class_3417.field_28568, class_3419.field_15248, 1.5f, 1f);
            } else if (context.method_8041().method_7948().method_10550("skin_id") == 1) {
                context.method_8041().method_7948().method_10569("skin_id", 2);
                context.method_8045().method_8396(null, context.method_8037(), class_3417.field_24065, class_3419.field_15248, 1.5f, 1f);
            }
            return class_1269.field_5812;
        }

        // Any other block use, or a use without sneaking, goes to the superclass.
        return super.method_7884(context);
    }

}
