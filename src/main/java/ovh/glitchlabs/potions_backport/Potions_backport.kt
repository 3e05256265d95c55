/*
 * The mod entry point registers the effects first and the potions second, then adds two
 * AFTER_DEATH listeners and three brewing recipes. Each listener acts only if the dead entity
 * still has its effect. Oozing spawns two class_1621 at the death block, and Weaving places
 * class_2246.field_10343 blocks around it. Each recipe turns class_1847.field_8999 plus one item
 * into a ModPotions entry.
 */
package ovh.glitchlabs.potions_backport

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistry
import net.minecraft.class_1299
import net.minecraft.class_1621
import net.minecraft.class_1802
import net.minecraft.class_1842
import net.minecraft.class_1847
import net.minecraft.class_1856
import net.minecraft.class_2246
import net.minecraft.class_2338

class Potions_backport : ModInitializer {
	override fun onInitialize() {
		// Effects go first so that the effects held by the potions are already registered when
		// ModPotions.register() runs.
		ModStatusEffects.register()
		ModPotions.register()
		
		// Handle mob spawning on death for Oozing
		ServerLivingEntityEvents.AFTER_DEATH.register(ServerLivingEntityEvents.AfterDeath { entity, damageSource ->
			if (entity.method_6059(ModStatusEffects.OOZING)) {
				val world = entity.method_37908()
				val pos: class_2338 = entity.method_24515()
				
				// Spawn slimes
				for (i in 0..1) {
					// The loop runs for i = 0 and 1, so exactly two are spawned, all at the same
					// point.
					val slime = class_1621(class_1299.field_6069, world)
					slime.method_7161(2, true)
					// Adding 0.5 to X and Z centres the spawn on the block; Y stays at the block's
					// bottom.
					slime.method_5808(
						pos.method_10263() + 0.5,
						pos.method_10264().toDouble(),
						pos.method_10260() + 0.5,
						0f,
						0f
					)
					world.method_8649(slime)
				}
			}
		})
		
		// Handle cobweb placement on death for Weaving
		ServerLivingEntityEvents.AFTER_DEATH.register(ServerLivingEntityEvents.AfterDeath { entity, damageSource ->
			if (entity.method_6059(ModStatusEffects.WEAVING)) {
				val world = entity.method_37908()
				val pos: class_2338 = entity.method_24515()
				
				// Place random number of cobwebs around death location
				val cobwebCount = world.field_9229.method_43048(2) + 2 // 2-3 cobwebs
				
				// cobwebCount is method_43048(2) + 2, so this loop makes 2 or 3 attempts.
				for (i in 0 until cobwebCount) {
					// method_43048(3) - 1 gives -1, 0 or 1, so targets stay within the 3x3 square
					// at the death height. Two draws can hit the same cell, so fewer blocks than
					// cobwebCount may appear.
					val offsetX = world.field_9229.method_43048(3) - 1
					val offsetZ = world.field_9229.method_43048(3) - 1
					val blockPos = pos.method_10069(offsetX, 0, offsetZ)
					
					// A block is set only where method_26215 is true, so whatever already occupies
					// a cell is never overwritten.
					if (world.method_8320(blockPos).method_26215()) {
						world.method_8501(blockPos, class_2246.field_10343.method_9564())
					}
				}
			}
		})
		
		// Register potion recipes
		val basePotion: class_1842 = class_1847.field_8999
		// All three recipes share the same base potion and differ only in the ingredient item.
		FabricBrewingRecipeRegistry.registerPotionRecipe(
			basePotion,
			class_1856.method_8091(class_1802.field_8828),
			ModPotions.OOZING
		)
		FabricBrewingRecipeRegistry.registerPotionRecipe(
			basePotion,
			class_1856.method_8091(class_1802.field_20391),
			ModPotions.INFESTATION
		)
		FabricBrewingRecipeRegistry.registerPotionRecipe(
			basePotion,
			class_1856.method_8091(class_1802.field_8786),
			ModPotions.WEAVING
		)
	}
}
