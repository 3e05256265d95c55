// Stand-in for Fabric Loader (class loader, Mixin service, entrypoints), not Fabric Loader.
package net.fabricmc.loader

import com.google.gson.Gson
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.*
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory
import org.spongepowered.asm.service.*

private val modJson by lazy { Gson().fromJson(ClassLoader.getSystemResourceAsStream("fabric.mod.json")!!.reader(), Map::class.java) }

private val transformer by lazy {
    MixinBootstrap.init()
    (modJson["mixins"] as List<*>).forEach { Mixins.addConfiguration(it as String) }
    val gotoPhase = MixinEnvironment::class.java.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase::class.java).apply { isAccessible = true }
    gotoPhase(null, MixinEnvironment.Phase.INIT)
    gotoPhase(null, MixinEnvironment.Phase.DEFAULT)
    (MixinService.getService() as Knot.Service).transformerFactory.createTransformer()
}

/**
 * Unlike Fabric Loader, entries must be plain class names, built via their no-argument
 * constructor, and an absent key throws instead of giving an empty list.
 */
fun entrypoints(key: String) = ((modJson["entrypoints"] as Map<*, *>)[key] as List<*>).map {
    ClassLoader.getSystemClassLoader().loadClass(it as String).getDeclaredConstructor().newInstance()
}

class Knot(parent: ClassLoader) : ClassLoader(parent) {
    override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
        // Unlike Fabric Loader's Knot, which defines and transforms game and mod classes in
        // general, only names under these three prefixes are defined and Mixin-transformed here;
        // every other class comes from the parent loader.
        if (listOf("net.minecraft.", "net.fabricmc.fabric.", "ovh.glitchlabs.").none(name::startsWith)) return super.loadClass(name, resolve)
        findLoadedClass(name) ?: transformer.transformClassBytes(name, name, bytes(name)).let { defineClass(name, it, 0, it.size) }
    }

    private fun bytes(name: String) = parent.getResourceAsStream(name.replace('.', '/') + ".class")?.use { it.readBytes() } ?: throw ClassNotFoundException(name)

    class Service : MixinServiceAbstract(), IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
        private val knot get() = getSystemClassLoader() as Knot
        private val properties = HashMap<String, Any?>()
        val transformerFactory get() = getInternal(IMixinTransformerFactory::class.java)!!
        override fun getName() = "Knot"
        override fun isValid() = true
        override fun getClassProvider() = this
        override fun getBytecodeProvider() = this
        override fun getTransformerProvider() = null
        override fun getClassTracker() = null
        override fun getAuditTrail() = null
        override fun getPlatformAgents() = listOf<String>()
        override fun getPrimaryContainer() = ContainerHandleVirtual(name)
        override fun getResourceAsStream(name: String) = knot.getResourceAsStream(name)
        override fun getClassPath() = arrayOf<java.net.URL>()
        override fun findClass(name: String) = findClass(name, true)
        override fun findClass(name: String, initialize: Boolean): Class<*> = Class.forName(name, initialize, knot)
        override fun findAgentClass(name: String, initialize: Boolean) = findClass(name, initialize)
        override fun getClassNode(name: String) = getClassNode(name, true)
        override fun getClassNode(name: String, runTransformers: Boolean) = getClassNode(name, runTransformers, 0)
        override fun getClassNode(name: String, runTransformers: Boolean, readerFlags: Int) =
            ClassNode().also { ClassReader(knot.bytes(name.replace('/', '.'))).accept(it, readerFlags) }
        override fun resolveKey(name: String) = object : IPropertyKey { override fun toString() = name }
        @Suppress("UNCHECKED_CAST") override fun <T> getProperty(key: IPropertyKey) = properties["$key"] as T
        override fun setProperty(key: IPropertyKey, value: Any?) { properties["$key"] = value }
        override fun <T> getProperty(key: IPropertyKey, defaultValue: T) = getProperty<T?>(key) ?: defaultValue
        override fun getPropertyString(key: IPropertyKey, defaultValue: String?) = properties["$key"]?.toString() ?: defaultValue
    }
}
