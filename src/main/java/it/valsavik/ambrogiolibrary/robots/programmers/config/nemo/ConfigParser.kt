package it.valsavik.ambrogiolibrary.robots.programmers.config.nemo

import java.nio.ByteBuffer

/**
 * Reads the records of a Nautilus memory dump (see NemoRecords); parsing stops at an erased (0xFF)
 * or empty (0x00) type, or where a record does not fit. Unknown records are kept as their payload.
 */
class ConfigParser {
    private val records = ArrayList<Any>()

    fun parseRecord(data: ByteArray) {
        records.clear()
        val buffer = ByteBuffer.wrap(data)
        while (buffer.remaining() >= 2) {
            val type = buffer.get().toInt() and 0xFF
            val length = buffer.get().toInt() and 0xFF
            if (type == 0xFF || type == 0x00 || buffer.remaining() < length)
                break
            val payload = ByteArray(length).also { buffer.get(it) }
            records.add(
                if (type == NemoRecords.TYPE_PROGRAM_ID && length >= 2)
                    NemoRecords.ProgramId(ByteBuffer.wrap(payload).short.toInt() and 0xFFFF)
                else payload
            )
        }
    }

    fun getRecord(index: Int): Any = records[index]
}
