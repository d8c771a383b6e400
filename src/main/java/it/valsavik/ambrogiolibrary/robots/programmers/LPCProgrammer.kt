/*
 * Base for LPC board programmers that flashes images through transferProgram with fixed arguments
 * 256 and 128, a 0xFF pattern and 0. It also routes serial reads to the subclass's queryUID. The
 * shorter constructors leave the firmware, and in one case the listener, null.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.programmers.RomImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

abstract class LPCProgrammer<V : BaseBoard> (
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    firmware: Firmware_DAO?,
    boardData: V
) : Programmer<V, Firmware_DAO>(client, firmwareManager, listener, firmware, boardData) {

    constructor(
        client: Client?,
        manager: BaseFirmwareManager?,
        boardData: V
    ) : this(client, manager, null, null, boardData)

    constructor(
        client: Client?,
        manager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        boardData: V
    ) : this(client, manager, listener, null, boardData)

    /**
     * Flashes an image the caller has already built, such as CommBox's parsed firmware, with the
     * same settings program() uses.
     */
    fun program(firmwareToProgram: RomImage): Boolean {
        return transferProgram(
            firmwareToProgram,
            256,
            128,
            makePattern(byteArrayOf(0xFF.toByte())),
            0
        )
    }

    /**
     * Parses the firmware named by mFirmware as Intel HEX; a missing manager or stream returns
     * false.
     */
    override fun program(): Boolean {
        val mFirmwareStream =
            mFirmwareManager?.loadFirmware(mFirmware?.path) ?: return false
        return transferProgram(
            IntelHexImage(mFirmwareStream),
            256,
            128,
            makePattern(byteArrayOf(0xFF.toByte())),
            0
        )
    }

    /**
     * The index is ignored; every call returns the board UID.
     */
    override fun readSerial(index: Int): ByteArray {
        return queryUID()
    }

    protected abstract fun queryUID(): ByteArray

    override fun writeSerial(serial: ByteArray) {}

}
