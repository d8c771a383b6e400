/*
 * Programs an AM4000 atomizer board through the shared slave-programmer base. setup flags the
 * board as up to date by comparing its revision with the firmware entry found for its hardware
 * revision. updateBootloader reflashes the bootloader only in remote boot mode and only when the
 * boot revision differs. updateApplication writes the application image from address 0. Each write
 * path assigns its own erase-block list to mFlashBlocks before calling program, so that assignment
 * must stay ahead of the call.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Atomizer

class Am4000AtomizerCanProgrammer @JvmOverloads constructor(client: Client? = null,
                                  firmwareManager: BaseFirmwareManager? = null,
                                  listener: ProgrammerListener? = null,
                                  canMode: Short = -1, firmware: Array<Dependencies>? = arrayOf()):
        Am4000SlaveProgrammer<Am4000Atomizer>(client, firmwareManager, listener, Am4000Atomizer(), canMode, firmware, 120) {

    // Erase kernel path.
    override val eraseKernel = "kernels/am4000/program-atomizer.hex"
    // Write kernel path.
    override val writeKernel = "kernels/am4000/program-atomizer.hex"
    // Target device name.
    override val targetDevice = "atomizer"

    override fun setup() {
        val info = getFirmwareByHwRevision() ?: return

        // A board revision equal to or below the firmware revision counts as updated, for example
        // 3 against 4. With no matching firmware entry, updated keeps its previous value.
        boardData.updated = boardData.revision <= info.revision
    }

    override fun updateBootloader(): Boolean {
        val bootloader = mFirmwareManager?.loadKernel(boardData.bootloader) ?: return false

        if (remoteBootMode()) {
            // An equal boot revision means there is nothing to flash, and the method reports
            // success.
            if (getVersionInfo(2).revision != boardData.bootRevision) {
                mFlashBlocks = Am4000Atomizer.BOOT_ERASE_BLOCKs
                return program(IntelHexImage(bootloader), boardData.offset, true, 169)
            } else return true
        }

        // A device that is not in remote boot mode counts as a failed update.
        return false
    }

    override fun updateApplication(): Boolean {
        val firmware = mFirmwareManager?.loadFirmware(getFirmwareByHwRevision()?.path) ?: return false

        mFlashBlocks = Am4000Atomizer.APPL_ERASE_BLOCKs
        return program(IntelHexImage(firmware), 0, false, 169)
    }
}
