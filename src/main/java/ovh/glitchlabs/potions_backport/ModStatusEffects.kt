/*
 * Creates one shared instance of each custom effect class and registers it under a
 * potions_backport id. ModPotions, the death listeners and the damage mixin all use these same
 * instances, so each instance must be created only here.
 */
package ovh.glitchlabs.potions_backport

import net.minecraft.class_1291
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923

object ModStatusEffects {
    val OOZING: class_1291 = OozingStatusEffect()
    val WEAVING: class_1291 = WeavingStatusEffect()
    val INFESTATION: class_1291 = InfestationStatusEffect()
    
    /**
     * onInitialize calls this before ModPotions.register().
     */
    fun register() {
        class_2378.method_10230(class_7923.field_41174, class_2960("potions_backport", "oozing"), OOZING)
        class_2378.method_10230(class_7923.field_41174, class_2960("potions_backport", "weaving"), WEAVING)
        class_2378.method_10230(class_7923.field_41174, class_2960("potions_backport", "infestation"), INFESTATION)
    }
}
