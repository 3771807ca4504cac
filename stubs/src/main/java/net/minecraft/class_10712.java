/* Stand-in for Minecraft's TooltipDisplayComponent (which tooltip parts show), so that the mod builds and runs here. */
package net.minecraft;

public record class_10712(boolean comp_3597) {
    public static final class_10712 DEFAULT = new class_10712(false);
}
