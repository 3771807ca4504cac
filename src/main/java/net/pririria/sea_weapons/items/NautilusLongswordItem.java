/*
 * A held-use weapon whose behaviour forks on two mod enchantments. With SPOUT, each use tick casts
 * a stepped beam along the user's view: it damages entities, tugs the user slightly and spawns
 * beam particles. Without SPOUT, releasing after at least 15 ticks triggers either a directional
 * wave in front of the user or, with SHOCKWAVE and method_36455 exactly 90, a radial burst around
 * the user. The IS_ABYSSAL component, toggled by sneak-using the item on one block state, chooses
 * between the two particle variants and adds a tooltip line. The static fields timeUsed and inUse
 * are shared by every instance and are written from the use callbacks.
 */
package net.pririria.sea_weapons.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.pririria.sea_weapons.SeaWeapons;
import net.pririria.sea_weapons.enchantment.ModEnchantmentEffects;
import net.pririria.sea_weapons.items.properties.ModItemComponents;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1796;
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
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_6880;
import net.minecraft.class_9848;

public class NautilusLongswordItem extends class_1792 {


    /**
     * Written every use tick as remainingUseTicks - 71985. Starting from the 72000 returned by
     * method_7881, it reads 0 at 71985 and -40 at 71945.
     */
    public static int timeUsed;

    public NautilusLongswordItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The toggle needs all of the following: a non-null method_8036 and stack, a clicked block
     * state equal to the default state of class_2246.field_16329, an IS_ABYSSAL component that is
     * already present, and method_5715 true. The call falls through to super in every case.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        if (context.method_8036() != null && context.method_8041() != null && context.method_8045().method_8320(context.method_8037())
                == class_2246.field_16329.method_9564() && context.method_8041().method_58694(ModItemComponents.IS_ABYSSAL) != null) {
            if (context.method_8036().method_5715()) {
                context.method_8041().method_57379(ModItemComponents.IS_ABYSSAL, !context.method_8041().method_58694(ModItemComponents.IS_ABYSSAL));
                context.method_8045().method_8396(null, context.method_8037(), class_3417.field_20680, class_3419.field_15248, 1.5F, 1.0F);
            }
        }
        return super.method_7884(context);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        if (stack.method_58694(ModItemComponents.IS_ABYSSAL) != null) {
            if (!stack.method_58694(ModItemComponents.IS_ABYSSAL)) {
                textConsumer.accept(class_2561.method_30163("Default").method_27661().method_10862(class_2583.field_24360.method_36139(class_9848.method_61324(255, 124, 179, 164))));
            } else if (stack.method_58694(ModItemComponents.IS_ABYSSAL)) {
                textConsumer.accept(class_2561.method_30163("§4Abyssal"));
            }
        }
        super.method_67187(stack, context, displayComponent, textConsumer, type);
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    /**
     * Public and static, so every instance and any reader share one flag; a use tick leaves it
     * true, and a release sets it false.
     */
    public static boolean inUse = false;
    private int tickTimes = 0;

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // For example, remainingUseTicks 71960 gives timeUsed -25.
        timeUsed = remainingUseTicks - 71985;
        inUse = user.method_6115() && !user.method_5715();
        super.method_7852(world, user, stack, remainingUseTicks);
        inUse = true;

        class_1282 waveDamage = SeaWeapons.createWavedDamage(user);

        class_6880.class_6883<class_1887> spoutRegistry = world.method_30349().method_66874(ModEnchantmentEffects.SPOUT);

