/* Stand-in for Minecraft's MinecraftClient, so that the mod builds and runs here: it ticks the client and renders a frame and the HUD. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_702 field_1713 = new class_702();
    public final class_10442 itemModelManager = new class_10442();
    public final class_4184 camera = new class_4184();
    public final PlayerRenderer playerRenderer;
    /** What the last frame submitted: models and items, and particle quads. */
    public class_11659 queue = new class_11659();
    public class_11944 particleQueue = new class_11944();
    /** The render state each entity was drawn with in the last frame. */
    public final Map<class_1297, class_10017> states = new HashMap<>();
    private final Buffers buffers = new Buffers();
    private final class_5617.class_5618 context = new class_5617.class_5618(itemModelManager);
    private final Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();
    /** One render state per renderer, updated for each entity it draws, as the game keeps it. */
    private final Map<class_897<?, ?>, class_10017> rendererStates = new HashMap<>();

    private class_310() {
        playerRenderer = new PlayerRenderer(context);
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Enters a world with a new client player (not added to the world's entities). */
    public class_746 joinWorld(class_638 world) {
        field_1687 = world;
        field_1724 = new class_746(world);
        return field_1724;
    }

    public class_1297 method_1560() {
        return field_1724;
    }

    public Buffers method_22940() {
        return buffers;
    }

    public void tick() {
        field_1713.tick();
        ClientTickEvents.END_CLIENT_TICK.invoke(this);
    }

    /** Renders every entity of the world that has a renderer, then the particles. */
    public void render(float tickDelta) {
        queue = new class_11659();
        particleQueue = new class_11944();
        buffers.provider.consumers.clear();
        states.clear();
        if (field_1687 == null) {
            return;
        }
        if (method_1560() != null) {
            camera.update(method_1560(), tickDelta);
        }
        class_12075 cameraState = new class_12075(camera);
        class_4587 matrices = new class_4587();
        for (class_1297 entity : field_1687.method_18112()) {
            class_897<?, ?> renderer = entity instanceof class_1657 ? playerRenderer : renderers.computeIfAbsent(entity.method_5864(), type -> {
                class_5617<?> factory = EntityRendererRegistry.get(type);
                return factory == null ? null : factory.method_32166(context);
            });
            if (renderer != null) {
                matrices.method_22903();
                matrices.method_22904(entity.method_23317() - camera.x, entity.method_23318() - camera.y, entity.method_23321() - camera.z);
                render(renderer, entity, tickDelta, matrices, cameraState);
                matrices.method_22909();
            }
        }
        field_1713.render(particleQueue, camera, tickDelta);
    }

    @SuppressWarnings("unchecked")
    private <E extends class_1297, S extends class_10017> void render(class_897<E, S> renderer, class_1297 entity, float tickDelta, class_4587 matrices, class_12075 cameraState) {
        S state = (S) rendererStates.computeIfAbsent(renderer, r -> renderer.method_55269());
        renderer.method_62354((E) entity, state, tickDelta);
        states.put(entity, state);
        renderer.method_3936(state, matrices, queue, cameraState);
    }

    /** Draws the HUD elements in order on a 320x240 (scaled) screen, while in a world; returns what was drawn. */
    public class_332 renderHud(float tickDelta) {
        class_332 context = new class_332(320, 240);
        if (field_1687 != null && field_1724 != null) {
            HudElementRegistry.render(context, new class_9779(tickDelta));
        }
        return context;
    }

    /** The client's buffers. */
    public static final class Buffers {
        private final class_4597 provider = new class_4597();

        public class_4597 method_23000() {
            return provider;
        }
    }

    /** Draws players: their model's pose and the riptide effect. */
    public static final class PlayerRenderer extends class_897<class_1657, class_10055> {
        public final class_572<class_10055> model = new class_572<>();
        public final class_998 riptide = new class_998();

        PlayerRenderer(class_5617.class_5618 context) {
            super(context);
        }

        @Override
        public class_10055 method_55269() {
            return new class_10055();
        }

        @Override
        public void method_62354(class_1657 player, class_10055 state, float tickDelta) {
            super.method_62354(player, state, tickDelta);
            state.pitch = player.method_61414(tickDelta);
            state.field_53459 = player.method_6123();
        }

        @Override
        public void method_3936(class_10055 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
            model.method_17087(state);
            riptide.method_4203(matrices, queue, state.field_61820, state, 0, 0);
            super.method_3936(state, matrices, queue, cameraState);
        }
    }
}
