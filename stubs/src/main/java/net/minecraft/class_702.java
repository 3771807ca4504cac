/* Stand-in for Minecraft's ParticleManager (the client's live particles), so that the mod builds and runs here. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
    public final List<class_703> particles = new ArrayList<>();

    /** Makes the particle with the factory registered for its type and keeps it; null when there is none. */
    @SuppressWarnings("unchecked")
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_638 world = class_310.method_1551().field_1687;
        class_707<class_2394> factory = (class_707<class_2394>) ParticleFactoryRegistry.getInstance().factory(effect.method_10295());
        if (factory == null || world == null) {
            return null;
        }
        class_703 particle = factory.method_3090(effect, world, x, y, z, velocityX, velocityY, velocityZ, world.method_8409());
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    public void tick() {
        for (class_703 particle : new ArrayList<>(particles)) {
            particle.method_3070();
        }
        particles.removeIf(particle -> !particle.isAlive());
    }

    public void render(class_11944 queue, class_4184 camera, float tickDelta) {
        for (class_703 particle : particles) {
            particle.render(queue, camera, tickDelta);
        }
    }
}
