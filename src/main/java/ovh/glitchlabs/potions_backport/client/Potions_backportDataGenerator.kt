/*
 * Data generation entry point that creates one pack from the given generator and adds no providers
 * to it.
 */
package ovh.glitchlabs.potions_backport.client

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator

class Potions_backportDataGenerator : DataGeneratorEntrypoint {
	override fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator) {
		fabricDataGenerator.createPack()
	}
}