        // The beam runs only with a SPOUT level above 0 and method_5715 false; otherwise the tick
        // does nothing beyond super.
        if (class_1890.method_8225(spoutRegistry, stack) > 0 && !user.method_5715()) {

            user.method_5636(user.field_6241);
            // Step along the look direction, hitting each entity only once
            List<class_1297> entityBlacklist = new ArrayList<>();
            // Samples 1.0, 1.8, and so on up to 31.4, which is 39 steps. The ray is re-cast at
            // each length, and hitPos is its end point.
            for (double step = 1.0; step < 32.0; step += 0.8) {

                class_239 hitResult = user.method_5745(step, 0f, false);

                class_243 hitPos = hitResult.method_17784();
                // The first step whose result is not field_1333 ends the whole tick with return,
                // so the cooldown check and particles below are skipped for that step and all
                // later ones.
                if (hitResult.method_17783() != class_239.class_240.field_1333) {
                    return;
                }

                // Takes a 1x1x1 box around the step's end point and keeps entities that pass
                // field_6157 and field_6156 and were not already hit this tick.
                List<class_1297> hitEntities = world.method_8333(user, class_238.method_30048(hitPos, 1.0, 1.0, 1.0),
                        class_1301.field_6157.and(entity1 -> !entityBlacklist.contains(entity1))
                                .and(class_1301.field_6156));
                if (!hitEntities.isEmpty()) {


                    // Blacklisting before damage means overlapping boxes from neighbouring steps
                    // hit an entity at most once per tick. The list is rebuilt each tick, so the
                    // same entity can be hit again on the next tick.
                    entityBlacklist.addAll(hitEntities);


                    for (class_1297 entity : hitEntities) {

                        if (world instanceof class_3218 serverWorld) {
                            float damage = 0.6f; // base dmg


                            // Base 0.6, plus 0.2 + 0.1 per level of class_1893.field_9118 unless
                            // "enchancement" is loaded; level 3 gives 0.6 + 0.2 + 0.3 = 1.1 per
                            // entity per tick.
                            if (!FabricLoader.getInstance().isModLoaded("enchancement")){
                                class_6880.class_6883<class_1887> sharpnessRegistry = world.method_30349()
                                        .method_66874(class_1893.field_9118);

                                damage += 0.2f + 0.1f * class_1890.method_8225(sharpnessRegistry, stack);
                            }

                            entity.method_64397(serverWorld, waveDamage, damage);
                        }

                        // Runs on both sides, for each hit entity: it adds 0.01 times the unit
                        // vector from the entity toward the user to the user.
                        class_243 direction = user.method_73189().method_1020(entity.method_73189()).method_1029();
                        double strength = 0.01;

                        user.method_5762(direction.field_1352 * strength, direction.field_1351 * strength, direction.field_1350 * strength);
                    }
                }
                // Stop using after a long hold
                if (timeUsed <= -40) {
                    // The check sits inside the step loop, so once timeUsed reaches -40 it repeats
                    // for every step that reaches it in the tick.
                    user.method_6075();
                    class_1796 cooldownManager = new class_1796();
                    cooldownManager.method_62835(stack, 80);
                }

                //                                  \/ is how often it spawns particles
                if (world instanceof class_3218 serverWorld && remainingUseTicks % 2 == 0) {
                    // Both variants place one particle per step at the end point lowered by 0.5,
                    // on even remainingUseTicks only.
                    if (!stack.method_58694(ModItemComponents.IS_ABYSSAL)){
                        serverWorld.method_65096(
                                SeaWeapons.WATER_BEAM,
                                hitPos.method_10216(),
                                hitPos.method_10214()-0.5,
                                hitPos.method_10215(),
                                0,
                                0,0,0,0);
                    }
                    else {
                        serverWorld.method_65096(
                                SeaWeapons.EVIL_WATER_BEAM,
                                hitPos.method_10216(),
                                hitPos.method_10214()-0.5,
                                hitPos.method_10215(),
                                0,
                                0,0,0,0);
                    }
                }
            }
        }
    }


    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Every 71985 threshold in this class counts from this value, so 71985 means 15 ticks have
        // passed since use began.
        return 72000;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return super.method_7836(world, user, hand);
    }

    /**
     * Without SPOUT, releasing after at least 15 ticks with method_5715 false fires a wave; with
     * SPOUT, the release only sets a 160-tick cooldown.
     */
    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        inUse = false;


        class_6880.class_6883<class_1887> spoutRegistry = world.method_30349().method_66874(ModEnchantmentEffects.SPOUT);
        class_6880.class_6883<class_1887> shockWaveRegistry = world.method_30349().method_66874(ModEnchantmentEffects.SHOCKWAVE);

        class_1282 waveDamage = SeaWeapons.createWavedDamage(user);

        if (class_1890.method_8225(spoutRegistry, stack) <= 0) {
            final class_2338 pos = user.method_24515();
            // The cast assumes the user is a class_1657; any other class_1309 makes it throw.
            class_1657 player = (class_1657) user;

            assert user != null;

            if (world instanceof class_3218 serverWorld && user != null) {
                // Branches: no SHOCKWAVE gives the directional wave; SHOCKWAVE with method_36455
                // exactly 90 gives the radial burst; SHOCKWAVE at any other value also falls back
                // to the directional wave.
                if (class_1890.method_8225(shockWaveRegistry, stack) <= 0) {

                    if (remainingUseTicks <= 71985 && !user.method_5715()) {

                        spawnDirectionalWaveAndDamage(stack, serverWorld, user);
                    }
                } else if (Math.toDegrees(user.method_36455()) == Math.toDegrees(90.0f)) {
                    if (remainingUseTicks <= 71985 && !user.method_5715()) {
                        player.method_7357().method_62835(stack, 80);

                        // The push origin is one block below the user's block position, so an
                        // entity level with the user gets an upward component in its direction.
                        class_243 blockPosVec = new class_243(pos.method_10263(), pos.method_10264() - 1.0, pos.method_10260());
                        double pushRadius = 7.5;

                        class_238 area = new class_238(pos).method_1014(pushRadius);

                        world.method_8396(null, pos, class_3417.field_14828, class_3419.field_15248, 1.5F, 0.6F);

                        if (!stack.method_58694(ModItemComponents.IS_ABYSSAL)) {
                            serverWorld.method_65096(
                                    SeaWeapons.BIGWAVE,
                                    user.method_23317(),
                                    user.method_23318() + 0.8,
                                    user.method_23321(),
                                    1,
                                    0, 0, 0, 0);
                        }
                        else {
                            serverWorld.method_65096(
                                    SeaWeapons.BIGWAVE2,
                                    user.method_23317(),
                                    user.method_23318() + 0.8,
                                    user.method_23321(),
                                    1,
                                    0, 0, 0, 0);
                        }


                        // Only entities passing method_5805 inside the box, grown by 7.5, around
                        // the user's block are collected.
                        List<class_1297> nearbyEntities = world.method_8390(class_1297.class, area, class_1297::method_5805);

                        for (class_1297 entity : nearbyEntities) {
                            // method_5646 runs on every collected entity, the user and class_1542
                            // instances included, before they are excluded below.
                            entity.method_5646();
                            if (entity != user && !(entity instanceof class_1542)) {

                                class_243 entityPos = entity.method_73189();
                                class_243 direction = entityPos.method_1020(blockPosVec).method_1029();

                                double strength = 2.0;

                                // Horizontal push is 2.0 and vertical is 2.0 × 0.8; an entity
                                // straight above the origin gets (0, 1.6, 0) added.
                                entity.method_5762(direction.field_1352 * strength, direction.field_1351 * strength * 0.8, direction.field_1350 * strength);
                                entity.field_6037 = true;

                                // Entities with method_31747 true take 12 instead of 10.
                                if (!entity.method_31747()) {
                                    entity.method_64397(serverWorld, waveDamage, 10f);
                                } else {
                                    entity.method_64397(serverWorld, waveDamage, 12f);
                                }

                            }
                        }
                    }
                } else {

                    if (remainingUseTicks <= 71985 && !user.method_5715()) {
                        spawnDirectionalWaveAndDamage(stack, serverWorld, user);
                    }
                }
                super.method_7840(stack, world, user, remainingUseTicks);
            }
        } else {
            class_1657 player = (class_1657) user;
            player.method_7357().method_62835(stack, 160);

        }
        return super.method_7840(stack, world, user, remainingUseTicks);
    }

    /**
     * Casts a 3.5-block ray from the eye along the look vector and gathers living entities within
     * 3.5 of the block it reaches. It pushes them away from a point below the user rather than
     * from that block, and sets a 50-tick cooldown. Sound and particles play at the user, not at
     * the target.
     */
    public void spawnDirectionalWaveAndDamage(class_1799 stack, class_3218 world, class_1309 user) {

        class_1282 waveDamage = SeaWeapons.createWavedDamage(user);

        final class_2338 pos = user.method_24515();

        class_243 eyePos = user.method_5836(1.0f);
        class_243 lookVec = user.method_5828(1.0f);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(3.5));

        class_3965 hitResult = world.method_17742(new class_3959(eyePos, endPos, class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348, user));
        class_2338 hitBlockPos = hitResult.method_17777();

        class_1657 player = (class_1657) user;
        player.method_7357().method_62835(stack, 50);

        class_243 blockPosVec = new class_243(pos.method_10263(), pos.method_10264() - 1.0, pos.method_10260());
        double pushRadius = 3.5;

        class_238 area = new class_238(hitBlockPos).method_1014(pushRadius);
        List<class_1297> nearbyEntities = world.method_8390(class_1297.class, area, class_1297::method_5805);

        // Sound and particle logic
        world.method_8396(null, pos, class_3417.field_14828, class_3419.field_15248, 1.5F, 1.0F);

        if (!stack.method_58694(ModItemComponents.IS_ABYSSAL)) {
            world.method_65096(
                    SeaWeapons.WAVE,
                    user.method_23317(),
                    user.method_23318() + 0.8,
                    user.method_23321(),
                    1,
                    0, 0, 0, 0);
        }
        else {
            world.method_65096(
                    SeaWeapons.WAVE2,
                    user.method_23317(),
                    user.method_23318() + 0.8,
                    user.method_23321(),
                    1,
                    0, 0, 0, 0);
        }

        for (class_1297 entity : nearbyEntities) {
            entity.method_5646();
            // The same exclusions, push strength and 10 or 12 damage split are used here as in the
            // radial burst in method_7840.
            if (entity != user && !(entity instanceof class_1542)) {

                class_243 entityPos = entity.method_73189();
                class_243 direction = entityPos.method_1020(blockPosVec).method_1029();

                double strength = 2.0;

                entity.method_5762(direction.field_1352 * strength, direction.field_1351 * strength * 0.8, direction.field_1350 * strength);
                entity.field_6037 = true;

                if ((class_1937) world instanceof class_3218 serverWorld) {

                    if (!entity.method_31747()) {
                        entity.method_64397(serverWorld, waveDamage, 10f);
                    } else {
                        entity.method_64397(serverWorld, waveDamage, 12f);
                    }
                }
            }
        }
    }
}
