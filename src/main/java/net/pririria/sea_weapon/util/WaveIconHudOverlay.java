/*
 * Draws a charge icon over the HUD while the local player uses the Nautilus longsword. register
 * hooks a lambda into HudRenderCallback.EVENT. Each frame, the lambda requires the method_6030
 * stack to be that item with a "skin_id" of 0, method_5715 to be false, and no SPOUT level on the
 * stack in the method_6058 hand. It then picks one of six textures from the SHOCKWAVE level, the
 * camera pitch and the static NautilusBladeItem.timeUsed, which is written elsewhere.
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

public class WaveIconHudOverlay implements HudRenderCallback {

    @Override
    public void onHudRender(class_332 drawContext, float tickDelta) {
    }

    public static void register() {
        // The client is looked up once, at registration, and the same reference is read on every
        // frame.
        class_310 client = class_310.method_1551();
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            assert client != null;
            assert client.field_1724 != null;
            if (client.field_1724.method_6030().method_31574(ModItems.NAUTILUS_LONGSWORD) && client.field_1724.method_6030().method_7948().method_10550("skin_id") == 0 && !client.field_1724.method_5715() && class_1890.method_8225(ModEnchantment.SPOUT, client.field_1724.method_5998(client.field_1724.method_6058())) <= 0) {
                // Round icons when the shockwave blade is used while looking straight down
                if(class_1890.method_8225(ModEnchantment.SHOCKWAVE, client.field_1724.method_6030()) > 0 && Math.toDegrees(client.field_1719.method_36455()) == Math.toDegrees(90)){
                    // The three timeUsed bands share their end values and are tested in order. So
                    // 8 picks the first texture, 0 picks the second, and the third is reached only
                    // by negative values such as -1. Every band also requires
                    // client.field_1690.method_31044().method_31034(); when that is false, nothing
                    // is drawn.
                    if (NautilusBladeItem.timeUsed >= 8 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/charge_icon_round_1.png");
                        // Drawn at x 0, y 15, with the method_51421/method_51443 pair passed for
                        // both the drawn size and the texture size, so the whole image maps onto
                        // that area.
                        drawContext.method_25290(texture, 0, 15, 0f, 0f, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                    } else if (NautilusBladeItem.timeUsed <= 8 && NautilusBladeItem.timeUsed >= 0 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/charge_icon_round_2.png");
                        drawContext.method_25290(texture, 0, 15, 0f, 0f, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                    } else if (NautilusBladeItem.timeUsed <= 0 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/charge_icon_round.png");
                        drawContext.method_25290(texture, 0, 15, 0f, 0f, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                    }
                }
                else {
                    // Same three bands and order as above, with the non-round textures.
                    if (NautilusBladeItem.timeUsed >= 8 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/charge_icon.png");
                        drawContext.method_25290(texture, 0, 15, 0f, 0f, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                    } else if (NautilusBladeItem.timeUsed <= 8 && NautilusBladeItem.timeUsed >= 0 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/charge_icon_2.png");
                        drawContext.method_25290(texture, 0, 15, 0f, 0f, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                    } else if (NautilusBladeItem.timeUsed <= 0 && client.field_1690.method_31044().method_31034()) {
                        class_2960 texture = new class_2960("sea_weapons", "textures/gui/charge_icon_3.png");
                        drawContext.method_25290(texture, 0, 15, 0f, 0f, drawContext.method_51421(), drawContext.method_51443(), drawContext.method_51421(), drawContext.method_51443());
                    }
                }
            }
        });
    }
}
