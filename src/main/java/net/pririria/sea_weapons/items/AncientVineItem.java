/*
 * Implements a vine item that toggles between thrown and recalled through the boolean IS_OUT
 * component, with all toggling done on the server. A use while IS_OUT is false spawns an
 * AncientVineEntity carrying copies of the stack and sends its id to nearby players. A use while
 * it is true clears the flag, applies a cooldown value of 30 unless method_68878 holds, and sets
 * shouldReturn on this player's vines within range. The CANUSEVINEWITHELYTRA game rule, when
 * false, blocks use while method_6128 holds. The ANCIENT_VINE_SKIN index, 0 to 2, picks the
 * tooltip label and is cycled on one block.
 */
package net.pririria.sea_weapons.items;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.pririria.sea_weapons.SeaWeapons;
import net.pririria.sea_weapons.entity.AncientVineEntity;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.pririria.sea_weapons.payload.AncientVineEntityPayload;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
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
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_9848;

public class AncientVineItem extends class_1792 {
    public AncientVineItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Skins 0, 1 and 2 map to the Default, Sculk and Golden Chain labels. Null or any other
        // value adds no label, and the inherited tooltip lines always follow.
        if (stack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN) != null) {
            if (stack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN) == 0) {
                textConsumer.accept(class_2561.method_30163("Default").method_27661().method_10862(class_2583.field_24360.method_36139(class_9848.method_61324(255, 0, 83, 46))));
            }
            else if (stack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN) == 1) {
                textConsumer.accept(class_2561.method_30163("Sculk").method_27661().method_10862(class_2583.field_24360.method_36139(class_9848.method_61324(255, 62, 82, 93))));
            }
            else if (stack.method_58694(ModItemComponents.ANCIENT_VINE_SKIN) == 2) {
                textConsumer.accept(class_2561.method_30163("Golden Chain").method_27661().method_10862(class_2583.field_24360.method_36139(class_9848.method_61324(255, 249, 189, 35))));
            }
        }
        super.method_67187(stack, context, displayComponent, textConsumer, type);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // All toggle logic sits inside this server-world check, so on the client only the
        // inherited result is returned.
        if (world instanceof class_3218 serverWorld) {
            // When the CANUSEVINEWITHELYTRA rule is false and method_6128 holds for the user, use
            // is refused with field_5814 before IS_OUT is read.
            if (!serverWorld.method_64395().method_8355(SeaWeapons.CANUSEVINEWITHELYTRA)) {
                if (user.method_6128()) {
                    return class_1269.field_5814;
                }}
            // A stack without IS_OUT is left untouched and falls through to the inherited result.
            if (user.method_5998(hand).method_58694(ModItemComponents.IS_OUT) != null) {
                if (!user.method_5998(hand).method_58694(ModItemComponents.IS_OUT)) {
                    // The pitch is 0.4 / (0.4r + 0.8) for the random value r, so r = 0 gives 0.5
                    // and r = 1 gives about 0.33.
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15093, class_3419.field_15248, 0.5F, 0.4F / (world.method_8409().method_43057() * 0.4F + 0.8F));
                    if (!world.method_8608()) {
                        // IS_OUT is set before any copy is taken, so the entity, its realStack and
                        // the payload all carry a stack already marked true.
                        user.method_5998(hand).method_57379(ModItemComponents.IS_OUT, true);
                        AncientVineEntity ancientVineEntity = new AncientVineEntity(world, user, user.method_5998(hand).method_7972());
                        ancientVineEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 2.5F, 0.0F);
                        ancientVineEntity.method_7432(user);
                        ancientVineEntity.method_57313(user.method_5998(hand).method_7972());
                        ancientVineEntity.realStack = user.method_5998(hand).method_7972();
                        // After aiming from the user's pitch and yaw, the spawn position is set to
                        // the user's position raised by the method_18381 height, replacing the
                        // position the constructor gave.
                        ancientVineEntity.method_33574(user.method_73189().method_1031(0, user.method_18381(user.method_18376()), 0));
                        world.method_8649(ancientVineEntity);
                        // Players whose method_5858 value against the user is at most 3600 get the
                        // entity id plus a fresh copy of the held stack.
                        List<class_3222> nearbyPlayers = serverWorld.method_18766(player -> player.method_5858(user) <= 3600);
                        for (class_3222 nearbyPlayer : nearbyPlayers) {
                            ServerPlayNetworking.send(nearbyPlayer, new AncientVineEntityPayload(ancientVineEntity.method_5628(), user.method_5998(hand).method_7972()));
                        }
                    }
                    // The item stat is incremented only on the throw branch, not when recalling.
                    user.method_7259(class_3468.field_15372.method_14956(this));
                }
                else {
                    // Clearing IS_OUT lets the next use throw again; the method_7357 entry of 30
                    // is skipped when method_68878 holds.
                    user.method_5998(hand).method_57379(ModItemComponents.IS_OUT, false);

                    if (!user.method_68878()) {
                        user.method_7357().method_62835(user.method_5998(hand), 30);
                    }

                    // shouldReturn is set on each AncientVineEntity that passes method_5805, lies
                    // inside the box grown by 30 around the user's block position, and is owned by
                    // this same user object. Vines without an owner or farther out get no signal,
                    // even though IS_OUT is already false.
                    double killRadius = 30.0;
                    class_238 area = new class_238(user.method_24515()).method_1014(killRadius);
                    List<AncientVineEntity> nearbyEntities = world.method_8390(AncientVineEntity.class, area, class_1297::method_5805);
                    for (AncientVineEntity nearbyVines : nearbyEntities) {
                        if (nearbyVines.getPlayerOwner() != null) {
                            if (nearbyVines.getPlayerOwner() == user) {
                                nearbyVines.shouldReturn = true;
                            }
                        }
                    }
                }
            }
        }
        return super.method_7836(world, user, hand);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Cycling needs a player, a stack, the default state of class_2246.field_16329 at the
        // clicked position, a skin component, and method_5715 on the player.
        if (context.method_8036() != null && context.method_8041() != null && context.method_8045().method_8320(context.method_8037()) == class_2246.field_16329.method_9564() && context.method_8041().method_58694(ModItemComponents.ANCIENT_VINE_SKIN) != null && context.method_8036().method_5715()) {
            // The cycle runs 0→1→2→0, each step with its own sound. Any other stored value is left
            // unchanged, yet the call still returns field_5812.
            if (context.method_8041().method_58694(ModItemComponents.ANCIENT_VINE_SKIN) == 0) {
                context.method_8041().method_57379(ModItemComponents.ANCIENT_VINE_SKIN, 1);
                context.method_8045().method_8396(null, context.method_8037(), class_3417.field_37359, class_3419.field_15248, 1.5F, 1.0F);
            }
            else if (context.method_8041().method_58694(ModItemComponents.ANCIENT_VINE_SKIN) == 2) {
                context.method_8041().method_57379(ModItemComponents.ANCIENT_VINE_SKIN, 0);
                context.method_8045().method_8396(null, context.method_8037(), class_3417.field_28568, class_3419.field_15248, 1.5F, 1.0F);
            }
            else if (context.method_8041().method_58694(ModItemComponents.ANCIENT_VINE_SKIN) == 1) {
                context.method_8041().method_57379(ModItemComponents.ANCIENT_VINE_SKIN, 2);
                context.method_8045().method_8396(null, context.method_8037(), class_3417.field_24065, class_3419.field_15248, 1.5F, 1.0F);
            }
            return class_1269.field_5812;
        }

        return super.method_7884(context);
    }
}
