/* Stand-in for Minecraft's World: entities, block states, raycasts, and the sounds played (kept so they can be read back). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    protected final List<class_1297> entities;
    protected final Map<class_2338, class_2680> blocks;
    private final boolean client;
    /**
     * The fixed seed gives each world the same random sequence on every run, unlike Minecraft's
     * unseeded world random.
     */
    private final class_5819 random = class_5819.method_43049(0L);
    private final class_8109 damageSources = new class_8109(method_30349());
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public boolean raining;

    public record PlayedSound(class_3414 sound, double x, double y, double z, class_3419 category, float volume, float pitch) {
    }

    protected class_1937(boolean client, List<class_1297> entities, Map<class_2338, class_2680> blocks) {
        this.client = client;
        this.entities = entities;
        this.blocks = blocks;
    }

    public boolean method_8608() { return client; }
    public class_5819 method_8409() { return random; }
    public class_5455 method_30349() { return class_5455.get(); }
    public class_8109 method_48963() { return damageSources; }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) {
                return entity;
            }
        }
        return null;
    }

    public List<class_1297> method_18112() {
        return List.copyOf(entities);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, entity -> entity != except && predicate.test(entity));
    }

    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 closest = null;
        // ignoreCreative is never read here, while Minecraft skips creative players when it is
        // true.
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && !player.method_7325() && entity.method_73189().method_1025(new class_243(x, y, z)) <= best) {
                best = entity.method_73189().method_1025(new class_243(x, y, z));
                closest = player;
            }
        }
        return closest;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    /** Walks the segment in small steps; the first solid block (or water, when fluids count) is hit. */
    public class_3965 method_17742(class_3959 context) {
        // Points 0.05 blocks apart are sampled instead of exact block shapes, so a hit point can
        // lie up to that far inside the block.
        class_243 step = context.end().method_1020(context.start());
        int steps = Math.max(1, (int) Math.ceil(step.method_1033() / 0.05));
        for (int i = 0; i <= steps; i++) {
            class_243 point = context.start().method_1019(step.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49637(point.field_1352, point.field_1351, point.field_1350);
            class_2680 state = method_8320(pos);
            if (state.isSolid() || context.fluid() == class_3959.class_242.field_1345 && state.method_26204() == class_2246.field_10382) {
                return new class_3965(point, pos, false);
            }
        }
        return new class_3965(context.end(), class_2338.method_49637(context.end().field_1352, context.end().field_1351, context.end().field_1350), true);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // The sound is only recorded, even for the excluded player, and is never played or sent as
        // Minecraft does.
        playedSounds.add(new PlayedSound(sound, x, y, z, category, volume, pitch));
    }

    public void method_43129(class_1657 except, class_1297 source, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, source.method_23317(), source.method_23318(), source.method_23321(), sound, category, volume, pitch);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    /** Ticks every entity once, then drops the removed ones. */
    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }
}
