package it.valsavik.ambrogiolibrary.robots.programmers.config

import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.LogDefs

import java.nio.ByteBuffer

/**
 * Battery log of the AM2000 boards (EEPROM 0x100..0x3DF): records of 8 bytes, the time (4 bytes,
 * big-endian), the value in mV (2 bytes), the event code and a spare byte. Erased (0xFF) or empty
 * records are skipped.
 */
object BatteryLog {
    private const val RECORD_SIZE = 8

    @JvmStatic
    fun getBatteryLogs(data: ByteArray): List<LogDefs.BatteryLogItem> {
        val buffer = ByteBuffer.wrap(data)
        val logs = ArrayList<LogDefs.BatteryLogItem>()
        while (buffer.remaining() >= RECORD_SIZE) {
            val datetime = buffer.int
            val value = buffer.short.toInt() and 0xFFFF
            val code = buffer.get()
            buffer.get()
            if (datetime != -1 && datetime != 0)
                logs.add(LogDefs.BatteryLogItem(datetime.toLong() and 0xFFFFFFFFL, value, code))
        }
        return logs
    }
}
