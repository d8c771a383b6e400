/*
 * Flashes the board described by Am4000Connect, which is reached over the bridge at CAN id 0x66.
 * The firmware entry is chosen by matching its hardware to the board's hwRevision. In setup, the
 * board is marked updated when its revision is not above that entry's revision. During an update
 * the bootloader is handled first, and it is rewritten only when the remote boot revision differs.
 * The application is written next. Both go through the inherited program routine, which must find
 * program id 0xA9 running after the erase kernel loads.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Connect

class Am50F4ConnectProgrammer : Am50F4SlaveProgrammer<Am4000Connect> {

    @JvmOverloads
    constructor(client: Client?, firmwareManager: BaseFirmwareManager?, listener: ProgrammerListener?, canMode: Short, firmware: Array<Dependencies>? = arrayOf()) : super(client, firmwareManager, listener, Am4000Connect(), canMode, firmware, 0x66)

    /**
     * Returns the first entry whose hardware equals boardData.hwRevision. Returns null when the
     * list is null, empty or has no match.
     */
    override fun getFirmwareByHwRevision(): Dependencies? {
        for (dependencies in (mFirmware ?: return null)) {
            if (dependencies.hardware == boardData.hwRevision) return dependencies
        }
        return null
    }

    /**
     * Both kernel names are copied from boardData once, when the object is constructed.
     */
    public override val eraseKernel: String = boardData.eraseKernel

    public override val writeKernel: String = boardData.writeKernel

    override val targetDevice: String
        get() = "connect"

    override fun setup() {
        val firmware = getFirmwareByHwRevision() ?: return
        boardData.updated = (boardData.revision <= firmware.revision)
    }


    /**
     * Returns false when the kernel cannot be loaded or remote boot mode fails. Returns true
     * without flashing when version info 0x05 already matches the board's boot revision.
     */
    override fun updateBootloader(): Boolean {
        val image = mFirmwareManager?.loadKernel(boardData.getBOOTLOADER()) ?: return false

        if (remoteBootMode()) {
            if (getVersionInfo(0x05).revision != boardData.getBOOTRevision()) {
                mFlashBlocks = boardData.getBOOT_ERASE_BLOCKs()
                // checkRevision is true, so program runs the board and then resets it, instead of
                // resetting and then running.
                if (!program(IntelHexImage(image), boardData.offset, true, 0xA9))
                    return false
            }
        } else {
            return false
        }
        return true
    }

    override fun updateApplication(): Boolean {
        // When no entry matches, a null path is passed to loadFirmware.
        val image = mFirmwareManager?.loadFirmware(getFirmwareByHwRevision()?.path) ?: return false
        mFlashBlocks = boardData.getAPPL_ERASE_BLOCKs()
        return program(IntelHexImage(image), 0, false, 0xA9)
    }

}
