// Stand-in for the Minecraft server's start, not the game.
package net.minecraft.server

import net.fabricmc.api.*
import net.fabricmc.fabric.api.datagen.v1.*
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistry.brew
import net.fabricmc.loader.entrypoints
import net.minecraft.*

fun main() {
    entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
    // A real dedicated server does not run client entrypoints; this stub runs them straight after
    // the main ones.
    entrypoints("client").forEach { (it as ClientModInitializer).onInitializeClient() }
    for (item in listOf(class_1802.field_8828, class_1802.field_8786, class_1802.field_20391)) {
        val potion = brew(class_1847.field_8999, item)!!
        val world = class_1937(false, class_5819(42))
        val mob = class_1309(class_1299("zombie"), world).apply { method_5808(10.5, 64.0, -3.2, 0f, 0f) }
        potion.effects.forEach { mob.method_6092(it) }
        var hits = 0
        while (mob.method_5643(class_1282(), 1f)) hits++
        println("${class_7923.field_41179.entries.filterValues { it === potion }.keys}: zombie at ${mob.method_24515()} died after $hits hits")
        world.entities.forEach { println("  spawned ${it.type.name}${(it as? class_1621)?.let { " of size ${it.size}" } ?: ""} at ${it.method_24515()}") }
        world.blocks.keys.forEach { println("  placed cobweb at $it") }
    }
    val generator = FabricDataGenerator()
    entrypoints("fabric-datagen").forEach { (it as DataGeneratorEntrypoint).onInitializeDataGenerator(generator) }
    println("data generation made ${generator.packs.size} pack(s)")
}
