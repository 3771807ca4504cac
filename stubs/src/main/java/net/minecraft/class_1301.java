/* Stand-in for Minecraft's EntityPredicates, so that the mod builds and runs here. */
package net.minecraft;

import java.util.function.Predicate;

public class class_1301 {
    public static final Predicate<class_1297> field_6157 = entity -> !entity.method_7325();
    public static final Predicate<class_1297> field_6156 = entity -> entity instanceof class_1309 && entity.method_5805();
}
