/* Stand-in for Minecraft's ItemModelManager, so that the mod builds and runs here; it reads assets/<ns>/items/<path>.json. */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_10442 {
    /** Chooses a model id for a stack. */
    private interface Node {
        class_2960 choose(class_1799 stack, class_811 mode, class_638 world, class_11566 owner, int seed);
    }

    private final Map<class_2960, Node> definitions = new HashMap<>();

    /** Reads the definitions of all registered items; the client does it when it starts, after the mods' client entrypoints. */
    public void load() {
        definitions.clear();
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            String path = "assets/" + id.method_12836() + "/items/" + id.method_12832() + ".json";
            InputStream in = class_10442.class.getClassLoader().getResourceAsStream(path);
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    definitions.put(id, node(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("model")));
                } catch (IOException | RuntimeException e) {
                    throw new IllegalStateException("Cannot read item model " + path, e);
                }
            }
        }
    }

    public void method_65598(class_10444 state, class_1799 stack, class_811 mode, class_1937 world, class_11566 owner, int seed) {
        // The definition is looked up by the item's registry id; Minecraft uses the stack's
        // item_model component and draws the missing model rather than leaving it null.
        Node node = stack.method_7960() ? null : definitions.get(class_7923.field_41178.method_10221(stack.method_7909()));
        state.model = node == null ? null : node.choose(stack, mode, world instanceof class_638 client ? client : null, owner, seed);
    }

    private static Node node(JsonObject json) {
        // Only model, condition and range_dispatch are read; Minecraft's other types, such as
        // select and composite, throw here, and tints on a plain model are ignored.
        switch (class_2960.method_12829(json.get("type").getAsString()).toString()) {
            case "minecraft:model": {
                class_2960 model = class_2960.method_12829(json.get("model").getAsString());
                return (stack, mode, world, owner, seed) -> model;
            }
            case "minecraft:condition": {
                class_10460 property = class_10459.field_55372.codec().decode(json);
                Node onTrue = node(json.getAsJsonObject("on_true"));
                Node onFalse = node(json.getAsJsonObject("on_false"));
                return (stack, mode, world, owner, seed) -> (property.method_65638(stack, world, owner instanceof class_1309 living ? living : null, seed, mode)
                        ? onTrue : onFalse).choose(stack, mode, world, owner, seed);
            }
            case "minecraft:range_dispatch": {
                class_1800 property = class_10482.field_55408.codec().decode(json);
                List<Map.Entry<Float, Node>> entries = new ArrayList<>();
                for (JsonElement entry : json.getAsJsonArray("entries")) {
                    JsonObject o = entry.getAsJsonObject();
                    entries.add(Map.entry(o.get("threshold").getAsFloat(), node(o.getAsJsonObject("model"))));
                }
                entries.sort(Comparator.comparing(Map.Entry::getKey));
                Node fallback = json.has("fallback") ? node(json.getAsJsonObject("fallback")) : null;
                return (stack, mode, world, owner, seed) -> {
                    // The scale field is not read; Minecraft multiplies the value by it (default
                    // 1) before comparing thresholds.
                    float value = property.method_65644(stack, world, owner, seed);
                    Node chosen = fallback;
                    for (Map.Entry<Float, Node> entry : entries) {
                        if (value >= entry.getKey()) {
                            chosen = entry.getValue();
                        }
                    }
                    return chosen == null ? null : chosen.choose(stack, mode, world, owner, seed);
                };
            }
            default:
                throw new JsonParseException("Unknown item model type " + json.get("type"));
        }
    }
}
