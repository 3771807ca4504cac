/* Stand-in for Minecraft's ConditionalItemModelProperties (boolean properties by id), so that the mod builds and runs here. */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class class_10459 {
    public static final IdMapper<class_10460> field_55372 = new IdMapper<>(class_10460::method_65637);

    /** Property codecs by id; its codec reads a property from an object with a "property" id. */
    public static final class IdMapper<P> {
        private final Map<class_2960, MapCodec<? extends P>> codecs = new HashMap<>();
        private final Function<P, MapCodec<? extends P>> codecOf;

        public IdMapper(Function<P, MapCodec<? extends P>> codecOf) {
            this.codecOf = codecOf;
        }

        public void method_65325(class_2960 id, MapCodec<? extends P> codec) {
            codecs.put(id, codec);
        }

        public java.util.Set<class_2960> ids() {
            return codecs.keySet();
        }

        public Codec<P> codec() {
            return class_2960.field_25139.dispatch("property", this::idOf, codecs::get);
        }

        private class_2960 idOf(P property) {
            MapCodec<? extends P> codec = codecOf.apply(property);
            return codecs.entrySet().stream().filter(e -> e.getValue() == codec).findFirst().orElseThrow().getKey();
        }
    }
}
