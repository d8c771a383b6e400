/*
 * Extends Am2000Serial with Rx2011 commands. Each command except rx2011Write and rx2011WriteEnable
 * comes as a pair, one form without arguments and one taking a count.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

interface Rx2011 : Am2000Serial {
    companion object {
        const val MAX_PACKET_BLOCK_SIZE = 120
        const val RX2011_SERIAL_LEN = 10
    }


    fun rx2011Mode(): Boolean

    fun rx2011Mode(count: Int): Boolean

    fun rx2011Poll(): Boolean

    fun rx2011Poll(count: Int): Boolean

    fun rx2011Reset(): Boolean

    fun rx2011Reset(count: Int): Boolean

    /**
     * Both serial readers return a nullable array, so callers must handle null.
     */
    fun rx2011Serial(): ByteArray?

    fun rx2011Serial(count: Int): ByteArray?

    fun rx2011Version(): Int

    fun rx2011Version(count: Int): Int

    fun rx2011Write(packet: List<Byte>, exp: List<Byte>, count: Int): Boolean

    fun rx2011WriteEnable(count: Int): Boolean

    fun rx2011getChannel(count: Int): Byte
}
