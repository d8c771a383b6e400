/*
 * Updates the firmware of one of several quad driver boards, picked by CAN id, through
 * Am4000SlaveProgrammer. The canId both labels the Am4000Quad board data and is passed on to the
 * base class. setup marks the board updated when its revision is not above the matching firmware
 * revision. updateBootloader rewrites the bootloader at boardData.offset only when the reported
 * revision differs from boardData.bootRevision. updateApplication programs the firmware at offset
 * 0.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Quad

class Am4000QuadCanProgrammer @JvmOverloads constructor(
        client: Client?,
        firmwareManager: BaseFirmwareManager?,
        listener: ProgrammerListener?,
        canMode: Short,
        firmware: Array<Dependencies>? = arrayOf(),
        canId: Int) :
        Am4000SlaveProgrammer<Am4000Quad>(client, firmwareManager, listener,
                Am4000Quad(getLabel(canId)), canMode, firmware, canId) {

    companion object {
        /**
         * Ids 16 to 19 map to the four wheel positions; any other id, such as 20, builds an
         * Am4000Quad with an empty label.
         */
        private fun getLabel(deviceId :Int) : String {
            return when(deviceId) {
                16 -> "left"
                17 -> "right"
                18 -> "leftback"
                19 -> "rightback"
                else -> ""
            }
        }
    }

    override val targetDevice = "quaddriver"
    override val eraseKernel = "kernels/am4000/program-quaddriver.hex"
    override val writeKernel = "kernels/am4000/program-quaddriver.hex"

    override fun setup() {
        val fw = getFirmwareByHwRevision() ?: return
        // When no firmware dependency matches the hardware revision, updated is left as it was.
        boardData.updated = boardData.revision <= fw.revision
    }

    override fun updateBootloader() : Boolean{
        val bin = mFirmwareManager?.loadKernel(boardData.bootloader)
        if (bin != null) {
            if (!remoteBootMode()) return false
            val vi = getVersionInfo(2)
            // A matching bootloader revision returns true without entering program.
            if (vi.revision != boardData.bootRevision) {
                mFlashBlocks = Am4000Quad.BOOT_ERASE_BLOCKs
                return program(IntelHexImage(bin), boardData.offset, true, 169)
            } else return true
        } else return false
    }

    override fun updateApplication() : Boolean{
        // The application block set is assigned before the load, so it changes even when the load
        // fails and false is returned.
        mFlashBlocks = Am4000Quad.APPL_ERASE_BLOCKs
        val bin = mFirmwareManager?.loadFirmware(getFirmwareByHwRevision()?.path)
        if (bin != null) {
            return program(IntelHexImage(bin), 0, false, 169)
        } else return false
    }
}
