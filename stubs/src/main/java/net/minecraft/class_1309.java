/* Stand-in for Minecraft's LivingEntity: health, hands and armour, item use (use, usage ticks, release), riptide, damage. Concrete here: a plain mob. */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 implements class_11566 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final class_1799[] armor = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};
    private float health = 20.0F;
    private class_1799 activeItem = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;
    private int riptideTicks;
    public class_1306 mainArm = class_1306.field_6183;
    public boolean gliding;
    public float field_6241;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() { return health; }
    /**
     * Fixed at 20 here; Minecraft reads the max-health attribute.
     */
    public float method_6063() { return 20.0F; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); }
    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }
    public class_1306 method_6068() { return mainArm; }
    public boolean method_6128() { return gliding; }
    @Override
    public void method_5636(float headYaw) { field_6241 = headYaw; }

    public class_1799 method_6030() { return activeItem; }
    public boolean method_6115() { return !activeItem.method_7960(); }
    public int method_6014() { return itemUseTimeLeft; }
    public class_1268 method_6058() { return activeHand; }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            activeItem = stack;
            activeHand = hand;
            itemUseTimeLeft = stack.method_7935(this);
        }
    }

    /** Stops using the active item: the item is released with the ticks left. */
    public void method_6075() {
        if (method_6115()) {
            activeItem.method_7925(method_73183(), this, itemUseTimeLeft);
        }
        method_6021();
    }

    public void method_6021() {
        activeItem = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    public boolean method_6039() {
        return method_6115() && activeItem.method_7976() == class_1839.field_8949;
    }

    /**
     * Only the tick count is kept; Minecraft also keeps the damage and the stack that riptide hits
     * use.
     */
    public void method_40126(int ticks, float damage, class_1799 stack) {
        riptideTicks = ticks;
    }

    public boolean method_6123() { return riptideTicks > 0; }


    @Override
    public void method_5773() {
        super.method_5773();
        if (riptideTicks > 0) {
            riptideTicks--;
        }
        if (method_6115()) {
            if (activeItem != method_5998(activeHand)) {
                method_6021();
            } else {
                activeItem.method_7949(method_73183(), this, itemUseTimeLeft);
                if (method_6115() && --itemUseTimeLeft <= 0) {
                    method_6021();
                }
            }
        }
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        // A shield here blocks any hit whose direct source is living, from any side; Minecraft
        // also checks the angle and the damage type.
        if (method_6039() && source.method_5526() instanceof class_1309 attacker) {
            method_6090(world, attacker);
            return false;
        }
        method_6074(world, source, amount);
        return true;
    }

    protected void method_6074(class_3218 world, class_1282 source, float amount) {
        method_6033(method_6032() - method_6036(source, amount));
    }

    /** The damage after the game's modifiers; the stand-in has no status effects or enchantment protection, so it stands. */
    protected float method_6036(class_1282 source, float amount) {
        return amount;
    }

    /** Wears each armour piece by a quarter of the damage, at least one. */
    protected void method_6105(class_1282 source, float amount) {
        for (class_1799 piece : armor) {
            piece.method_61653(Math.max(1, (int) (amount / 4.0F)), this);
        }
    }

    /** A blocked melee hit pushes the attacker back. */
    public void method_6090(class_3218 world, class_1309 attacker) {
        class_243 away = attacker.method_73189().method_1020(method_73189()).method_18805(1, 0, 1).method_1029().method_1021(0.5);
        attacker.method_5762(away.field_1352, 0.1, away.field_1350);
    }
}
