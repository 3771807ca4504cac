/* Stand-in for Minecraft's ServerWorld: the game rules, its players, and the particles spawned (kept, and handed to the client). */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    private final class_1928 gameRules = new class_1928();
    public final List<SpawnedParticle> spawnedParticles = new ArrayList<>();

    public record SpawnedParticle(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    public class_3218() {
        super(false, new ArrayList<>(), new HashMap<>());
    }

    public class_1928 method_64395() {
        return gameRules;
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        return method_8390(class_3222.class, new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), predicate);
    }

    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        spawnedParticles.add(new SpawnedParticle(particle, x, y, z, count, dx, dy, dz, speed));
        class_310 client = class_310.method_1551();
        if (client.field_1687 != null) {
            // This spawns one particle, using the offsets times speed as its velocity, whatever
            // the count. The game does that only for a count of zero and otherwise scatters count
            // particles by the offsets.
            client.field_1713.method_3056(particle, x, y, z, dx * speed, dy * speed, dz * speed);
        }
        return count;
    }
}
