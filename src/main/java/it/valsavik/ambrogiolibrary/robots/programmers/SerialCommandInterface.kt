/*
 * Declares a query that returns a board's serial as a ByteBuffer, selected by board index.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import java.nio.ByteBuffer

interface SerialCommandInterface {
    fun queryBoardSerial(boardIndex: Byte): ByteBuffer
}
