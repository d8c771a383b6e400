package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

/**
 * Log records read from a robot. datetime is in seconds (since 1/1/2000 for the AM2000 lines).
 */
object LogDefs {
    data class ErrorLogItem(val datetime: Long, val code: Byte)

    data class BatteryLogItem(val datetime: Long, val value: Int, val code: Byte)
}
