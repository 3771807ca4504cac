/* Stand-in for Minecraft's EnchantmentLevelBasedValue: a number that depends on an enchantment's level. */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public record class_9723(float base, float perLevelAboveFirst) {
    /** A plain number is a constant; an object has "base" and "per_level_above_first". */
    public static final Codec<class_9723> field_51709 = Codec.of(class_9723::encode, class_9723::decode);

    public float method_60188(int level) {
        return base + perLevelAboveFirst * (level - 1);
    }

    private static JsonElement encode(class_9723 value) {
        if (value.perLevelAboveFirst == 0) {
            return new JsonPrimitive(value.base);
        }
        JsonObject json = new JsonObject();
        json.addProperty("base", value.base);
        json.addProperty("per_level_above_first", value.perLevelAboveFirst);
        return json;
    }

    /**
     * Reads only constants and base/per_level_above_first objects; the game also needs a type
     * field and has other value kinds.
     */
    private static class_9723 decode(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return new class_9723(json.getAsFloat(), 0);
        }
        JsonObject object = json.getAsJsonObject();
        return new class_9723(object.get("base").getAsFloat(), object.get("per_level_above_first").getAsFloat());
    }
}
