// Stand-in for Fabric API's data generation, not Fabric API.
package net.fabricmc.fabric.api.datagen.v1

fun interface DataGeneratorEntrypoint { fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator) }
class FabricDataGenerator {
    val packs = mutableListOf<Pack>()
    fun createPack() = Pack().also { packs += it }
    class Pack
}
