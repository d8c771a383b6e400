package it.valsavik.ambrogiolibrary.robots.programmers.config.l60

import java.nio.ByteBuffer

/**
 * Reads the records of an L60 memory dump (see L60Records); parsing stops at an erased (0xFF) or
 * empty (0x00) type, or where a record does not fit.
 */
class ConfigParser {
    val records = ArrayList<Any>()
    val batteryLogs: List<L60Records.Event>
        get() = records.filterIsInstance<L60Records.Event>()
    val errorLogs: List<L60Records.EventError>
        get() = records.filterIsInstance<L60Records.EventError>()

    fun parseRecord(data: ByteArray) {
        records.clear()
        val buffer = ByteBuffer.wrap(data)
        while (buffer.remaining() >= 2) {
            val type = buffer.get().toInt() and 0xFF
            val length = buffer.get().toInt() and 0xFF
            if (type == 0xFF || type == 0x00 || buffer.remaining() < length)
                break
            val payload = ByteBuffer.wrap(ByteArray(length).also { buffer.get(it) })
            when {
                type == L60Records.TYPE_PROGRAM_ID && length >= 2 ->
                    records.add(L60Records.ProgramId(payload.short.toInt() and 0xFFFF))
                type == L60Records.TYPE_BATTERY_EVENT && length >= 7 ->
                    records.add(L60Records.Event(payload.int.toLong() and 0xFFFFFFFFL, payload.short.toInt() and 0xFFFF, payload.get()))
                type == L60Records.TYPE_ERROR_EVENT && length >= 5 ->
                    records.add(L60Records.EventError(payload.int.toLong() and 0xFFFFFFFFL, payload.get()))
            }
        }
    }

    fun getRecord(index: Int): Any = records[index]
}
