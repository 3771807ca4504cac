/* Stand-in for Mojang's DataFixerUpper MapCodec (fields of a JSON object), so that the mod builds and runs here. */
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

public abstract class MapCodec<A> {
    /**
     * Reads and writes the fields of a Gson JsonObject directly and throws on error, unlike
     * DataFixerUpper's MapCodec, which goes through DynamicOps and returns a DataResult.
     */
    public abstract A decode(JsonObject object);

    public abstract void encode(A value, JsonObject into);

    static <A> MapCodec<A> of(Function<JsonObject, A> decoder, BiConsumer<A, JsonObject> encoder) {
        return new MapCodec<>() {
            public A decode(JsonObject object) {
                return decoder.apply(object);
            }

            public void encode(A value, JsonObject into) {
                encoder.accept(value, into);
            }
        };
    }

    static JsonElement need(JsonElement json, Predicate<JsonElement> ok) {
        if (json == null || !ok.test(json)) {
            throw new JsonParseException("Unexpected JSON: " + json);
        }
        return json;
    }

    public static <A> MapCodec<A> unit(A value) {
        return of(o -> value, (v, o) -> {});
    }

    public Codec<A> codec() {
        return Codec.of(v -> {
            JsonObject o = new JsonObject();
            encode(v, o);
            return o;
        }, j -> decode(need(j, JsonElement::isJsonObject).getAsJsonObject()));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(o -> to.apply(decode(o)), (v, o) -> encode(from.apply(v), o));
    }
}
