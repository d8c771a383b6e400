package it.valsavik.ambrogiolibrary.robots.programmers.config.l60

/**
 * Records of the L60 (AM50) memory. Each record is stored as its type, its payload length and the
 * payload (big-endian); datetime is in seconds since 1/1/2000.
 */
object L60Records {
    const val TYPE_PROGRAM_ID = 0x01
    const val TYPE_BATTERY_EVENT = 0x02
    const val TYPE_ERROR_EVENT = 0x03

    /**
     * payload: program id (2 bytes).
     */
    data class ProgramId(val programId: Int)

    /**
     * Battery event, payload: datetime (4 bytes), value in mV (2 bytes), code (1 byte).
     */
    data class Event(val datetime: Long, val value: Int, val code: Byte)

    /**
     * Error event, payload: datetime (4 bytes), code (1 byte).
     */
    data class EventError(val datetime: Long, val code: Byte)
}
