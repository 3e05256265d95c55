/*
 * The handler injects at the end of class_1309.method_5643. When the entity has Infestation and
 * field_9236 is false, each call rolls a chance to spawn one or two class_1614 at the entity's
 * block position. cir is never read, so the original method's return value does not gate the roll.
 * Spawned entities go through method_8649 on the entity's own world.
 */
package ovh.glitchlabs.potions_backport.mixin

import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1614
import net.minecraft.class_2338

import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable

import ovh.glitchlabs.potions_backport.ModStatusEffects

@Mixin(class_1309::class)
abstract class LivingEntityDamageMixin {
    @Inject(method = ["method_5643"], at = [At("TAIL")])
    private fun onDamage(source: class_1282, amount: Float, cir: CallbackInfoReturnable<Boolean>) {
        // The mixin's methods are merged into class_1309, so this cast reaches the instance being
        // damaged.
        val entity: class_1309 = this as class_1309
        
        // On the server, an entity with Infestation may release silverfish when damaged
        if (!entity.method_37908().field_9236 && entity.method_6059(ModStatusEffects.INFESTATION)) {
            // method_43057 yields a float in [0, 1), so a value below 0.1f passes about one call
            // in ten.
            if (entity.method_37908().field_9229.method_43057() < 0.1f) { // 10% chance to trigger when hit
                val world = entity.method_37908()
                val pos: class_2338 = entity.method_24515()
                
                // Spawn silverfish
                val silverfishCount = world.field_9229.method_43048(2) + 1 // 1-2 silverfish
                
                // silverfishCount is method_43048(2) + 1, which is 1 or 2. All silverfish spawn at
                // the block centre, the same way as the Oozing slimes.
                for (i in 0 until silverfishCount) {
                    val silverfish = class_1614(class_1299.field_6125, world)
                    silverfish.method_5808(
                        pos.method_10263() + 0.5,
                        pos.method_10264().toDouble(),
                        pos.method_10260() + 0.5,
                        0f,
                        0f
                    )
                    world.method_8649(silverfish)
                }
            }
        }
    }
}
