/*
 * Draws a full-screen charge icon on the HUD while the local player is using the Nautilus
 * longsword with skin_id 1 in first person, is not sneaking, and the stack in the hand being used
 * has no SPOUT. The image depends on the static NautilusBladeItem.timeUsed counter, and on whether
 * the active stack has SHOCKWAVE and the camera entity's pitch matches the value tested, which
 * picks a round set or a plain set of three textures. register registers the callback, so it must run
 * once on the client; each further call adds another callback.
 */
package net.pririria.sea_weapon.util;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.pririria.sea_weapon.enchantment.ModEnchantment;
import net.pririria.sea_weapon.items.ModItems;
import net.pririria.sea_weapon.items.NautilusBladeItem;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class EvilWaveIconHudOverlay implements HudRenderCallback {
    @Override
    public void onHudRender(class_332 drawContext, float tickDelta) {

    }

    // Registers the charge icon overlay shown in first person while using the evil-skinned longsword
    public static void register() {
        class_310 client = class_310.method_1551();
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            assert client != null;
            assert client.field_1724 != null;
            // SPOUT is read from the stack in the hand being used, while SHOCKWAVE below is read
            // from the active stack.
            if (client.field_1724.method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD) && client.field_1724.method_6030().method_7948().method_10550("skin_id") == 1 && !client.field_1724.method_5715() && class_1890.method_8225(ModEnchantment.SPOUT, client.field_1724.method_5998(client.field_1724.method_6058())) <= 0) {
                if (class_1890.method_8225(ModEnchantment.SHOCKWAVE, client.field_1724.method_6030()) > 0 && Math.toDegrees(client.field_1719.method_36455()) == Math.toDegrees(90)) {
                    // The ranges overlap at 8 and 0, and the else-if order settles them: 12 or 8
                    // picks the first image, 5 or 0 the second, and only negative values reach the
                    // third. Every branch also requires first-person view.
                    if (NautilusBladeItem.timeUsed >= 8 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/evil_charge_icon_round_1.png");
                        // Width and height are both the drawn size and the texture size, so the
                        // whole image is scaled to the screen and drawn 15 pixels down from the
                        // top.
                        drawContext.method_25290(texture, 0, 15, 0, 0, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());

                    } else if (NautilusBladeItem.timeUsed <= 8 && NautilusBladeItem.timeUsed >= 0 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/evil_charge_icon_round_2.png");
                        drawContext.method_25290(texture, 0, 15, 0, 0, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());

                    } else if (NautilusBladeItem.timeUsed <= 0 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/evil_charge_icon_round.png");
                        drawContext.method_25290(texture, 0, 15, 0, 0, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());

                    }
                } else {
                    // Same thresholds and order as the round set above, drawing the plain textures
                    // instead.
                    if (NautilusBladeItem.timeUsed >= 8 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/evil_charge_icon.png");
                        drawContext.method_25290(texture, 0, 15, 0, 0, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());

                    } else if (NautilusBladeItem.timeUsed <= 8 && NautilusBladeItem.timeUsed >= 0 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/evil_charge_icon_2.png");
                        drawContext.method_25290(texture, 0, 15, 0, 0, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());

                    } else if (NautilusBladeItem.timeUsed <= 0 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/evil_charge_icon_3.png");
                        drawContext.method_25290(texture, 0, 15, 0, 0, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());

                    }
                }

            }
        });
    }
}
