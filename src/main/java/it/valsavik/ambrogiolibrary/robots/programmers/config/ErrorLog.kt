package it.valsavik.ambrogiolibrary.robots.programmers.config

import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.LogDefs

import java.nio.ByteBuffer

/**
 * Error log of the AM2000 boards (EEPROM 0x500..0x7FF): records of 6 bytes, the time (4 bytes,
 * big-endian), the error code and a spare byte. Erased (0xFF) or empty records are skipped.
 */
object ErrorLog {
    private const val RECORD_SIZE = 6

    @JvmStatic
    fun getErrorLogs(data: ByteArray): List<LogDefs.ErrorLogItem> {
        val buffer = ByteBuffer.wrap(data)
        val logs = ArrayList<LogDefs.ErrorLogItem>()
        while (buffer.remaining() >= RECORD_SIZE) {
            val datetime = buffer.int
            val code = buffer.get()
            buffer.get()
            if (datetime != -1 && datetime != 0)
                logs.add(LogDefs.ErrorLogItem(datetime.toLong() and 0xFFFFFFFFL, code))
        }
        return logs
    }
}
