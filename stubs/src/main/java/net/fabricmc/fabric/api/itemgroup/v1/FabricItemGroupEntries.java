/* Stand-in for Fabric API's FabricItemGroupEntries: a creative tab's entries as they are built. */
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class FabricItemGroupEntries {
    private final List<class_1799> entries;

    public FabricItemGroupEntries(List<class_1799> entries) {
        this.entries = entries;
    }

    /** Puts the items right after the first entry of the given item, in order; at the end when it is missing. */
    public void addAfter(class_1792 after, class_1792... items) {
        int index = entries.size();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).method_31574(after)) {
                index = i + 1;
                break;
            }
        }
        for (class_1792 item : items) {
            entries.add(index++, new class_1799(item));
        }
    }
}
