package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

import java.nio.ByteBuffer

/**
 * count shorts kept as text, "a, b, c"; on the robot count big-endian shorts.
 */
open class ShortSplittedItem(configVersion: Int, name: String, value: String, val count: Int) :
    ConfigDefs.ConfigItem<String>(configVersion, name) {
    init {
        this.value = value
    }

    override fun toHuman(formatString: String?, index: Int): String =
        value.split(",").joinToString("", transform = ShortSplittedItemToHuman)

    override fun valueFromText(text: String): String = text

    override fun toRaw(): ByteArray {
        val buffer = ByteBuffer.allocate(count * 2)
        value.split(",").filter { it.isNotBlank() }.take(count).forEach { buffer.putShort(it.trim().toShort()) }
        return buffer.array()
    }

    override fun fromRaw(data: ByteBuffer): Int {
        value = (0 until count).joinToString { data.short.toString() }
        return count * 2
    }
}
