package it.valsavik.ambrogiolibrary.robots.programmers.board

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class Am50BoardTest {

    /** The motherboard reset of an AM50/AM3000 (Am50Model, Am3000Model) writes the board's header back with program 191. */
    @Test
    fun aHeaderResetToProgram191IsWrittenAsOneThatHolds191() {
        val header = Am50Board.Am50Header(byteArrayOf(0x11, 0x22, 0x40, 7))
        header.changeProgramId(191)
        assertArrayEquals(Am50Board.Am50Header(byteArrayOf(0x11, 0x22, 0xBF.toByte(), 7)).encode(), header.encode())
    }
}
