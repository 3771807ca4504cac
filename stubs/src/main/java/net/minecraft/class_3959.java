/* Stand-in for Minecraft's RaycastContext: a segment to walk through the world's blocks. */
package net.minecraft;

public record class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluid, class_1297 entity) {
    public enum class_3960 {
        field_17558, field_17559
    }

    public enum class_242 {
        field_1348, field_1345
    }
}
