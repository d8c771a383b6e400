/*
 * Stores a six-octet address as colon-separated hex text. It converts that text to and from three
 * forms: the database map, a six-byte raw block and display text. Raw encoding parses each hex
 * group into one byte, and decoding formats six bytes back into the same text.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

import android.util.Pair
import java.nio.ByteBuffer

class BluetoothItem : ConfigDefs.ConfigItem<String> {
    constructor(configVersion: Int, name: String, remoteId: String) : this(configVersion, name) {
        value = remoteId
    }

    constructor(configVersion: Int, name: String) : super(configVersion, name)

    override fun toHuman(formatString: String, index: Int): String {
        return value
    }

    /**
     * Returns a single-entry map keyed by the item name that pairs the config version with the
     * address text.
     */
    override fun toDb(): HashMap<String, Pair<Int, String>> {
        return object : HashMap<String, Pair<Int, String>>() {
            init {
                put(name, Pair(configVersion, value))
            }
        }
    }

    /**
     * A missing key changes nothing. A failure is only printed, so any field already assigned
     * keeps its new value.
     */
    override fun fromDb(dbrecords: HashMap<String, Pair<Int, String>>) {
        if (dbrecords[name] != null) {
            try {
                val pair = dbrecords[name]!!
                configVersion = pair.first!!
                value = pair.second
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun toRaw(): ByteArray {
        val buffer = ByteBuffer.allocate(COUNT)
        var bytes: ByteArray
        // An empty address gives six zero bytes, while "0A:1B:2C:3D:4E:5F" gives 0x0A, 0x1B, 0x2C,
        // 0x3D, 0x4E and 0x5F.
        if (value != null && value.isNotEmpty()) {
            val chunks = value.split(":")
            val result = chunks.map {
                // Octets above 7F do not fit a signed byte parse
                it.toInt(radix = 16).toByte()
            }
            bytes = result.toByteArray()
        } else {
            bytes = ByteArray(COUNT)
        }
        for (b in bytes) {
            buffer.put(b)
        }
        buffer.rewind()
        return buffer.array()
    }

    override fun fromRaw(data: ByteBuffer): Int {
        // Rewinding means the bytes are read from the start of the buffer, whatever its earlier
        // position.
        data.rewind()
        val position = data.position()
        // Each byte prints as two uppercase hex digits, so 0xAB reads back as "AB", matching
        // toRaw.
        value = java.lang.String.format("%02X:%02X:%02X:%02X:%02X:%02X", data.get(), data.get(), data.get(), data.get(), data.get(), data.get())
        return data.position() - position
    }

    companion object {
        private const val COUNT = 6
    }
}
