// Stand-in for Minecraft's classes (intermediary names), not the game.
package net.minecraft

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import kotlin.math.floor

data class class_2960(val namespace: String, val path: String) { override fun toString() = "$namespace:$path" }

class class_2378<T> {
    val entries = LinkedHashMap<class_2960, T>()
    companion object {
        fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T): T = entry.also { registry.entries[id] = it }
    }
}

object class_7923 {
    val field_41174 = class_2378<class_1291>()
    val field_41179 = class_2378<class_1842>()
}

enum class class_4081 { field_18271, field_18272, field_18273 }
open class class_1291(val category: class_4081, val color: Int)
data class class_1293(val effect: class_1291, val duration: Int)
class class_1842(vararg val effects: class_1293)
object class_1847 { val field_8999 = class_1842() }

interface class_1935
class class_1792 : class_1935
object class_1802 { val field_8828 = class_1792(); val field_20391 = class_1792(); val field_8786 = class_1792() }
class class_1856(private val items: List<class_1935>) {
    fun test(item: class_1935) = item in items
    companion object { fun method_8091(vararg items: class_1935) = class_1856(items.toList()) }
}

class class_2248 { private val state = class_2680(this); fun method_9564() = state }
class class_2680(val block: class_2248) { fun method_26215() = block === class_2246.field_10124 }
object class_2246 { val field_10124 = class_2248(); val field_10343 = class_2248() }

data class class_2338(val x: Int, val y: Int, val z: Int) {
    fun method_10263() = x; fun method_10264() = y; fun method_10260() = z
    fun method_10069(dx: Int, dy: Int, dz: Int) = class_2338(x + dx, y + dy, z + dz)
}
class class_243(val x: Double, val y: Double, val z: Double) { fun method_1021(d: Double) = class_243(x * d, y * d, z * d) }

class class_5819(seed: Long) : java.util.Random(seed) { fun method_43057() = nextFloat(); fun method_43048(bound: Int) = nextInt(bound) }

class class_1937(val field_9236: Boolean, val field_9229: class_5819) {
    val entities = mutableListOf<class_1309>()
    val blocks = HashMap<class_2338, class_2680>()
    fun method_8649(entity: class_1309) = entities.add(entity)
    fun method_8320(pos: class_2338) = blocks[pos] ?: class_2246.field_10124.method_9564()
    fun method_8501(pos: class_2338, state: class_2680) = true.also { blocks[pos] = state }
}

class class_1299(val name: String) { companion object { val field_6125 = class_1299("silverfish"); val field_6069 = class_1299("slime") } }
class class_1282

open class class_1309(val type: class_1299, private val world: class_1937) {
    var x = 0.0; var y = 0.0; var z = 0.0; var health = 20f
    private val effects = HashMap<class_1291, class_1293>()
    fun method_37908() = world
    fun method_24515() = class_2338(floor(x).toInt(), floor(y).toInt(), floor(z).toInt())
    fun method_5808(x: Double, y: Double, z: Double, yaw: Float, pitch: Float) { this.x = x; this.y = y; this.z = z }
    fun method_6059(effect: class_1291) = effect in effects
    fun method_6092(instance: class_1293) = true.also { effects[instance.effect] = instance }
    /**
     * Unlike Minecraft, no invulnerability ticks, armour or resistance apply: every call subtracts
     * the full amount, returns whether health was above zero beforehand, and fires the death
     * listeners only on the call that crosses zero in a world whose field_9236 is false.
     */
    open fun method_5643(source: class_1282, amount: Float): Boolean {
        val alive = health > 0f
        health -= amount
        if (alive && health <= 0f && !world.field_9236) ServerLivingEntityEvents.AFTER_DEATH.listeners.forEach { it.afterDeath(this, source) }
        return alive
    }
    open fun method_6091(input: class_243) {
        val move = input.method_1021(0.1)
        method_5808(x + move.x, y + move.y, z + move.z, 0f, 0f)
    }
}
class class_1614(type: class_1299, world: class_1937) : class_1309(type, world)
class class_1621(type: class_1299, world: class_1937) : class_1309(type, world) {
    var size = 1
    /**
     * Stores the size only; the heal flag is ignored and, unlike Minecraft, health and attributes
     * stay unchanged.
     */
    fun method_7161(size: Int, heal: Boolean) { this.size = size }
}
