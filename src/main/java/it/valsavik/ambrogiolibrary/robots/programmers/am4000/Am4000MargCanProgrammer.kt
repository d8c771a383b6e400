/*
 * Updates the firmware of an Am4000MargCan board by supplying kernel paths and board-specific
 * steps to Am4000SlaveProgrammer. setup compares the board revision with the firmware dependency
 * matching its hardware revision. updateBootloader loads the kernel named by boardData.bootloader,
 * enters remote boot mode and rewrites the bootloader at boardData.offset only when the reported
 * revision differs. updateApplication loads the firmware for the hardware revision and programs it
 * at offset 0.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Atomizer
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000MargCan

class Am4000MargCanProgrammer @JvmOverloads constructor(
        client: Client? = null,
        firmwareManager: BaseFirmwareManager? = null,
        listener: ProgrammerListener? = null,
        canMode: Short = -1,
        firmware: Array<Dependencies>? = arrayOf()) :
        Am4000SlaveProgrammer<Am4000MargCan>(client, firmwareManager, listener,
                Am4000MargCan(), canMode, firmware, 31) {

    /**
     * Erasing and writing both use the same kernel file.
     */
    override val eraseKernel = "kernels/am4000/program-margcan.hex"
    override val writeKernel = "kernels/am4000/program-margcan.hex"
    override val targetDevice = "margcan"

    override fun setup() {
        val fw = getFirmwareByHwRevision() ?: return
        // For example, board revision 3 against firmware revision 5 sets updated to true; when no
        // dependency matches, the early return leaves updated unchanged.
        boardData.updated = boardData.revision <= fw.revision
    }

    override fun updateBootloader() : Boolean{
        val bin = mFirmwareManager?.loadKernel(boardData.bootloader)
        if (bin != null) {
            if (!remoteBootMode()) return false
            val vi = getVersionInfo(2)
            // An equal bootloader revision counts as success without writing anything.
            if (vi.revision != boardData.bootRevision) {
                // The bootloader block set is assigned just before program; updateApplication
                // assigns the application set instead.
                mFlashBlocks = Am4000MargCan.BOOT_ERASE_BLOCKs
                return program(IntelHexImage(bin), boardData.offset, true, 169)
            } else return true
        } else return false
    }

    override fun updateApplication() : Boolean{
        // A null firmware manager, no matching dependency or a failed load all give a null bin,
        // and so false.
        val bin = mFirmwareManager?.loadFirmware(getFirmwareByHwRevision()?.path)
        if (bin != null) {
            mFlashBlocks = Am4000MargCan.APPL_ERASE_BLOCKs
            return program(IntelHexImage(bin), 0, false, 169)
        } else return false
    }

}
