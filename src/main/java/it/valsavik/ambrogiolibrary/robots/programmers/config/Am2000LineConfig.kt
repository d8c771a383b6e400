package it.valsavik.ambrogiolibrary.robots.programmers.config

import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * A configuration of the AM2000 lines (the EEPROM block after the 3-byte header): its items stored
 * one after the other, in the order of layout(). decode() fills the config map from the raw data,
 * encode() writes the map's items back in that order (items missing from the map keep their
 * defaults).
 */
abstract class Am2000LineConfig(configVersion: Int, data: ByteArray?) : GenericConfig<ByteArray>(configVersion, data ?: ByteArray(0)) {

    /**
     * New items, with default values, in the order they are stored on the robot.
     */
    protected abstract fun layout(): List<ConfigDefs.ConfigItem<*>>

    val size: Int
        get() = layout().sumOf { it.toRaw().size }

    override fun getVersion(): Short = configVersion.toShort()

    override fun fromBytes(bytes: ByteArray): ByteArray {
        settings = bytes
        decode()
        return bytes
    }

    override fun decode(): Boolean {
        val items = layout()
        config = HashMap(items.associateBy { it.name })
        if (settings.size < size)
            return false
        val buffer = ByteBuffer.wrap(settings)
        items.forEach { it.fromRaw(buffer) }
        return true
    }

    override fun encode(): ByteArray {
        val out = ByteArrayOutputStream()
        for (item in layout()) {
            val current = config[item.name]
            out.write(if (current != null && current.javaClass == item.javaClass) current.toRaw() else item.toRaw())
        }
        return out.toByteArray()
    }

    override fun toConfigMap(): HashMap<String, ConfigDefs.ConfigItem<*>> {
        if (config.isEmpty())
            decode()
        return config
    }

    protected fun bytes(vararg names: String): List<ConfigDefs.ConfigItem<*>> =
        names.map { ConfigDefs.ByteItem(configVersion, it) }

    /**
     * Writes map into a new configuration of this kind and encodes it.
     */
    fun encode(map: HashMap<String, ConfigDefs.ConfigItem<*>>): ByteArray {
        config = HashMap(map)
        return encode()
    }
}
