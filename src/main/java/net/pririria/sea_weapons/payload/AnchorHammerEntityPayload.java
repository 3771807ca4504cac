/*
 * Carries an entity id and an item stack to the client and applies the stack to the matching
 * AnchorHammerEntity there. CODEC writes and reads the two fields in record order, ID names the
 * payload type, and Receiver, once registered with ClientPlayNetworking, looks the id up in the
 * player's world and passes the stack to that entity.
 */
package net.pririria.sea_weapons.payload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.pririria.sea_weapons.entity.AnchorHammerEntity;
import net.pririria.sea_weapons.items.ModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AnchorHammerEntityPayload(int entityId, class_1799 stack) implements class_8710 {
	public static class_8710.class_9154<AnchorHammerEntityPayload> ID = new class_8710.class_9154<>(class_2960.method_60654("anchor_hammer_entity"));
	/**
	 * The pairs give the wire order, entityId first and stack second; both sides must use this
	 * same CODEC or the fields would be read in the wrong order.
	 */
	public static class_9139<class_9129, AnchorHammerEntityPayload> CODEC = class_9139.method_56435(
			class_9135.field_49675, AnchorHammerEntityPayload::entityId,
			class_1799.field_48349, AnchorHammerEntityPayload::stack,
			AnchorHammerEntityPayload::new
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}

	public static class Receiver implements ClientPlayNetworking.PlayPayloadHandler<AnchorHammerEntityPayload> {

		@Override
		public void receive(AnchorHammerEntityPayload payload, ClientPlayNetworking.Context context) {
			class_746 player = context.player();
			class_1937 world = player.method_73183();
			class_1297 entity = world.method_8469(payload.entityId);

			// An id that is unknown on the client, or that belongs to another entity type, makes
			// the packet do nothing.
			if (entity instanceof AnchorHammerEntity anchorHammerEntity) {
				// When method_7960 is true for the received stack, a new stack from
				// ModItems.ANCHOR_HAMMER is used instead, so the entity gets an anchor hammer
				// stack in that case too.
				var itemStack = payload.stack.method_7960() ? ModItems.ANCHOR_HAMMER.method_7854() : payload.stack;
				anchorHammerEntity.method_57313(itemStack);
			}
		}
	}
}
