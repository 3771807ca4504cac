/*
 * Implements a hammer item whose behaviour forks on whether the SWING enchantment is present.
 * Without it, a held use released after at least 10 ticks does one of two things: with a riptide
 * value of zero it throws an AnchorHammerEntity and announces it to nearby players by payload, and
 * with a positive value it launches the player along the look direction. The context-based handler
 * plays a sound, spawns a skin particle and pushes entities near the clicked block. With SWING,
 * the per-use method damages entities around the user. The ANCHOR_HAMMER_SKIN index, 0 to 4,
 * selects the tooltip label and the particle, and is cycled on one block.
 */
package net.pririria.sea_weapons.items;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.pririria.sea_weapons.SeaWeapons;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.pririria.sea_weapons.entity.AnchorHammerEntity;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.pririria.sea_weapons.payload.AnchorHammerEntityPayload;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_5498;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9701;
import net.minecraft.class_9848;

public class AnchorHammerItem extends class_1792 {

    public AnchorHammerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        // A stack without enchantments falls back to the empty default component, so the loop
        // finds no entries and field_8951 is returned; a SWING entry at any position and any level
        // switches the result to field_8952.
        class_9304 itemEnchantmentsComponent = stack.method_58695(class_9334.field_49633, class_9304.field_49385);
        for(Object2IntMap.Entry<class_6880<class_1887>> entry : itemEnchantmentsComponent.method_57539()) {
            if (entry.getKey().method_40225(ModEnchantmentEffects.SWING)) {
                return class_1839.field_8952;
            }
        }
        return class_1839.field_8951;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Only skin values 0 through 4 add a label; a null component or any other number adds
        // none, and the inherited tooltip lines are appended after the label in every case.
        if (stack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) != null) {
            if (stack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 0) {
                textConsumer.accept(class_2561.method_30163("\u00a78Default"));
            }
            else if (stack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 1) {
                textConsumer.accept(class_2561.method_30163("Royal").method_27661().method_10862(class_2583.field_24360.method_36139(class_9848.method_61324(255, 215, 152, 117))));
            }
            else if (stack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 2) {
                textConsumer.accept(class_2561.method_30163("\u00a7bCoral"));
            }
            else if (stack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 3) {
                textConsumer.accept(class_2561.method_30163("Ebonite").method_27661().method_10862(class_2583.field_24360.method_36139(class_9848.method_61324(255, 229, 192, 103))));
            }
            else if (stack.method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 4) {
                textConsumer.accept(class_2561.method_30163("\u00a74Ruby"));
            }
        }
        super.method_67187(stack, context, displayComponent, textConsumer, type);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // The release path subtracts remainingUseTicks from this same 72000 to get elapsed use
        // time, so the two must stay consistent.
        return 72000;
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // The SWING check reads the stack in the user's method_6058 hand rather than the stack
        // parameter; with SWING present, the release only switches a client option through
        // method_31043 on the client side and returns false.
        class_6880.class_6883<class_1887> swingRegistry = world.method_30349().method_66874(ModEnchantmentEffects.SWING);
        if (!(class_1890.method_8225(swingRegistry, user.method_5998(user.method_6058())) > 0)) {
            if (user instanceof class_1657 playerEntity) {
                // Elapsed use time: for example, remainingUseTicks of 71995 gives 72000 - 71995 =
                // 5, which is below the 10-tick threshold, so a quick tap neither throws nor
                // launches.
                int useTicks = this.method_7881(stack, user) - remainingUseTicks;
                if (useTicks < 10) {
                    return false;
                }
                float riptide = class_1890.method_60123(stack, playerEntity);
                // A riptide value of zero always proceeds. A positive value proceeds only while
                // method_5721 holds, the same condition method_7836 uses to refuse starting the
                // use.
                if (riptide <= 0.0F || playerEntity.method_5721()) {
                    // When method_63692 holds for the stack, the release ends before any sound,
                    // stat or durability change.
                    if (stack.method_63692()) {
                        return false;
                    }
                    // The sound falls back to field_15001 when the stack supplies no field_51654
                    // effect, and the same entry serves both the throw and the launch.
                    class_6880<class_3414> registryEntry = class_1890.method_60165(stack, class_9701.field_51654).orElse(class_3417.field_15001);
                    playerEntity.method_7259(class_3468.field_15372.method_14956(this));
                    if (world instanceof class_3218 serverWorld) {
                        // The durability cost of 1 is applied only on the server and before the
                        // riptide split, so both throwing and launching are charged.
                        stack.method_61653(1, playerEntity);
                        if (riptide == 0.0F) {
                            // copyStack is taken before method_60504 splits one item off, so it
                            // holds the stack as it was; that copy is stored on the entity and
                            // sent to clients, while the split item is what the projectile is
                            // built from.
                            class_1799 copyStack = stack.method_7972();
                            class_1799 itemStack = stack.method_60504(1, playerEntity);
                            AnchorHammerEntity anchorHammerEntity = class_1676.method_61549(AnchorHammerEntity::new, serverWorld, itemStack, playerEntity, 0.0F, 2.5F, 1.0F);
                            anchorHammerEntity.method_57313(copyStack);
                            // Every server player whose method_5858 value against the user is at
                            // most 3600 receives the entity id together with copyStack, so each
                            // client can pair the spawned entity with its item.
                            List<class_3222> nearbyPlayers = serverWorld.method_18766(player -> player.method_5858(user) <= 3600);
                            for (class_3222 nearbyPlayer : nearbyPlayers) {
                                ServerPlayNetworking.send(nearbyPlayer, new AnchorHammerEntityPayload(anchorHammerEntity.method_5628(), copyStack));
                            }
                            // When method_56992 holds for the player, the entity's field_7572 is
                            // overridden to field_7594; otherwise the value set at creation stays.
                            if (playerEntity.method_56992()) {
                                anchorHammerEntity.field_7572 = class_1665.class_1666.field_7594;
                            }
                            world.method_43129(null, anchorHammerEntity, registryEntry.comp_349(), class_3419.field_15248, 1.0F, 1.0F);
                            return true;
                        }
                    }
                    // This branch is reached on the client too, and on the server whenever the
                    // riptide value is positive. On the client a zero value falls through to
                    // return false.
                    if (riptide > 0.0F) {
                        float yaw = playerEntity.method_36454();
                        float pitch = playerEntity.method_36455();
                        // Builds a unit look vector from yaw and pitch in degrees, then rescales
                        // it to length riptide. For yaw 0 and pitch 0 the vector is (0, 0, 1) with
                        // length 1, so the added velocity is (0, 0, riptide); pitch -90 gives (0,
                        // riptide, 0).
                        float velocityX = -class_3532.method_15374(yaw * ((float) (Math.PI / 180.0))) * class_3532.method_15362(pitch * ((float) (Math.PI / 180.0)));
                        float velocityY = -class_3532.method_15374(pitch * ((float) (Math.PI / 180.0)));
                        float velocityZ = class_3532.method_15362(yaw * ((float) (Math.PI / 180.0))) * class_3532.method_15362(pitch * ((float) (Math.PI / 180.0)));
                        float length = class_3532.method_15355(velocityX * velocityX + velocityY * velocityY + velocityZ * velocityZ);
                        velocityX *= riptide / length;
                        velocityY *= riptide / length;
                        velocityZ *= riptide / length;
                        playerEntity.method_5762(velocityX, velocityY, velocityZ);
                        playerEntity.method_40126(20, 8.0F, stack);
                        // When method_24828 holds, the player is shifted by (0, 1.2, 0) through
                        // method_5784 after the velocity and method_40126 call and before the
                        // sound.
                        if (playerEntity.method_24828()) {
                            playerEntity.method_5784(class_1313.field_6308, new class_243(0.0, 1.1999999284744263, 0.0));
                        }
                        world.method_43129(null, playerEntity, registryEntry.comp_349(), class_3419.field_15248, 1.0F, 1.0F);
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        else {
            if (world.method_8608()) {
                class_310.method_1551().field_1690.method_31043(class_5498.field_26664);
            }
            return false;
        }
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Skin cycling needs five things: a player, a stack, a clicked block state equal to the
        // default state of class_2246.field_16329, an existing skin component, and method_5715 on
        // the player. When all hold, the smash below is skipped entirely.
        if (context.method_8036() != null && context.method_8041() != null && context.method_8045().method_8320(context.method_8037()) == class_2246.field_16329.method_9564() && context.method_8041().method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) != null && context.method_8036().method_5715()) {
            // Values below 4 step up by one and anything else wraps to 0, giving 0→1→2→3→4→0. A
            // stored value above 4 also resets to 0, while a negative one climbs by one per use.
            if (context.method_8041().method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) < 4) {
                context.method_8041().method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, context.method_8041().method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) + 1);
            } else {
                context.method_8041().method_57379(ModItemComponents.ANCHOR_HAMMER_SKIN, 0);
            }
            context.method_8045().method_8396(null, context.method_8037(), class_3417.field_20680, class_3419.field_15248, 1.5F, 1.0F);
            return class_1269.field_5812;
        }

        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_243 hitPos = context.method_17698();
        class_1657 player = context.method_8036();
        // The three entries are resolved from the world's registries by key. SWING decides whether
        // this handler acts, FORCEFULL scales the push strength, and the riptide entry can block
        // the smash.
        class_6880.class_6883<class_1887> swingRegistry = world.method_30349().method_66874(ModEnchantmentEffects.SWING);
        class_6880.class_6883<class_1887> forcefullRegistry = world.method_30349().method_66874(ModEnchantmentEffects.FORCEFULL);
        class_6880.class_6883<class_1887> riptideRegistry = world.method_30349().method_66874(class_1893.field_9104);
        assert player != null;
        // The smash runs only when neither the method_6047 stack nor the method_6079 stack has
        // SWING; otherwise field_5811 is returned with no effect.
        if (!(class_1890.method_8225(swingRegistry, player.method_6047()) > 0 || class_1890.method_8225(swingRegistry, player.method_6079()) > 0)) {
            // With riptide on the method_6047 stack and method_5721 true, this returns field_5811
            // before any cooldown entry, sound or push, leaving the riptide use path to act.
            if (class_1890.method_8225(riptideRegistry, player.method_6047()) > 0 && player.method_5721()) {
                return class_1269.field_5811;
            }
            // The method_7357 entry of 30 and the sound are applied on both sides, before the
            // server-only particle and push.
            player.method_7357().method_62835(context.method_8041(), 30);
            context.method_8045().method_8396(null, pos, class_3417.field_21921, class_3419.field_15248, 1.5F, 1.0F);
            if (world instanceof class_3218 serverWorld && player != null) {
                // The particle choice follows the tooltip indices: 0 gives basic crit, then royal,
                // coral, ebonite and ruby shockwave for 1 to 4. Each is spawned once, 0.1 above
                // the hit point. A null skin or another value spawns nothing, but the push still
                // runs.
                if (context.method_8036() != null && context.method_8041() != null && context.method_8041().method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) != null) {
                    if (context.method_8041().method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 0) {
                        serverWorld.method_65096(SeaWeapons.BASIC_CRIT, hitPos.method_10216(), hitPos.method_10214() + 0.1, hitPos.method_10215(), 1, 0.0, 0.0, 0.0, 0.0);
                    }
                    else if (context.method_8041().method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 1) {
                        serverWorld.method_65096(SeaWeapons.ROYAL_SHOCKWAVE, hitPos.method_10216(), hitPos.method_10214() + 0.1, hitPos.method_10215(), 1, 0.0, 0.0, 0.0, 0.0);
                    }
                    else if (context.method_8041().method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 2) {
                        serverWorld.method_65096(SeaWeapons.CORAL_SHOCKWAVE, hitPos.method_10216(), hitPos.method_10214() + 0.1, hitPos.method_10215(), 1, 0.0, 0.0, 0.0, 0.0);
                    }
                    else if (context.method_8041().method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 3) {
                        serverWorld.method_65096(SeaWeapons.EBONITE_SHOCKWAVE, hitPos.method_10216(), hitPos.method_10214() + 0.1, hitPos.method_10215(), 1, 0.0, 0.0, 0.0, 0.0);
                    }
                    else if (context.method_8041().method_58694(ModItemComponents.ANCHOR_HAMMER_SKIN) == 4) {
                        serverWorld.method_65096(SeaWeapons.RUBY_SHOCKWAVE, hitPos.method_10216(), hitPos.method_10214() + 0.1, hitPos.method_10215(), 1, 0.0, 0.0, 0.0, 0.0);
                    }
                }
                // The push origin is the hit point lowered by 0.5, so an entity standing level
                // with the hit point gets an upward component in its direction.
                class_243 blockPosVec = new class_243(hitPos.method_10216(), hitPos.method_10214() - 0.5, hitPos.method_10215());
                double pushRadius = 5.0;
                // Candidates come from the box around the clicked block grown by 5 and filtered by
                // method_5805. The player is not excluded, so the player is pushed too when inside
                // the box.
                class_238 area = new class_238(pos).method_1014(pushRadius);
                List<class_1297> nearbyEntities = world.method_8390(class_1297.class, area, class_1297::method_5805);
                for (class_1297 entity : nearbyEntities) {
                    class_243 entityPos = entity.method_73189();
                    // direction is the normalized offset from the origin to the entity. strength
                    // is the FORCEFULL level × 0.15 + 0.8, so level 0 gives 0.8 and level 3 gives
                    // 1.25.
                    class_243 direction = entityPos.method_1020(blockPosVec).method_1029();
                    double strength = class_1890.method_8225(forcefullRegistry, context.method_8041()) * 0.15 + 0.8;
                    entity.method_5762(direction.field_1352 * strength, direction.field_1351 * strength, direction.field_1350 * strength);
                    entity.field_6037 = true;
                    // Durability drops by 1 for every entity pushed, so a push that reaches five
                    // entities costs five.
                    context.method_8041().method_61653(1, player);
                }
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;

    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // Only the server acts, and only when the user's method_6030 stack has SWING and the user
        // passes method_5805; the search box is the user's block position grown by 1.6.
        if (!world.method_8608()) {
            assert user != null;
            if (world instanceof class_3218 serverWorld) {
                class_6880.class_6883<class_1887> swingRegistry = world.method_30349().method_66874(ModEnchantmentEffects.SWING);
                if (class_1890.method_8225(swingRegistry, user.method_6030()) > 0 && user.method_5805()) {
                    double damageRadius = 1.6;
                    class_238 area = new class_238(user.method_24515()).method_1014(damageRadius);
                    List<class_1297> nearbyEntities = world.method_8390(class_1297.class, area, class_1297::method_5805);
                    for (class_1297 entity : nearbyEntities) {
                        // Entities other than the user that are neither items nor players take 6.0
                        // from a source built with the user as both arguments. The else branch
                        // filters out the user and item entities again, so only players reach its
                        // 10.0 hit.
                        if (entity != user && !(entity instanceof class_1542) && !(entity instanceof class_1657)) {
                            entity.method_64397(serverWorld, entity.method_48923().method_48799(user, user), 6.0F);
                            entity.field_6037 = false;
                            entity.field_6007 = false;
                        }
                        else {
                            if (entity != user && !(entity instanceof class_1542)) {
                                entity.method_64397(serverWorld, entity.method_48923().method_48799(user, user), 10.0F);
                                entity.field_6037 = false;
                                entity.field_6007 = false;
                            }}
                    }}}}}

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Use is refused when method_63692 holds, or when the riptide value is positive without
        // method_5721, matching the release path's rejection. Otherwise method_6019 starts use in
        // that hand and field_21466 is returned.
        class_1799 itemStack = user.method_5998(hand);
        if (itemStack.method_63692()) {
            return class_1269.field_5814;
        } else if (class_1890.method_60123(itemStack, user) > 0.0F && !user.method_5721()) {
            return class_1269.field_5814;

        } else {
            user.method_6019(hand);
            return class_1269.field_21466;
        }
    }
}
