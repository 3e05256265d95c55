package ovh.glitchlabs.potions_backport

import net.minecraft.class_1291
import net.minecraft.class_4081

/**
 * Beneficial-category effect with a white tint.
 */
class WeavingStatusEffect : class_1291(
    class_4081.field_18271,
    0xFFFFFF
)
