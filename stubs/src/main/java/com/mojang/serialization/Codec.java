/* Stand-in for Mojang's DataFixerUpper Codec (JSON only), so that the mod builds and runs here. */
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(JsonPrimitive::new, j -> MapCodec.need(j, e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()).getAsBoolean());
    Codec<Integer> INT = of(JsonPrimitive::new, j -> number(j).getAsInt());
    Codec<Float> FLOAT = of(JsonPrimitive::new, j -> number(j).getAsFloat());
    Codec<Double> DOUBLE = of(JsonPrimitive::new, j -> number(j).getAsDouble());
    Codec<String> STRING = of(JsonPrimitive::new, j -> MapCodec.need(j, e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()).getAsString());

    /**
     * Encoding and decoding here work only on Gson JSON and return values directly, whereas
     * DataFixerUpper's Codec works through any DynamicOps and wraps its results in a DataResult.
     */
    JsonElement encode(A value);

    /**
     * Bad input throws a JsonParseException in this stub, unlike DataFixerUpper, where decoding
     * returns an error DataResult instead of throwing.
     */
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            public A decode(JsonElement json) {
                try {
                    return decoder.apply(json);
                } catch (JsonParseException e) {
                    throw e;
                } catch (RuntimeException e) {
                    throw new JsonParseException("Cannot decode " + json, e);
                }
            }
        };
    }

    private static JsonElement number(JsonElement json) {
        return MapCodec.need(json, e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber());
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), j -> to.apply(decode(j)));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(o -> {
            if (!o.has(name)) {
                throw new JsonParseException("Missing field " + name);
            }
            return decode(o.get(name));
        }, (v, o) -> o.add(name, encode(v)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of(o -> o.has(name) && !o.get(name).isJsonNull() ? Optional.of(decode(o.get(name))) : Optional.empty(),
                (v, o) -> v.ifPresent(x -> o.add(name, encode(x))));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(v -> v.orElse(defaultValue), Optional::of);
    }

    default Codec<List<A>> listOf() {
        return of(l -> {
            JsonArray a = new JsonArray();
            l.forEach(v -> a.add(encode(v)));
            return a;
        }, j -> {
            List<A> l = new ArrayList<>();
            MapCodec.need(j, JsonElement::isJsonArray).getAsJsonArray().forEach(e -> l.add(decode(e)));
            return l;
        });
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(m -> {
            JsonObject o = new JsonObject();
            m.forEach((k, v) -> o.add(keyCodec.encode(k).getAsString(), valueCodec.encode(v)));
            return o;
        }, j -> {
            Map<K, V> m = new LinkedHashMap<>();
            MapCodec.need(j, JsonElement::isJsonObject).getAsJsonObject().entrySet()
                    .forEach(e -> m.put(keyCodec.decode(new JsonPrimitive(e.getKey())), valueCodec.decode(e.getValue())));
            return m;
        });
    }

    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> key = fieldOf(typeKey);
        return of(v -> {
            JsonObject o = new JsonObject();
            A t = type.apply(v);
            key.encode(t, o);
            ((MapCodec<E>) codec.apply(t)).encode(v, o);
            return o;
        }, j -> {
            JsonObject o = MapCodec.need(j, JsonElement::isJsonObject).getAsJsonObject();
            return codec.apply(key.decode(o)).decode(o);
        });
    }
}
