/* Stand-in for Minecraft's ItemStack: an item, a count and the components changed from the item's defaults (damage, enchantments, the mod's own). */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    /**
     * Unlike Minecraft's codec, empty stacks and counts outside 1 to 99 are accepted, and a
     * component cannot be written as removed.
     */
    public static final Codec<class_1799> field_24671 = Codec.of(class_1799::toJson, class_1799::fromJson);
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.of(class_1799::write, class_1799::read);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> changes = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        // Any empty stack gives null for every component here, whereas Minecraft still reads the
        // item's components on a stack whose count has run out.
        if (method_7960()) {
            return null;
        }
        return (T) (changes.containsKey(type) ? changes.get(type) : item.components.get(type));
    }

    public <T> T method_58695(class_9331<T> type, T fallback) {
        T value = method_58694(type);
        return value == null ? fallback : value;
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        T old = method_58694(type);
        changes.put(type, value);
        return old;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.changes.putAll(changes);
        return copy;
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        copy.count = count;
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, count);
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }

    public class_1799 method_60504(int amount, class_1309 user) {
        return user instanceof class_1657 player && player.method_56992() ? method_46651(amount) : method_7971(amount);
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a.method_7960() && b.method_7960() || a.method_7909() == b.method_7909() && a.method_7947() == b.method_7947() && a.components().equals(b.components());
    }

    private Map<class_9331<?>, Object> components() {
        Map<class_9331<?>, Object> all = new LinkedHashMap<>(item.components);
        all.putAll(changes);
        return all;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.method_40266(tag).contains(method_7909());
    }

    public class_6880<class_1792> method_41409() {
        return class_7923.field_41178.method_47983(method_7909());
    }

    public boolean method_7958() {
        return !method_58695(class_9334.field_49633, class_9304.field_49385).method_57543();
    }

    /**
     * Only enchantments count here, while Minecraft also honours the glint override component and
     * the item's own glint rule.
     */
    public boolean method_7942() {
        return method_7958();
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        method_57379(class_9334.field_49633, method_58695(class_9334.field_49633, class_9304.field_49385).with(enchantment, level));
    }

    public int method_7919() {
        return method_58695(class_9334.field_49629, 0);
    }

    /**
     * The value is stored as given, unlike Minecraft, which clamps damage to between zero and the
     * maximum.
     */
    public void method_7974(int damage) {
        method_57379(class_9334.field_49629, damage);
    }

    public int method_7936() {
        return method_58695(class_9334.field_50072, 0);
    }

    public boolean method_7963() {
        return method_7936() > 0;
    }

    public boolean method_63692() {
        return method_7963() && method_7919() >= method_7936() - 1;
    }

    /** Wears the stack by amount (not for creative players); a stack worn past its maximum breaks. */
    public void method_61653(int amount, class_1309 user) {
        // Unbreaking, the unbreakable component and a break callback play no part here, unlike in
        // Minecraft.
        if (!method_7963() || user instanceof class_1657 player && player.method_56992()) {
            return;
        }
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) {
            method_7934(1);
            method_7974(0);
        }
    }

    public class_1269 method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    public class_1269 method_7981(class_1838 context) {
        return method_7909().method_7884(context);
    }

    public void method_7949(class_1937 world, class_1309 user, int remainingUseTicks) {
        method_7909().method_7852(world, user, this, remainingUseTicks);
    }

    public boolean method_7925(class_1937 world, class_1309 user, int remainingUseTicks) {
        return method_7909().method_7840(this, world, user, remainingUseTicks);
    }

    public int method_7935(class_1309 user) {
        return method_7909().method_7881(this, user);
    }

    public class_1839 method_7976() {
        return method_7909().method_7853(this);
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encode(class_9331<T> type, Object value) {
        return type.method_57875().encode((T) value);
    }

    private static JsonObject toJson(class_1799 stack) {
        JsonObject json = new JsonObject();
        json.addProperty("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
        json.addProperty("count", stack.method_7947());
        JsonObject components = new JsonObject();
        stack.changes.forEach((type, value) -> {
            if (type.method_57875() != null) {
                components.add(class_7923.field_49658.method_10221(type).toString(), encode(type, value));
            }
        });
        json.add("components", components);
        return json;
    }

    @SuppressWarnings("unchecked")
    private static class_1799 fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(json.get("id").getAsString())), json.get("count").getAsInt());
        for (Map.Entry<String, JsonElement> component : json.getAsJsonObject("components").entrySet()) {
            class_9331<Object> type = (class_9331<Object>) class_7923.field_49658.method_10223(class_2960.method_12829(component.getKey()));
            stack.changes.put(type, type.method_57875().decode(component.getValue()));
        }
        return stack;
    }

    @SuppressWarnings("unchecked")
    private static void write(class_9129 buf, class_1799 stack) {
        buf.write(stack.method_7960() ? "minecraft:air" : class_7923.field_41178.method_10221(stack.item).toString());
        buf.write(stack.method_7947());
        buf.write(stack.changes.size());
        stack.changes.forEach((type, value) -> {
            buf.write(class_7923.field_49658.method_10221(type).toString());
            ((class_9139<class_9129, Object>) type.method_57876()).encode(buf, value);
        });
    }

    @SuppressWarnings("unchecked")
    private static class_1799 read(class_9129 buf) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(buf.read())), buf.<Integer>read());
        int size = buf.read();
        for (int i = 0; i < size; i++) {
            class_9331<Object> type = (class_9331<Object>) class_7923.field_49658.method_10223(class_2960.method_12829(buf.read()));
            stack.changes.put(type, ((class_9139<class_9129, Object>) type.method_57876()).decode(buf));
        }
        return stack.method_7960() ? field_8037 : stack;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, count);
    }
}
