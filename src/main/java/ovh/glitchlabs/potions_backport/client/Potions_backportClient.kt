/*
 * Client entry point: onInitializeClient is empty, so nothing client-specific is set up.
 */
package ovh.glitchlabs.potions_backport.client

import net.fabricmc.api.ClientModInitializer

class Potions_backportClient : ClientModInitializer {
	override fun onInitializeClient() {

	}
}
