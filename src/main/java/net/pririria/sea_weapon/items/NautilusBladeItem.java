/*
 * Defines a held weapon that charges while its use action is held and releases water attacks. Its
 * behavior is split by two enchantments and by a cosmetic skin_id integer kept in the stack's tag
 * compound. method_7836 starts the hold, method_7852 runs each tick of it with remainingUseTicks
 * counting down from the 72000 given by method_7881, and method_7840 runs on release. With SPOUT,
 * ticks cast a beam of short probes that damage entities along the look direction, and release
 * only sets a cooldown; without SPOUT, release after at least 15 held ticks knocks back and
 * damages entities around a point, over a wider area when SHOCKWAVE is present and the user looks
 * straight down. Sneaking on a particular block through method_7884 cycles skin_id between 0 and
 * 1, which picks the particle set and tooltip line, while the static timeUsed and inUse are
 * written by the tick and release methods and shared by every instance.
 */
package net.pririria.sea_weapon.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.pririria.sea_weapon.SeaWeapons;
import net.pririria.sea_weapon.enchantment.ModEnchantment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_5253;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class NautilusBladeItem extends class_1829 {
    /**
     * Fixed attribute map that method_7844 returns for slot field_6173; it is built once in the
     * constructor and never changed.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;
    /**
     * Static, so one value is shared by every instance and user; each tick sets it to
     * remainingUseTicks - 71985, and the same tick reads it to decide when to end the hold.
     */
    public static int timeUsed;

    public NautilusBladeItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // The 6.5 and -2.4 here, not the attackDamage and attackSpeed arguments, are what
        // method_7844 reports for slot field_6173; both use the field_6328 operation with the
        // inherited field_8006 and field_8001 modifier ids.
        builder.put(class_5134.field_23721, new class_1322(field_8006,
                "Tool modifier", 6.5, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001,
                "Tool modifier", -2.4000000953674316, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Other slots fall through to the superclass.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // skin_id is read as an integer from the stack's tag compound on each call: 0 adds a
        // "Default" line colored with ARGB 255,124,179,164, 1 adds the "Abyssal" line, and any
        // other value adds nothing before the superclass lines.
        if (stack.method_7948().method_10550("skin_id") == 0) {
            tooltip.add(class_2561.method_30163("Default").method_27661().method_10862(class_2583.field_24360.method_36139(class_5253.class_5254.method_27764(255, 124, 179, 164))));
        } else if (stack.method_7948().method_10550("skin_id") == 1) {
            tooltip.add(class_2561.method_30163("§4Abyssal"));}
        super.method_7851(stack, world, tooltip, context);}

    public class_1839 method_7853(class_1799 stack) {return class_1839.field_8952;}

    public static boolean inUse = false;

    private int tickTimes = 0;
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks ) {
        // 72000 - 71985: negative once the item has been held for more than 15 ticks
        timeUsed = remainingUseTicks - 71985;
        inUse = user.method_6115() && !user.method_5715();
        super.method_7852(world, user, stack, remainingUseTicks);
        // Leaves inUse true for the rest of the hold; only method_7840 sets it back to false on
        // release.
        inUse = true;
            // A fresh damage source is built each tick from the registry entry
            // SeaWeapons.WAVE_DAMAGE; only the beam below uses it.
            class_1282 waveDamage = new class_1282(world.method_30349().method_30530(class_7924.field_42534)
                    .method_40290(SeaWeapons.WAVE_DAMAGE));

            // The beam runs only with the SPOUT enchantment and while the user is not sneaking;
            // otherwise this method does nothing beyond the superclass call.
            if (class_1890.method_8225(ModEnchantment.SPOUT, stack) > 0 && !user.method_5715()) {
                user.method_5636(user.field_6241);
                List<class_1297> entityBlacklist = new ArrayList<>();
                // Probes the look direction at distances 1, 1.8, 2.6 and so on while below 32,
                // about 39 probes, and each probe's point is where the beam reaches this tick.
                for (double step = 1; step < 32.0; step += 0.8) {
                    class_239 hitResult = user.method_5745(step, 0, false);
                    class_243 hitPos = hitResult.method_17784();
                    // Once a probe reports a type other than field_1333, the whole tick returns,
                    // so the beam ends at the first probe that hits something, and the hold check
                    // and particles for later probes are skipped.
                    if (hitResult.method_17783() != class_239.class_240.field_1333) {
                        return;
                    }
                    // Collects entities other than the user in a box of size 1 around the probe
                    // point that pass both class_1301 predicates and are not already in
                    // entityBlacklist.
                    List<class_1297> hitEntities = world.method_8333(user, class_238.method_30048(hitPos, 1.0, 1.0, 1.0), class_1301.field_6157.and(entity -> !entityBlacklist.contains(entity)).and(class_1301.field_6156));
                    if (!hitEntities.isEmpty()) {
                        // Recording hits keeps each entity to one hit per tick, even though
                        // neighbouring probes 0.8 apart have overlapping 1-block boxes.
                        entityBlacklist.addAll(hitEntities);
                        for (class_1297 entity : hitEntities) {
                            entity.method_5643(waveDamage, 0.6F);
                            class_243 userPos = user.method_19538();
                            class_243 entityPos = entity.method_19538();
                            // userPos minus entityPos points from the entity to the user, so each
                            // hit pushes the user 0.01 away from the target; three entities hit in
                            // one tick add up to 0.03.
                            class_243 direction = userPos.method_1020(entityPos).method_1029();
                            double strength = 0.01;
                            user.method_5762(direction.field_1352 * strength, direction.field_1351 * strength, direction.field_1350 * strength);
                }}
                    // timeUsed reaches -40 when remainingUseTicks is 71945, that is after 55 ticks
                    // of holding, and from then on the hold is ended with method_6075. This sits
                    // inside the probe loop, so it runs once per probe that gets this far.
                    if (timeUsed <= -40) {
                        user.method_6075();
                        class_1796 cooldownManager = new class_1796();
                        cooldownManager.method_7906(this, 80);}
                    // Particles are sent only on a class_3218 world and on even remainingUseTicks,
                    // so every other tick, to each server player within 50 blocks of the user;
                    // each probe adds one particle at its point lowered by 0.5.
                    if (world instanceof class_3218 serverWorld && remainingUseTicks % 2 == 0) {
                        List<class_3222> nearbyPlayers = serverWorld.method_18766(serverPlayerEntity -> serverPlayerEntity.method_19538().method_1022(user.method_19538()) <= 50.0);
                        for (class_3222 nearbyPlayer : nearbyPlayers) {
                            // skin_id 0 draws WATER_BEAM, 1 draws EVIL_WATER_BEAM, and any other
                            // value draws nothing.
                            if (stack.method_7948().method_10550("skin_id") == 0) {serverWorld.method_14166(nearbyPlayer, SeaWeapons.WATER_BEAM, true, hitPos.method_10216(), hitPos.method_10214() - 0.5, hitPos.method_10215(), 0, 0.0, 0.0, 0.0, 0.0);
                            } else if (stack.method_7948().method_10550("skin_id") == 1) {
                                serverWorld.method_14166(nearbyPlayer, SeaWeapons.EVIL_WATER_BEAM, true, hitPos.method_10216(), hitPos.method_10214() - 0.5, hitPos.method_10215(), 0, 0.0, 0.0, 0.0, 0.0);}
                }}}}}
    /**
     * Starting count for remainingUseTicks; the 71985 thresholds in method_7852 and method_7840
     * therefore mean 15 ticks held.
     */
    public int method_7881(class_1799 stack) {return 72000;}

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Starting the hold here is what lets method_7852 run each tick and method_7840 run on
        // release.
        user.method_6019(hand);
        return class_1271.method_22428(itemStack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Clears the shared flag on every release, before any branch is chosen.
        inUse = false;
        // Without SPOUT the release is the attack; with SPOUT the beam already ran during the
        // hold, and the final else only starts an 80-tick cooldown.
        if (class_1890.method_8225(ModEnchantment.SPOUT, stack) <= 0) {
            class_2338 pos = user.method_24515();
            class_243 eyePos = user.method_5836(1.0F);
            class_243 lookVec = user.method_5828(1.0F);
            // Traces blocks from the eye 3.5 blocks along the look vector; the smaller wave
            // centers its area on the resulting hitBlockPos.
            class_243 endPos = eyePos.method_1019(lookVec.method_1021(3.5));
            class_3965 hitResult = world.method_17742(new class_3959(eyePos, endPos, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, user));
            class_2338 hitBlockPos = hitResult.method_17777();
            class_1657 player = (class_1657) user;
            assert user != null;
            // Everything below, including the superclass call, runs only when world.field_9236 is
            // false.
            if (!world.field_9236 && user != null) {
                int shockwave = class_1890.method_8225(ModEnchantment.SHOCKWAVE, stack);
                // The large wave needs SHOCKWAVE and a pitch of exactly 90, looking straight down;
                // converting both sides with Math.toDegrees leaves the test equivalent to pitch ==
                // 90. Any other pitch, or no SHOCKWAVE, takes the smaller wave below.
                if (shockwave > 0 && Math.toDegrees(user.method_36455()) == Math.toDegrees(90)) {
                        // remainingUseTicks <= 71985 means at least 15 ticks held; a shorter hold
                        // or a sneaking user releases with no effect and no cooldown.
                        if (remainingUseTicks <= 71985 && !user.method_5715()) {
                            player.method_7357().method_7906(this, 80);
                            // Knockback is measured from one block below the user's block
                            // position, so entities level with the user also get an upward push.
                            class_243 blockPosVec = new class_243(pos.method_10263() + 0.0, pos.method_10264() - 1.0, pos.method_10260() + 0.0);
                            double pushRadius = 7.5;
                            // The area is the user's block grown by 7.5 on each side, a 16-block
                            // cube.
                            class_238 area = new class_238(pos).method_1014(pushRadius);
                            // method_18456 lists the world's players with no distance check, and
                            // the sound call sits inside this loop, so it runs once per listed
                            // player.
                            List<? extends class_1657> nearbyPlayers = world.method_18456();
                            for (class_1657 nearbyPlayer : nearbyPlayers) {
                                world.method_8396(null, pos, class_3417.field_14828, class_3419.field_15248, 1.5F, 0.6F);
                                if (stack.method_7948().method_10550("skin_id") == 0) {
                                    // Particles are centered 0.8 above the user; skin_id 0 uses
                                    // BIGWAVE and 1 uses BIGWAVE2.
                                    Objects.requireNonNull(Objects.requireNonNull(user.method_5682()).method_3847(world.method_27983())).method_14166((class_3222) nearbyPlayer, SeaWeapons.BIGWAVE, true, user.method_23317(), user.method_23318()+0.8, user.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                                } else if (stack.method_7948().method_10550("skin_id") == 1){
                                    Objects.requireNonNull(Objects.requireNonNull(user.method_5682()).method_3847(world.method_27983())).method_14166((class_3222) nearbyPlayer, SeaWeapons.BIGWAVE2, true, user.method_23317(), user.method_23318()+0.8, user.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);}
                            }
                            class_1282 waveDamage = new class_1282(world.method_30349().method_30530(class_7924.field_42534)
                                    .method_40290(SeaWeapons.WAVE_DAMAGE));
                            // Gathers only entities that pass method_5805; the user is gathered
                            // too and filtered out in the loop.
                            List<class_1297> nearbyEntities = world.method_8390(class_1297.class, area, class_1297::method_5805);
                            for (class_1297 entity : nearbyEntities) {
                                // method_5646 is called on every gathered entity, the user
                                // included, before the user and item-entity filter.
                                entity.method_5646();
                                if (entity != user && !(entity instanceof class_1542)) {
                                    class_243 entityPos = entity.method_19538();
                                    // The push points away from the point below the user and is
                                    // scaled by 2, with the vertical part cut to 0.8 of that. For
                                    // example, an entity 3 blocks east at the user's height gets
                                    // direction about (0.95, 0.32, 0) and added velocity about
                                    // (1.9, 0.5, 0).
                                    class_243 direction = entityPos.method_1020(blockPosVec).method_1029();
                                    double strength = 2;
                                    entity.method_5762(direction.field_1352 * strength, direction.field_1351 * strength * 0.80, direction.field_1350 * strength);
                                    entity.field_6037 = true;
                                    // Non-players take 10 damage and players take 12, both from
                                    // the wave damage source.
                                    if (!entity.method_31747()) {
                                        entity.method_5643(waveDamage, 10);
                                    } else if (entity.method_31747()) {
                                            entity.method_5643(waveDamage, 12);
                        }}}}
                    } else{
                        // The smaller wave has the same 15-tick and sneak gate, but a 50-tick
                        // cooldown and a 3.5 radius around hitBlockPos instead of the user, so the
                        // hit zone sits up to 3.5 blocks ahead; knockback is still measured from
                        // the point below the user.
                        if (remainingUseTicks <= 71985 && !user.method_5715()) {
                            player.method_7357().method_7906(this, 50);
                            class_243 blockPosVec = new class_243(pos.method_10263() + 0.0, pos.method_10264() - 1.0, pos.method_10260() + 0.0);
                            double pushRadius = 3.5;
                            // The box is hitBlockPos's block grown by 3.5 on each side, an 8-block
                            // cube.
                            class_238 area = new class_238(hitBlockPos).method_1014(pushRadius);
                            List<class_1297> nearbyEntities = world.method_8390(class_1297.class, area, class_1297::method_5805);
                            List<? extends class_1657> nearbyPlayers = world.method_18456();
                            for (class_1657 nearbyPlayer : nearbyPlayers) {
                                if (stack.method_7948().method_10550("skin_id") == 0) {
                                    // Here the sound plays only for skin_id 0 or 1, at pitch 1.0
                                    // against the large wave's 0.6.
                                    world.method_8396(null, pos, class_3417.field_14828, class_3419.field_15248, 1.5F, 1.0F);
                                    Objects.requireNonNull(Objects.requireNonNull(user.method_5682()).method_3847(world.method_27983())).method_14166((class_3222) nearbyPlayer, SeaWeapons.WAVE, true, user.method_23317(), user.method_23318()+0.8, user.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                                } else if (stack.method_7948().method_10550("skin_id") == 1){
                                    world.method_8396(null, pos, class_3417.field_14828, class_3419.field_15248, 1.5F, 1.0F);
                                    Objects.requireNonNull(Objects.requireNonNull(user.method_5682()).method_3847(world.method_27983())).method_14166((class_3222) nearbyPlayer, SeaWeapons.WAVE2, true, user.method_23317(), user.method_23318()+0.8, user.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);}
                                }
                            class_1282 waveDamage = new class_1282(world.method_30349().method_30530(class_7924.field_42534)
                                            .method_40290(SeaWeapons.WAVE_DAMAGE));
                            for (class_1297 entity : nearbyEntities) {
                                entity.method_5646();
                                if (entity != user && !(entity instanceof class_1542)) {
                                    class_243 entityPos = entity.method_19538();
                                    class_243 direction = entityPos.method_1020(blockPosVec).method_1029();
                                    double strength = 2;
                                    entity.method_5762(direction.field_1352 * strength, direction.field_1351 * strength * 0.80, direction.field_1350 * strength);
                                    entity.field_6037 = true;
                                    if (!entity.method_31747()) {
                                        entity.method_5643(waveDamage, 10);
                                    } else if (entity.method_31747()) {
                                            entity.method_5643(waveDamage, 12);
                }}}}}super.method_7840(stack, world, user, remainingUseTicks);
            }} else {
            // SPOUT release sets an 80-tick cooldown on this stack's item whatever the hold
            // length, and unlike the branch above it also runs when world.field_9236 is true.
            class_1657 player = (class_1657) user;
            player.method_7357().method_7906(stack.method_7909(), 80);}}

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Skin cycling needs a player, a stack, a target block whose state equals field_16329's
        // default state, and a sneaking player; any other click goes to the superclass.
        if (context.method_8036() != null && context.method_8041() != null &&
                context.method_8045().method_8320(context.method_8037()) == class_2246.field_16329.method_9564() &&
                context.method_8036().method_5715()) {
            // Values below 1 rise by one and values of 1 or more wrap to 0: 0 becomes 1, 1 becomes
            // 0, an out-of-range 5 also becomes 0, and -2 takes two clicks to reach 0.
            if (context.method_8041().method_7948().method_10550("skin_id") < 1) {
                context.method_8041().method_7948().method_10569("skin_id", context.method_8041().method_7948().method_10550("skin_id") + 1);
            } else {
                context.method_8041().method_7948().method_10569("skin_id", 0);
            }context.method_8045().method_8396(null, context.method_8037(), class_3417.field_20680, class_3419.field_15248, 1.5F, 1.0F);
            return class_1269.field_5812;
        }return super.method_7884(context); }}
