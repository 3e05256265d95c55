/*
 * Each potion wraps one effect from ModStatusEffects in a class_1842 that holds a single
 * class_1293 with the value 3600, and register() adds all three under the potions_backport
 * namespace.
 */
package ovh.glitchlabs.potions_backport

import net.minecraft.class_1293
import net.minecraft.class_1842
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923

object ModPotions {
    /**
     * Reading ModStatusEffects.OOZING here starts that object's initialization, so the effect
     * instance exists before this potion is built.
     */
    val OOZING: class_1842 = class_1842(
        class_1293(ModStatusEffects.OOZING, 3600)
    )
    
    val WEAVING: class_1842 = class_1842(
        class_1293(ModStatusEffects.WEAVING, 3600)
    )
    
    val INFESTATION: class_1842 = class_1842(
        class_1293(ModStatusEffects.INFESTATION, 3600)
    )
    
    /**
     * Uses registry class_7923.field_41179; the effects reuse the same paths but go into
     * class_7923.field_41174.
     */
    fun register() {
        class_2378.method_10230(class_7923.field_41179, class_2960("potions_backport", "oozing"), OOZING)
        class_2378.method_10230(class_7923.field_41179, class_2960("potions_backport", "weaving"), WEAVING)
        class_2378.method_10230(class_7923.field_41179, class_2960("potions_backport", "infestation"), INFESTATION)
    }
}
