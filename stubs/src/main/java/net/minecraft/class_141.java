/* Stand-in for Minecraft's SetCountLootFunction: sets a dropped stack's count to a rolled number. */
package net.minecraft;

public record class_141(class_5658 count) {
    public static Builder method_621(class_5658 count) {
        return new Builder(count);
    }

    public class_1799 apply(class_1799 stack, class_5819 random) {
        stack.method_7939(Math.round(count.method_32454(random)));
        return stack;
    }

    public record Builder(class_5658 count) {
        public class_141 method_515() {
            return new class_141(count);
        }
    }
}
