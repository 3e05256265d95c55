/*
 * Infestation effect is a bare class_1291 subclass; LivingEntityDamageMixin gives it behavior.
 */
package ovh.glitchlabs.potions_backport

import net.minecraft.class_1291
import net.minecraft.class_4081

class InfestationStatusEffect : class_1291(
    class_4081.field_18272,
    0x808080
)
