/*
 * Contract of an AM2000 programmer built on the AM2000 kernels. It covers writing a service date,
 * reading the EEPROM header, accelerometer, battery values, battery and error logs, configuration,
 * date and time, and uploading battery and EEPROM kernels. The constants give the address map and
 * sizes these operations share.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

interface Am2000Interface : Kernels.Am2000 {
    fun setServiceDate(year: Int, month: Int, day: Int): Boolean

    fun readEEPRomHeader(): Boolean

    fun readAccelData(): Boolean

    fun readBatteryValues(): Boolean

    fun writeBatteryKernel(): Boolean

    fun readBatteryLog(): ByteArray

    fun readErrors(): ByteArray

    fun writeEEPRomKernel(): Boolean

    fun readConfiguration(): ByteArray

    fun readDate(): Boolean

    fun readTime(): Boolean

    companion object {
        /**
         * These hex literals exceed Int.MAX_VALUE and are Long. toInt() keeps the low 32 bits, so
         * the stored Int values are negative.
         */
        const val BOARD_TYPE_ADDRESS: Int = 0xC0000000.toInt()
        const val ADDRESS_TIME:       Int = 0x80000000.toInt()
        const val ADDRESS_DATE:       Int = 0x80000004.toInt()
        const val MAX_PACKET_SIZE   = 128
        const val BATTERYLOG_SIZE:  Byte = 0x08
        const val ERRORLOG_SIZE:    Byte = 0x06
        const val HEADER_SIZE:      Byte = 0x03
        const val BOARD_UUID_SIZE:  Byte = 0x12
        const val BATTERYLOG_NUM    = 0x5C
        const val ERRORLOG_NUM      = 0x80
        const val TIME_SIZE         = 0x03
        const val DATE_SIZE         = 0x03
        /**
         * The offsets are not declared in address order: main configuration at 0x0400 lies between
         * the battery log at 0x0100 and the error log at 0x0500, and the board UUID at 0x03EE sits
         * just below the main configuration.
         */
        const val ADDRESS_CONFIG_COPY     = 0x00
        const val ADDRESS_BATTERYLOG      = 0x0100
        const val ADDRESS_ERRORLOG        = 0x0500
        const val ADDRESS_CONFIG_MAIN     = 0x0400
        const val ADDRESS_CONFIG_RESTORE  = 0x0800
        const val ADDRESS_BOARD_UUID      = 0x03EE
    }
}
