/* Stand-in for Minecraft's PlayerEntity: cooldowns, inventory, stats, creative mode, its damage path, and touching the entities it meets. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1657 extends class_1309 {
    private final class_1796 field_7484 = new class_1796();
    private final class_1661 inventory = new class_1661(this);
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();
    public boolean creative;
    public boolean spectator;

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public class_1796 method_7357() { return field_7484; }
    public class_1661 method_31548() { return inventory; }
    public boolean method_56992() { return creative; }
    public boolean method_68878() { return creative; }
    @Override
    public boolean method_7325() { return spectator; }
    @Override
    public boolean method_31747() { return true; }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_7484.method_7903();
        // Touches entities within one block in every direction; Minecraft's player reaches only
        // half a block up and down.
        for (class_1297 entity : method_73183().method_8333(this, method_5829().method_1014(1.0), class_1297::method_5805)) {
            entity.method_5694(this);
        }
    }

    /** The player's damage path: armour wears, then the damage after modifiers comes off health. */
    @Override
    protected void method_6074(class_3218 world, class_1282 source, float amount) {
        this.method_6105(source, amount);
        float applied = this.method_6036(source, amount);
        this.method_6033(this.method_6032() - applied);
    }

    @Override
    protected void method_6105(class_1282 source, float amount) {
        super.method_6105(source, amount);
    }

    @Override
    public void method_6090(class_3218 world, class_1309 attacker) {
        super.method_6090(world, attacker);
    }
}
