/*
 * The handler hooks class_1309.method_6091 just after its first class_243.method_1021(double)
 * call; it reads no argument and changes no state.
 */
package ovh.glitchlabs.potions_backport.mixin

import net.minecraft.class_1309
import net.minecraft.class_243

import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

@Mixin(class_1309::class)
abstract class LivingEntityMixin {
    /**
     * ordinal = 0 selects the first matching method_1021 call, and shift AFTER runs the handler
     * once that call returns.
     */
    @Inject(method = ["method_6091"], at = [At(value = "INVOKE", target = "Lnet/minecraft/class_243;method_1021(D)Lnet/minecraft/class_243;", ordinal = 0, shift = At.Shift.AFTER)])
    private fun modifyCobwebSpeed(movementInput: class_243, ci: CallbackInfo) {
        // This hook has no effect on movement.
    }
}
