// Stand-in for Fabric API's entity events, not Fabric API.
package net.fabricmc.fabric.api.entity.event.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1282
import net.minecraft.class_1309

object ServerLivingEntityEvents {
    val AFTER_DEATH = Event<AfterDeath>()
    fun interface AfterDeath { fun afterDeath(entity: class_1309, damageSource: class_1282) }
}
