package it.valsavik.ambrogiolibrary.robots.programmers.config

import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.TiltItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.L200Config
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class Am2000LineConfigTest {

    private fun bcd(vararg bytes: Int) = ByteArray(8) { i -> if (i < bytes.size) bytes[i].toByte() else -1 }

    /** A line 200 configuration (version 21) as the board stores it. */
    private val raw: ByteArray = ByteBuffer.allocate(58)
        .put(byteArrayOf(1, 0, 1, 1, 0, 1, 2, 1, 0, 0x05, 1))
        .putShort(540).putShort(720).putShort(840).putShort(1080).put(0x1F)
        .putShort(50).put(30).put(1).putShort(80).put(20).put(2).putShort(0).put(0).put(0)
        .put(bcd(0x33, 0x31, 0x23, 0x45, 0x67)).put(bcd())
        .putInt(0).putInt(0).putShort(1234)
        .array()

    @Test
    fun line200ConfigIsDecodedChangedAndEncodedBack() {
        assertEquals(raw.size, L200Config.configSize(21))
        val map = L200Config.decodeConfiguration(21, raw)
        assertEquals(1.toByte(), (map["language"] as ConfigDefs.ByteItem).value)
        val schedule = (map["schedule"] as ConfigDefs.Schedule).value
        assertEquals(9 * 3600, schedule.getStartTime(0).toSeconds())
        assertEquals(18 * 3600, schedule.getStopTime(1).toSeconds())
        val area = map["Secondary Area 0"]!!.value as ConfigsAreaDefs.SecondaryAreaItemInterface
        assertEquals(50.toShort(), area.meters)
        assertEquals(30, area.percentage)
        assertEquals(true, area.isAnticlockwise)
        assertEquals("3331234567", (map["Phone number 1"] as ConfigDefs.PhoneItem).value)

        (map["Phone number 2"] as ConfigDefs.PhoneItem).value = "012"
        (map["Secondary Area 1"]!!.value as ConfigsAreaDefs.SecondaryAreaItemInterface).percentage = 40
        schedule.week = 0x7F

        val expected = raw.copyOf()
        expected[19] = 0x7F
        expected[26] = 40
        bcd(0x01, 0x2F).copyInto(expected, 40)
        assertArrayEquals(expected, L200Config.encodeConfiguration(21, map))
    }

    @Test
    fun robotDatesAreStoredAsDayMonthYearAndAZeroDateAsZeros() {
        val item = ConfigDefs.DateItem(21, "stat_first_charge")
        item.value = 7 * 24 * 3600 + 31 * 24 * 3600
        val db = item.toDb()
        assertEquals(listOf("8", "2", "0"), listOf("day", "month", "year").map { db["stat_first_charge.$it"]!!.second })

        item.value = 0
        assertEquals(setOf("0"), item.toDb().values.map { it.second }.toSet())
    }

    @Test
    fun aTiltCalibrationReadsAsRowsAndIsEncodedRowAfterRow() {
        // a robot 4000's tilt_zero: three rows of x, y, z
        val tilt = TiltItem(5, "tilt_zero", "1,2,3;4,5,6;7,8,-9")
        assertEquals("\tx\ty\tz\n\t1\t2\t3\n\t4\t5\t6\n\t7\t8\t-9", tilt.toHuman(null, 0))
        val expected = ByteBuffer.allocate(TiltItem.COUNT)
        listOf(1, 2, 3, 4, 5, 6, 7, 8, -9).forEach { expected.putShort(it.toShort()) }
        assertArrayEquals(expected.array(), tilt.toRaw())
    }
}
