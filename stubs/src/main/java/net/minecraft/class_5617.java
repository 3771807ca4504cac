/* Stand-in for Minecraft's EntityRendererFactory, so that the mod builds and runs here. */
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> method_32166(class_5618 context);

    /** What a renderer gets when it is made. */
    class class_5618 {
        private final class_10442 itemModelManager;

        public class_5618(class_10442 itemModelManager) {
            this.itemModelManager = itemModelManager;
        }

        public class_10442 method_65566() {
            return itemModelManager;
        }
    }
}
