/*
 * Drives firmware updates for the connect board on top of Am4000SlaveProgrammer, using CAN id 102
 * unless another is given. The board object supplies kernel paths, erase blocks, offsets and
 * revisions. getFirmwareByHwRevision picks the dependency that matches the board's hardware
 * revision, and setup and updateApplication both rely on it. Both update paths set mFlashBlocks to
 * the matching erase blocks right before calling program with target node 169.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Connect

class Am4000ConnectProgrammer @JvmOverloads constructor(
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    canMode: Short,
    firmware: Array<Dependencies>? = arrayOf(),
    canId: Int = 102
): Am4000SlaveProgrammer<Am4000Connect>(
    client,
    firmwareManager,
    listener,
    Am4000Connect(),
    canMode,
    firmware,
    canId
) {
    override val targetDevice: String
        get() = "connect"

    override val eraseKernel: String
        get() = boardData.eraseKernel

    override val writeKernel: String
        get() = boardData.writeKernel

    override fun setup() {
        // If no dependency matches the hardware revision, isUpdated is left as it was. Otherwise
        // it becomes true when the board's revision is not above the dependency's: for example,
        // revisions 3 and 4 give true.
        getFirmwareByHwRevision()?.let { fw ->
            boardData.isUpdated = (boardData.getRevision() <= fw.revision)
        }
    }

    override fun updateBootloader(): Boolean {
        val isLoader = mFirmwareManager?.loadKernel(boardData.getBOOTLOADER())
        // The kernel is loaded before the boot-mode check. Outside remote boot mode the method
        // returns false without flashing.
        if(remoteBootMode()) {
            val vInfo = getVersionInfo(2)
            // Equal revisions mean the bootloader is current, so true is returned with nothing
            // written.
            if(vInfo.revision != boardData.getBOOTRevision()) {
                mFlashBlocks = boardData.getBOOT_ERASE_BLOCKs()
                return program(
                    hexImage = IntelHexImage(isLoader),
                    memoryOffset = boardData.getOffset(),
                    checkRevision = true,
                    nodeTo = 169
                )
            }
            return true
        }
        return false
    }

    override fun updateApplication(): Boolean {
        // When loadFirmware yields null, for example because no dependency path was found, the let
        // block is skipped and the method returns false.
        mFirmwareManager?.loadFirmware(getFirmwareByHwRevision()?.path)?.let { isFirmware ->
            mFlashBlocks = boardData.getAPPL_ERASE_BLOCKs()
            return program(
                hexImage = IntelHexImage(isFirmware),
                memoryOffset = 0,
                checkRevision = false,
                nodeTo = 169
            )
        }
        return false
    }

    override fun getFirmwareByHwRevision(): Dependencies? {
        val firmware = mFirmware ?: emptyArray()
        // A null array is scanned as empty and entries without a hardware value are skipped. With
        // duplicate matches, the first one wins.
        for (fw in firmware){
            if(fw.hardware!=null && fw.hardware == boardData.getHwRevision()){
                return fw
            }
        }
        return null
    }
}
