// Stand-in for Fabric API's brewing registry, not Fabric API.
package net.fabricmc.fabric.api.registry

import net.minecraft.class_1792
import net.minecraft.class_1842
import net.minecraft.class_1856

object FabricBrewingRecipeRegistry {
    private val recipes = mutableListOf<Triple<class_1842, class_1856, class_1842>>()
    fun registerPotionRecipe(input: class_1842, ingredient: class_1856, output: class_1842) { recipes += Triple(input, ingredient, output) }
    /**
     * Fabric API offers no such lookup; the first registered match wins.
     */
    fun brew(input: class_1842, item: class_1792) = recipes.firstOrNull { it.first === input && it.second.test(item) }?.third
}
