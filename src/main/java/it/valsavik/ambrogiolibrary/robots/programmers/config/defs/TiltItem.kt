/*
 * Holds tilt data as text, with rows split by ';' and comma-separated values in each row. It
 * renders that text as a tab-separated x/y/z table. Raw output packs each value as a big-endian
 * short into an 18-byte block. Reading raw data leaves the value unchanged.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

import android.util.Pair
import java.nio.ByteBuffer

class TiltItem : ConfigDefs.ConfigItem<String> {
    constructor(configVersion: Int, name: String, value: String) : this(configVersion, name) {
        this.value = value
    }

    constructor(configVersion: Int, name: String) : super(configVersion, name)

    /**
     * For "1,2,3;4,5,6" this gives the header line followed by "\t1\t2\t3" and "\t4\t5\t6", each
     * on its own line.
     */
    override fun toHuman(formatString: String?, index: Int): String {
        var ret: String
        val split = value.split(";")
        ret = "\tx\ty\tz"
        for (s in split) {
            val chunks = s.split(",")
            val result = chunks.map {
                "\t$it"
            }
            ret += '\n'.toString() + result.joinToString("")
        }
        return ret
    }

    /**
     * Returns a single-entry map keyed by the item name that pairs the config version with the
     * text.
     */
    override fun toDb(): HashMap<String, Pair<Int, String>>? {
        val map = HashMap<String, Pair<Int, String>>()
        map[name] = Pair(configVersion, value)
        return map
    }

    /**
     * A null map or a missing key changes nothing. A failure while reading the pair clears the
     * value to an empty string.
     */
    override fun fromDb(dbrecords: HashMap<String, Pair<Int, String>>?) {
        if (dbrecords?.get(name) != null) {
            try {
                val pair = dbrecords[name]!!
                configVersion = pair.first!!
                value = pair.second!!
            } catch (e: Exception) {
                e.printStackTrace()
                value = ""
            }
        }
    }

    override fun toRaw(): ByteArray {
        // One short per two raw bytes
        val temp = ShortArray(COUNT / 2)
        // Values fill temp in row order. An empty value leaves all nine shorts zero, so the block
        // is still 18 bytes.
        if (value != null && !value.isEmpty()) {
            val rows = value.split(';')
            var i = 0
            for (r in rows) {
                val prod = r.split(",")
                for (c in prod) {
                    temp[i++] = c.toShort()
                }
            }
        }
        val buffer = ByteBuffer.allocate(temp.size * 2)
        for (s in temp) {
            buffer.putShort(s)
        }
        buffer.rewind()
        return buffer.array()
    }

    // Consumes no bytes from the raw data
    override fun fromRaw(data: ByteBuffer?): Int {
        val position = data!!.position()
        return data.position() - position
    }

    companion object {
        const val COUNT = 18
    }
}
