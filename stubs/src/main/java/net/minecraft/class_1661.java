/* Stand-in for Minecraft's PlayerInventory: a stack goes to the empty main hand, else to the first free place. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    private final class_1657 player;
    public final List<class_1799> main = new ArrayList<>();

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        if (player.method_6047().method_7960()) {
            player.method_6122(class_1268.field_5808, stack.method_7972());
        } else if (main.size() < 36) {
            main.add(stack.method_7972());
        } else {
            return false;
        }
        stack.method_7939(0);
        return true;
    }
}
