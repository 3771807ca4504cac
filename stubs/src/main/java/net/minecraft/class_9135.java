/* Stand-in for Minecraft's PacketCodecs, so that the mod builds and runs here. */
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 = class_9139.of(class_9129::write, class_9129::read);
    public static final class_9139<class_9129, Integer> field_49675 = class_9139.of(class_9129::write, class_9129::read);
}
