/*
 * Runs the mod against the stub game: before any test every "main" entrypoint runs once, filling
 * the global registries and listener lists that all tests share. Behaviour tests give a
 * high-health mob one effect, damage it through method_5643 and inspect the entities and blocks
 * its world collected. Some then repeat without the effect, or in a world whose field_9236 is
 * true, and expect nothing to appear.
 */
package ovh.glitchlabs.potions_backport

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.datagen.v1.*
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistry.brew
import net.fabricmc.loader.entrypoints
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class PotionsBackportTest {
    companion object {
        @JvmStatic @BeforeAll fun loadMod() = entrypoints("main").forEach { (it as ModInitializer).onInitialize() }
    }

    /**
     * Places the mob at (2.3, 64, -4.6), inside block (2, 64, -5); 1000 health keeps the 200
     * one-point hits of the infestation test from killing it.
     */
    private fun mob(effect: class_1291?, world: class_1937 = class_1937(false, class_5819(7))) = class_1309(class_1299("zombie"), world).apply {
        method_5808(2.3, 64.0, -4.6, 0f, 0f); health = 1000f; effect?.let { method_6092(class_1293(it, 3600)) }
    }
    /**
     * 2000 damage takes health from 1000 to -1000, crossing zero, so the death listeners run; the
     * mob's world is returned for inspection.
     */
    private fun kill(mob: class_1309) = mob.method_37908().also { mob.method_5643(class_1282(), 2000f) }
    /**
     * Spawns must sit at the centre of the mob's block: floor(2.3) + 0.5 = 2.5 and floor(-4.6) +
     * 0.5 = -4.5.
     */
    private fun assertAtCentre(entities: List<class_1309>) = entities.forEach { assertEquals(listOf(2.5, 64.0, -4.5), listOf(it.x, it.y, it.z)) }

    @Test fun registersEffectsAndPotions() {
        val ids = listOf("oozing", "weaving", "infestation").map { class_2960("potions_backport", it) }
        val effects = listOf(ModStatusEffects.OOZING, ModStatusEffects.WEAVING, ModStatusEffects.INFESTATION)
        val potions = listOf(ModPotions.OOZING, ModPotions.WEAVING, ModPotions.INFESTATION)
        assertEquals(ids.zip(effects).toMap(), class_7923.field_41174.entries)
        assertEquals(ids.zip(potions).toMap(), class_7923.field_41179.entries)
        assertEquals(effects.map { listOf(class_1293(it, 3600)) }, potions.map { it.effects.toList() })
    }

    @Test fun brewsFromAwkwardPotion() {
        val items = listOf(class_1802.field_8828, class_1802.field_20391, class_1802.field_8786)
        assertEquals(listOf(ModPotions.OOZING, ModPotions.INFESTATION, ModPotions.WEAVING), items.map { brew(class_1847.field_8999, it) })
        // A freshly built potion never matches, because the registry compares inputs by identity.
        assertNull(brew(class_1842(), class_1802.field_8828))
    }

    @Test fun oozingLeavesTwoSlimes() {
        val slimes = kill(mob(ModStatusEffects.OOZING)).entities
        assertEquals(listOf(2, 2), slimes.map { (it as class_1621).size })
        assertAtCentre(slimes)
        assertTrue(kill(mob(null)).entities.isEmpty())
    }

    @Test fun weavingPlacesCobwebsOnlyInAir() {
        val world = kill(mob(ModStatusEffects.WEAVING))
        assertTrue(world.entities.isEmpty() && world.blocks.size in 1..3)
        world.blocks.forEach { (pos, state) -> assertTrue(state.block === class_2246.field_10343 && pos.y == 64 && pos.x in 1..3 && pos.z in -6..-4) }
        val stone = class_2248().method_9564()
        val full = class_1937(false, class_5819(7)).apply { for (x in 1..3) for (z in -6..-4) method_8501(class_2338(x, 64, z), stone) }
        // The first argument copies the nine stone blocks before the kill runs, so equality shows
        // no stone block was replaced.
        assertEquals(full.blocks.toMap(), kill(mob(ModStatusEffects.WEAVING, full)).blocks)
    }

    @Test fun infestationReleasesSilverfishWhenHit() {
        // Returns the world's live entity list; each of 200 one-point hits may add at most two
        // entities and never kills the 1000-health mob.
        val hit = { mob: class_1309 -> mob.method_37908().entities.also { spawned ->
            repeat(200) { val before = spawned.size; mob.method_5643(class_1282(), 1f); assertTrue(spawned.size - before in 0..2) }
        } }
        val silverfish = hit(mob(ModStatusEffects.INFESTATION))
        assertTrue(silverfish.isNotEmpty() && silverfish.all { it is class_1614 })
        assertAtCentre(silverfish)
        assertTrue(hit(mob(null)).isEmpty() && hit(mob(ModStatusEffects.INFESTATION, class_1937(true, class_5819(7)))).isEmpty())
    }

    @Test fun dataGeneratorMakesOnePack() {
        val generator = FabricDataGenerator()
        entrypoints("fabric-datagen").forEach { (it as DataGeneratorEntrypoint).onInitializeDataGenerator(generator) }
        assertEquals(1, generator.packs.size)
    }
}
