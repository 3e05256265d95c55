/*
 * Oozing effect is a bare class_1291 subclass; the death listener in Potions_backport gives it
 * behavior.
 */
package ovh.glitchlabs.potions_backport

import net.minecraft.class_1291
import net.minecraft.class_4081

class OozingStatusEffect : class_1291(
    class_4081.field_18273,
    0x00FF00
)
