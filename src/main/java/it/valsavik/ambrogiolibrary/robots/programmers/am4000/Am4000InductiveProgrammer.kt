/*
 * Programs the inductive board as an Am4000SlaveProgrammer on CAN id 103, with one kernel for both
 * erase and write. Only the application is flashed. updateBootloader reports success without doing
 * anything, and updateApplication writes the image of the hardware-matched dependency to target
 * node 155.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Inductive

class Am4000InductiveProgrammer @JvmOverloads constructor(
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    canMode: Short,
    firmware: Array<Dependencies>? = arrayOf()
): Am4000SlaveProgrammer<Am4000Inductive>(client, firmwareManager, listener, Am4000Inductive(), canMode, firmware, 103) {

    override val targetDevice: String
        get() = "inductive"

    override val eraseKernel: String
        get() = "kernels/am4000/program-inductive4000.hex"

    override val writeKernel: String
        get() = "kernels/am4000/program-inductive4000.hex"

    override fun setup() {
        // Unchanged when no dependency matches. Otherwise true if the board revision is at or
        // below the dependency's.
        getFirmwareByHwRevision()?.let { fw ->
            boardData.isUpdated = boardData.revision <= fw.revision
        }
    }

    override fun updateApplication(): Boolean {
        // Returns false when loadFirmware gives null. No revision comparison is made here, so
        // program is called whenever an image loads.
        mFirmwareManager?.loadFirmware(getFirmwareByHwRevision()?.path)?.let { isFirmware ->
            mFlashBlocks = Am4000Inductive.APPL_ERASE_BLOCKs
            return program(
                hexImage = IntelHexImage(isFirmware),
                memoryOffset = 0,
                checkRevision = false,
                nodeTo = 155
            )
        }
        return false
    }

    override fun updateBootloader(): Boolean {
        return true
    }

}
