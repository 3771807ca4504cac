/*
 * Implements a hammer that extends class_1835 and has three ways to act, chosen by enchantments
 * and by a "skin_id" integer kept on the stack. Releasing a use after at least field_30926 use
 * ticks does one of two things: with no riptide level it throws a copy of the stack as an
 * AnchorHammerEntity, and with a riptide level it launches the player along their look direction.
 * With the Swing enchantment the hammer is never thrown; instead method_7852 hurts entities around
 * the user on every tick of use. Using the hammer on a block makes a shockwave: a cooldown, a
 * sound, a particle per skin for each player, and a push away from the hit point. Sneak-using on
 * the field_16329 block cycles "skin_id" from 0 to 4, and both the tooltip and the shockwave
 * particle read it.
 */
package net.pririria.sea_weapon.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Objects;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.pririria.sea_weapon.SeaWeapons;
import net.pririria.sea_weapon.enchantment.ModEnchantment;
import net.pririria.sea_weapon.entity.AnchorHammerEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1835;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_5253;
import net.minecraft.class_5498;

import org.jetbrains.annotations.Nullable;

public class AnchorHammerItem extends class_1835 {
    public int skinId = 0;
    /**
     * Minimum number of use ticks a release needs before it throws or launches anything.
     */
    public static final int field_30926 = 10;
    public static final float ATTACK_DAMAGE = 9f;
    /**
     * Base throw speed. It is only used when riptide is 0, so the thrown entity always leaves at
     * 2.5.
     */
    public static final float field_30928 = 2.5F;
    /**
     * Built once in the constructor and returned by method_7844 for slot field_6173 only.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public AnchorHammerItem(class_1792.class_1793 settings) {
        super(settings);

        var builder = ImmutableMultimap.<class_1320, class_1322>builder();

        // Adds ATTACK_DAMAGE (9) to the first attribute, tagged with the inherited field_8006
        // UUID.
        builder.put(
                class_5134.field_23721,
                new class_1322(
                        field_8006,
                        "Tool modifier",
                        ATTACK_DAMAGE,
                        class_1322.class_1323.field_6328));
        // Adds -3.1 to the second attribute, using the same operation as the damage modifier.
        builder.put(
                class_5134.field_23723,
                new class_1322(
                        field_8001,
                        "Tool modifier",
                        -3.1f,
                        class_1322.class_1323.field_6328));

        // The map is immutable, so every call to method_7844 can return this same instance.
        this.attributeModifiers = builder.build();


    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip,
                              class_1836 context) {

        // Adds one skin name line for values 0 to 4 and nothing for any other value. It reads
        // "skin_id" again in each branch rather than once.
        if(stack.method_7948().method_10550("skin_id") == 0){
            tooltip.add(class_2561.method_30163("§8" + "Default"));
        }
        else if(stack.method_7948().method_10550("skin_id") == 1){
            // Royal and Ebonite take a fixed color built from four components; the other skins use
            // a formatting-code prefix inside the string instead.
            tooltip.add(class_2561.method_30163("Royal").method_27661()
                    .method_10862(class_2583.field_24360
                            .method_36139(class_5253.class_5254.method_27764(255,215,152,117))
                    ));
        }
        else if(stack.method_7948().method_10550("skin_id") == 2){
            tooltip.add(class_2561.method_30163("§b" + "Coral"));
        }
        else if(stack.method_7948().method_10550("skin_id") == 3){
            tooltip.add(class_2561.method_30163("Ebonite").method_27661()
                    .method_10862(class_2583.field_24360
                            .method_36139(class_5253.class_5254.method_27764(255,229,192,103))
                    ));
        }
        else if(stack.method_7948().method_10550("skin_id") == 4){
            tooltip.add(class_2561.method_30163("§4" + "Ruby"));
        }

        // Runs after the skin line, so the skin name always comes before the superclass lines.
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        // Block breaking is refused exactly when miner.method_7337() is true.
        return !miner.method_7337();
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        // Swing changes the use action, which is what keeps this hammer in its spin mode rather
        // than its throw mode.
        if(class_1890.method_8225(ModEnchantment.SWING, stack) > 0){
            return class_1839.field_8952;
        }
        return class_1839.field_8951;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Acts as the ceiling from which elapsed use ticks are worked out on release.
        return 72000;
    }
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Checks Swing on the item in the user's active hand, not on the stack argument. A Swing
        // hammer goes to the else branch and is never thrown.
        if (class_1890.method_8225(ModEnchantment.SWING, user.method_5998(user.method_6058())) <= 0){
            if (user instanceof class_1657) {
                class_1657 playerEntity = (class_1657)user;
                // Elapsed ticks: for example, remaining 71985 gives 72000 - 71985 = 15, which
                // passes the minimum of 10, while remaining 71995 gives 5 and does nothing.
                int useTicks = this.method_7881(stack) - remainingUseTicks;
                if (useTicks >= field_30926) {
                    int riptide = class_1890.method_8202(stack);
                    // A hammer with no riptide level always proceeds; one with a riptide level
                    // only proceeds when playerEntity.method_5721() is true.
                    if (riptide <= 0 || playerEntity.method_5721()) {
                        if (!world.field_9236) {
                            // Costs 1 durability. If the stack breaks, the callback passes the
                            // active hand to method_20236.
                            stack.method_7956(1, playerEntity, (p) -> {
                                p.method_20236(user.method_6058());
                            });
                            if (riptide == 0) {
                                // The entity is given stack.method_7972(), taken before the held
                                // stack is decremented further down.
                                AnchorHammerEntity anchorHammerEntity = new AnchorHammerEntity(world, playerEntity, stack.method_7972());
                                // The speed is 2.5 + 0 * 0.5 = 2.5 with divergence 1.0. The
                                // riptide term is always zero inside this branch.
                                anchorHammerEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, field_30928 + (float)riptide * 0.5F, 1.0F);
                                // The same abilities flag both sets the entity's pickup mode to
                                // field_7594 and, below, skips taking the item from the stack.
                                if (playerEntity.method_31549().field_7477) {
                                    anchorHammerEntity.field_7572 = class_1665.class_1666.field_7594;
                                }

                                world.method_8649(anchorHammerEntity);
                                // Each player tracking the new entity is sent its stack through
                                // SeaWeapons.sendTridentStackUpdate.
                                for (class_3222 tracking : PlayerLookup.tracking(anchorHammerEntity)) {
                                    SeaWeapons.sendTridentStackUpdate(tracking, anchorHammerEntity);
                                }

                                world.method_43129((class_1657)null, anchorHammerEntity, class_3417.field_15001, class_3419.field_15248, 1.0F, 1.0F);
                                if (!playerEntity.method_31549().field_7477) {
                                    stack.method_7934(1);
                                }
                            }
                        } else {
                            // On the client, a throw sends an empty-bodied WHAT_SKIN_PACKET_ID
                            // packet to the server.
                            if (riptide == 0) {
                                ClientPlayNetworking.send(SeaWeapons.WHAT_SKIN_PACKET_ID, new class_2540(Unpooled.buffer()));
                            }
                        }

                        // The use statistic is counted for both the throw path and the launch
                        // path.
                        playerEntity.method_7259(class_3468.field_15372.method_14956(this));
                        if (riptide > 0) {
                            float yaw = playerEntity.method_36454();
                            float pitch = playerEntity.method_36455();
                            // 0.017453292 converts degrees to radians; the three components form a
                            // unit look vector from yaw and pitch.
                            float velocityX = -class_3532.method_15374(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
                            float velocityY = -class_3532.method_15374(pitch * 0.017453292F);
                            float velocityZ = class_3532.method_15362(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
                            // The length is about 1, and dividing by it makes the final speed
                            // equal to strength exactly.
                            float length = class_3532.method_15355(velocityX * velocityX + velocityY * velocityY + velocityZ * velocityZ);
                            // Riptide 1 gives 3 * 2 / 4 = 1.5, riptide 2 gives 2.25 and riptide 3
                            // gives 3.0.
                            float strength = 3.0F * ((1.0F + (float)riptide) / 4.0F);
                            velocityX *= strength / length;
                            velocityY *= strength / length;
                            velocityZ *= strength / length;
                            playerEntity.method_5762(velocityX, velocityY, velocityZ);
                            playerEntity.method_40126(20);
                            // A player for whom method_24828 is true is also moved up by 1.2
                            // through method_5784.
                            if (playerEntity.method_24828()) {
                                playerEntity.method_5784(class_1313.field_6308, new class_243(0.0D, 1.1999999F, 0.0D));
                            }

                            class_3414 soundEvent;
                            // Level 3 and above share one sound, level 2 has its own, and level 1
                            // uses the third.
                            if (riptide >= 3) {
                                soundEvent = class_3417.field_14717;
                            } else if (riptide == 2) {
                                soundEvent = class_3417.field_14806;
                            } else {
                                soundEvent = class_3417.field_14606;
                            }

                            world.method_43129((class_1657)null, playerEntity, soundEvent, class_3419.field_15248, 1.0F, 1.0F);
                        }
                    }
                }
            }
        }
        else{
            if(world.field_9236){
                // Swing-enchanted hammer: switch the camera back to first person on release
                class_310.method_1551().field_1690.method_31043(class_5498.field_26664);
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Refuses the use when damage is at least max - 1; for example, with a maximum of 512 a
        // damage of 511 is refused, so the hammer is not used on its last point.
        class_1799 itemStack = user.method_5998(hand);
        if (itemStack.method_7919() >= itemStack.method_7936() - 1) {
            return class_1271.method_22431(itemStack);
        } else if (class_1890.method_8202(itemStack) > 0 && !user.method_5721()) {
            return class_1271.method_22431(itemStack);
        } else {
            // Starts the hold-to-use that method_7840 later ends.
            user.method_6019(hand);
            return class_1271.method_22428(itemStack);
        }
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Every hit costs 1 durability and breaking sends field_6173 to method_20235; the method
        // always returns true.
        stack.method_7956(1, attacker, (e) -> {
            e.method_20235(class_1304.field_6173);
        });
        return true;
    }
    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Block mining costs 2 durability only when the state's method_26214 value is nonzero;
        // zero-valued blocks cost nothing.
        if ((double)state.method_26214(world, pos) != 0.0D) {
            stack.method_7956(2, miner, (e) -> {
                e.method_20235(class_1304.field_6173);
            });
        }
        return true;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Any other slot gets the superclass modifiers, so the +9 / -3.1 pair applies only to
        // field_6173.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public int method_7837() {
        return 1;
    }


    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks){
        // Runs on the server for every tick of use. The Swing check is on user.method_6030() and
        // also needs user.method_5805().
        if(!world.field_9236){
            assert user != null;
            // While a Swing-enchanted hammer is held in use, hurt everything close to the user
            if(class_1890.method_8225(ModEnchantment.SWING, user.method_6030()) > 0 && user.method_5805()){
                double damageRadius = 1.6d;
                // The user's block box grown by 1.6 on each side, which makes it 4.2 wide on every
                // axis.
                class_238 area = new class_238(user.method_24515()).method_1014(damageRadius);
                List<class_1297> nearbyEntities = world.method_8390(class_1297.class, area, class_1297::method_5805);

                for (class_1297 entity : nearbyEntities) {

                    // Dropped items (class_1542) are never hurt and the user is skipped.
                    // Non-player entities take 6, and other players fall to the second branch and
                    // take 10.
                    if(entity != user && !(entity instanceof class_1542) && !(entity instanceof class_1657)){
                        entity.method_5643(entity.method_48923().method_48799(user, user), 6f);

                        // Both flags are cleared after each hit, the same way in both branches.
                        entity.field_6037 = false;
                        entity.field_6007 = false;
                    }
                    else if(entity != user && !(entity instanceof class_1542)){
                        entity.method_5643(entity.method_48923().method_48799(user, user), 10f);

                        entity.field_6037 = false;
                        entity.field_6007 = false;
                    }
                }
            }
        }
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // Sneak-using on exactly the default state of field_16329 only changes the skin: 0 to 1,
        // then up to 4, and any value of 4 or above goes back to 0. It returns field_5812 with no
        // cooldown or shockwave.
        if(context.method_8036() != null && context.method_8041() != null && context.method_8045().method_8320(context.method_8037()) == class_2246.field_16329.method_9564()){
            if(context.method_8036().method_5715()){
                if(context.method_8041().method_7948().method_10550("skin_id") < 4){
                    context.method_8041().method_7948().method_10569("skin_id", context.method_8041().method_7948().method_10550("skin_id")+1);
                } else{
                    context.method_8041().method_7948().method_10569("skin_id", 0);
                }
                    context.method_8045().method_8396(null, context.method_8037(), class_3417.field_20680, class_3419.field_15248, 1.5f, 1f);
                return class_1269.field_5812;
            }
        }
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_243 hitPos = context.method_17698();
        class_1657 player = context.method_8036();
        assert player != null;
        // Swing in either hand turns block use into a plain field_5811 pass with no cooldown,
        // sound or push.
        if (class_1890.method_8225(ModEnchantment.SWING, player.method_6047()) > 0 || class_1890.method_8225(ModEnchantment.SWING, player.method_6079()) > 0){

            return class_1269.field_5811;
        }
        // The field_9104 enchantment in the main hand also passes, but only while
        // player.method_5637() is true.
        if (class_1890.method_8225(class_1893.field_9104, player.method_6047()) > 0){
            if(player.method_5637()){
                return class_1269.field_5811;
            }
        }
        // A 30-tick cooldown on this item, applied on both sides before any effects.
        player.method_7357().method_7906(this, 30);
        context.method_8045().method_8396(null, pos, class_3417.field_21921, class_3419.field_15248, 1.5f, 1f);

        // Particles and the push happen only on the server.
        if (!world.field_9236 && player != null) {
            List<class_3222> nearbyPlayers = (List<class_3222>) world.method_18456();
            // Every player in the world is sent one particle chosen by skin at the hit point
            // raised by 0.1, with trailing arguments 1 and four zeros. A skin value outside 0 to 4
            // sends none.
            for(class_3222 nearbyPlayer : nearbyPlayers){
                class_1799 stack = context.method_8041();
                if(stack.method_7948().method_10550("skin_id") == 0){
                    Objects.requireNonNull(Objects.requireNonNull(player.method_5682()).method_3847(world.method_27983())).method_14166(nearbyPlayer,
                            SeaWeapons.BASIC_CRIT, true, hitPos.method_10216(), hitPos.method_10214()+0.1D,
                            hitPos.method_10215(), 1, 0, 0, 0, 0);
                } else if (stack.method_7948().method_10550("skin_id") == 1) {
                    Objects.requireNonNull(Objects.requireNonNull(player.method_5682()).method_3847(world.method_27983())).method_14166(nearbyPlayer,
                            SeaWeapons.ROYAL_SHOCKWAVE, true, hitPos.method_10216(), hitPos.method_10214()+0.1D,
                            hitPos.method_10215(), 1, 0, 0, 0, 0);
                } else if (stack.method_7948().method_10550("skin_id") == 2) {
                    Objects.requireNonNull(Objects.requireNonNull(player.method_5682()).method_3847(world.method_27983())).method_14166(nearbyPlayer,
                            SeaWeapons.CORAL_SHOCKWAVE, true, hitPos.method_10216(), hitPos.method_10214()+0.1D,
                            hitPos.method_10215(), 1, 0, 0, 0, 0);
                } else if (stack.method_7948().method_10550("skin_id") == 3) {
                    Objects.requireNonNull(Objects.requireNonNull(player.method_5682()).method_3847(world.method_27983())).method_14166(nearbyPlayer,
                            SeaWeapons.EBONITE_SHOCKWAVE, true, hitPos.method_10216(), hitPos.method_10214()+0.1D,
                            hitPos.method_10215(), 1, 0, 0, 0, 0);
                } else if (stack.method_7948().method_10550("skin_id") == 4) {
                    Objects.requireNonNull(Objects.requireNonNull(player.method_5682()).method_3847(world.method_27983())).method_14166(nearbyPlayer,
                            SeaWeapons.RUBY_SHOCKWAVE, true, hitPos.method_10216(), hitPos.method_10214()+0.1D,
                            hitPos.method_10215(), 1, 0, 0, 0, 0);
                }
            }
            // The push origin sits 0.5 below the hit point, so an entity level with the hit point
            // is pushed slightly upward as well as outward.
            class_243 blockPosVec = new class_243(hitPos.method_10216(), hitPos.method_10214()-0.5d, hitPos.method_10215());
            double pushRadius = 5.0d;
            // The block box grown by 5 on each side; every living entity in it is pushed, and the
            // user is not excluded.
            class_238 area = new class_238(pos).method_1014(pushRadius);
            List<class_1297> nearbyEntities = world.method_8390(class_1297.class, area, class_1297::method_5805);

            for (class_1297 entity : nearbyEntities) {
                class_243 entityPos = entity.method_19538();
                class_243 direction = entityPos.method_1020(blockPosVec).method_1029();
                // Strength is 0.8 plus 0.15 per HEAVY level; for example, HEAVY 2 gives 0.8 + 0.3
                // = 1.1, added to the entity's velocity along the unit direction.
                double strength = (0.15d * class_1890.method_8225(ModEnchantment.HEAVY, context.method_8041())) + 0.8d;

                entity.method_5762(direction.field_1352 * strength, direction.field_1351 * strength, direction.field_1350 * strength);
                entity.field_6037 = true;
                // Each pushed entity costs the stack 1 durability, so a crowded area wears the
                // hammer faster.
                context.method_8041().method_7956(1, player, (e) -> {
                    e.method_20235(class_1304.field_6173);
                });
            }
        }

        // Both sides report field_5812 once the cooldown and sound have run.
        return class_1269.field_5812;
    }
}
