package it.valsavik.ambrogiolibrary.programmers

import org.junit.Assert.assertEquals
import org.junit.Test

class RomImageTest {

    private fun bytes(list: List<Byte>) = list.map { it.toInt() and 0xFF }

    @Test
    fun intelHexPlacesDataAtExtendedLinearAddresses() {
        val hex = """
            :020000040001F9
            :0400100001020304E2
            :00000001FF
        """.trimIndent()
        val image = IntelHexImage(hex.byteInputStream())

        assertEquals(1L, image.blockCount)
        assertEquals(0x10010L, image.listAt(0).address)
        // gaps read back as the 0xFF pattern
        assertEquals(listOf(0xFF, 1, 2, 3, 4, 0xFF), bytes(image.getBytes(6, 0x1000F)))
    }

    @Test
    fun sRecordReadsEachAddressSizeAndTheStartRecord() {
        val srec = """
            S00600004844521B
            S1050100AABB94
            S2060200000CCD2B
            S30700030000DDEE2F
            S9030000FC
        """.trimIndent()
        val image = SRecordImage(srec.byteInputStream())

        assertEquals(3L, image.blockCount)
        assertEquals(listOf(0xAA, 0xBB), bytes(image.getBytes(2, 0x0100)))
        assertEquals(listOf(0x0C, 0xCD), bytes(image.getBytes(2, 0x020000)))
        assertEquals(0x030000L, image.listLast().address)
        assertEquals("S9030000FC", image.startAddress)
    }

    @Test
    fun intelHexRecordsThatOverlapOverwriteTheEarlierBytes() {
        val hex = """
            :0400100001020304E2
            :04000E000A0B0C0DC0
            :040012001A1B1C1D7C
            :00000001FF
        """.trimIndent()
        val image = IntelHexImage(hex.byteInputStream())

        assertEquals(listOf(0x0A, 0x0B, 0x0C, 0x0D, 0x1A, 0x1B, 0x1C, 0x1D), bytes(image.getBytes(8, 0x0E)))
        // blocks stay in address order
        assertEquals(0x0EL, image.listAt(0).address)
    }
}
