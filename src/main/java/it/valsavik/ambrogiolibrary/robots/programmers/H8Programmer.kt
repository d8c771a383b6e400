/*
 * Base for H8 board programmers that picks erase and write kernel files by the CPU variant in
 * h8Cpu and flashes firmware parsed as an S-record image. h8Cpu starts null and is protected for
 * subclasses. The shorter constructors pass null for the firmware and, in one case, the listener.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

abstract class H8Programmer<V : BaseBoard>(
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    firmware: Firmware_DAO?,
    boardData: V
) : Programmer<V, Firmware_DAO>(client, firmwareManager, listener, firmware, boardData) {

    @JvmField
    protected var h8Cpu: H8CPU? = null
    enum class H8CPU {
        H8_2144A, H8_2144
    }

    companion object {
        private const val ERASE_KERNEL_A = "kernels/am2000/eraseam2000-2144a.a37"
        private const val ERASE_KERNEL_B = "kernels/am2000/eraseam2000-2144.a37"
        private const val WRITE_KERNEL_A = "kernels/am2000/writeam2000-2144a.a37"
        private const val WRITE_KERNEL_B = "kernels/am2000/writeam2000-2144.a37"
    }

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
     * Any value other than H8_2144A, null included, selects the 2144 kernel; the same rule holds
     * for writeKernel.
     */
    override val eraseKernel: String
        get() = if (h8Cpu == H8CPU.H8_2144A) ERASE_KERNEL_A else ERASE_KERNEL_B

    override val writeKernel: String
        get() = if (h8Cpu == H8CPU.H8_2144A) WRITE_KERNEL_A else WRITE_KERNEL_B

    /**
     * Loads the firmware named by mFirmware, returning false if the manager or stream is missing.
     * It passes 128 twice, where LPCProgrammer passes 256 and 128, with a pattern made from the
     * byte 0xFF.
     */
    override fun program(): Boolean {
        val mFirmwareStream =
            mFirmwareManager?.loadFirmware(mFirmware?.path) ?: return false
        return transferProgram(
            SRecordImage(mFirmwareStream),
            128,
            128,
            makePattern(byteArrayOf(0xFF.toByte())),
            0
        )
    }
}
