package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Receiver

import java.io.InputStream

/**
 * Classe per la gestione del programmatore di rxc1can
 */
class Am4000RxC1CanProgrammer : Am4000SlaveProgrammer<Am4000Receiver> {
    override val targetDevice: String = "rxc1can"

    override val eraseKernel: String
        get() = boardData.eraseKernel

    override val writeKernel: String
        get() = boardData.writeKernel

    override fun getFirmwareByHwRevision(): Dependencies? {
            // Entries with null hardware never match. The first entry equal to the board's
            // hwRevision wins, and null is returned if none matches.
            for (firmware: Dependencies in mFirmware ?: arrayOf()) {
                if (firmware.hardware != null && firmware.hardware == boardData.hwRevision) {
                    return firmware
                }
            }
            return null
        }

    override fun setup() {
        // CAN id 0x69 is labelled left; every other id is labelled right.
        val revision = if (deviceCanId.toInt() == 0x69) "left" else "right"
        boardData.label = revision
        // Without firmware for this hardware revision, isUpdated is left unchanged.
        val firmware = getFirmwareByHwRevision() ?: return
        val firmwareVersion: Int = firmware.revision
        // Board revision 4 with firmware 4 or 5 counts as updated; board revision 6 does not.
        boardData.isUpdated = boardData.revision <= firmwareVersion
    }

    override fun updateBootloader(): Boolean {
        val data: InputStream? = mFirmwareManager?.loadKernel(boardData.bootloader)
        if (null == data) {
            return false
        }
        if (remoteBootMode()) {
            // The bootloader is written only when the reported boot revision differs from
            // bootRevision. A match returns true without writing; without remote boot mode the
            // result is false.
            if (getVersionInfo(2).revision != boardData.bootRevision) {
                // Erase blocks switch to the boot area. updateApplication sets the application
                // blocks again before its own write.
                mFlashBlocks = Am4000Receiver.BOOT_ERASE_BLOCKs
                return program(IntelHexImage(data), boardData.offset, true, 0xA9)
            }
        } else {
            return false
        }
        return true
    }

    override fun updateApplication(): Boolean {
        mFlashBlocks = Am4000Receiver.APPL_ERASE_BLOCKs
        val data: InputStream? = mFirmwareManager?.loadFirmware(getFirmwareByHwRevision()?.path)
        if (null == data) {
            return false
        }
        return program(IntelHexImage(data), 0, false, 0xA9)
    }

    /**
     * Costruttore per il programmatore di rxc1can
     *
     * @param client
     * @param firmwareManager Gestore degli aggiornamenti delle schede
     * @param listener Listener per tracciare il progresso
     * @param canMode Identifica la velocità del bus can
     * @param firmware Lista dei firmware disponibili per ogni revisione del chip del microcontrollore
     * @param canId In questo caso identifica il lato
     */
    constructor(client: Client?, firmwareManager: BaseFirmwareManager?, listener: ProgrammerListener?, canMode: Short, firmware: Array<Dependencies>?, canId: Int) : super(client, firmwareManager, listener, Am4000Receiver(), canMode, firmware, canId) {
    }

    constructor(client: Client?, manager: BaseFirmwareManager?, listener: ProgrammerListener?, canMode: Short, canId: Int) : this(client, manager, listener, canMode, arrayOf(), canId) {
    }
}
