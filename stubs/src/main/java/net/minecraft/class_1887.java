/* Stand-in for Minecraft's Enchantment, read from data/<ns>/enchantment/*.json (the fields the stand-in uses). */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;

public record class_1887(String supportedItems, int maxLevel, List<class_2960> exclusiveSet, Map<class_9331<?>, Object> effects) {
    /**
     * Unlike Minecraft, the effects field is never read, so each decoded enchantment carries no
     * effects.
     */
    public static final Codec<class_1887> field_51641 = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("supported_items").forGetter(class_1887::supportedItems),
            Codec.INT.fieldOf("max_level").forGetter(class_1887::maxLevel),
            class_2960.field_25139.listOf().optionalFieldOf("exclusive_set", List.of()).forGetter(class_1887::exclusiveSet)
    ).apply(instance, (items, max, exclusive) -> new class_1887(items, max, exclusive, Map.of())));

    @SuppressWarnings("unchecked")
    public <T> T effect(class_9331<T> type) {
        return (T) effects.get(type);
    }
}
