/* Stand-in for Minecraft's DamageType, read from data/<ns>/damage_type/*.json. */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Lacks the game's optional effects and death_message_type fields.
 */
public record class_8110(String comp_1242, String scaling, float comp_1243) {
    public static final Codec<class_8110> field_42915 = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("message_id").forGetter(class_8110::comp_1242),
            Codec.STRING.fieldOf("scaling").forGetter(class_8110::scaling),
            Codec.FLOAT.fieldOf("exhaustion").forGetter(class_8110::comp_1243)
    ).apply(instance, class_8110::new));
}
